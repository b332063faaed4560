package com.common;

import java.util.Arrays;

/**
 * Stand-in for the string-hiding tool's runtime. It decodes nothing: a hidden string stays as its
 * encoded values.
 */
public class decrypt_string {
    public static String decrypt(int[] values) {
        return Arrays.toString(values);
    }
}

package com.uniadsdk.utils;

/**
 * Stand-in for the ad SDK's constants; the value is this stand-in's own.
 */
public class Consts {
    public static final String KEY_IS_OK = "ad_config_is_ok";
}

package com.uniadsdk.bx;

/**
 * Stand-in for the ad SDK's native-ad data: empty.
 */
public class NativeAdData {
}

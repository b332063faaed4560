package com.uniadsdk.bx;

/**
 * Stand-in for the ad SDK's loaded-ad data: empty.
 */
public class LoadAdData {
}

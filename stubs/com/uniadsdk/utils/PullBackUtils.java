package com.uniadsdk.utils;

/**
 * Stand-in for the ad SDK's pull-back helper: it keeps the top activity and the click flags; the
 * deep-link handling does nothing.
 */
public class PullBackUtils {
    private static String topAct;
    private static boolean adClick = false;
    private static boolean adClickForPause = false;

    public static void setTopAct(String className) {
        topAct = className;
    }

    public static boolean isAdClick() {
        return adClick;
    }

    public static boolean isAdClickForPause() {
        return adClickForPause;
    }

    public static void setIsAdClickForPause(boolean value) {
        adClickForPause = value;
    }

    public static void handleOnResumeDeepLink2() {
    }

    public static void handleDeepLinkStart() {
    }

    public static void handleOnPauseDeepLink() {
    }
}

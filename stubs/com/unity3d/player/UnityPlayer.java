package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's message entry: there is no game here, so a message is logged.
 */
public class UnityPlayer {
    /**
     * Only logs here, unlike Unity, which calls the named method on the named GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}

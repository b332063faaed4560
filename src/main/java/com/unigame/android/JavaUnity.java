/*
 * Each method is a single UnitySendMessage call whose method name matches its own name and whose
 * argument is always empty, so the game's script receives no payload.
 */
package com.unigame.android;

import com.unity3d.player.UnityPlayer;

/**
 * Tells the game, through Unity's messages, how a rewarded ad ended.
 */
public class JavaUnity {
    /** The game object in the Unity scene that receives these messages. */
    public static final String GAME_OBJECT = "JavaUnity";

    public static void RewardCallBackSeccess() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "RewardCallBackSeccess", "");
    }

    public static void RewardCallBackFail() {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "RewardCallBackFail", "");
    }
}

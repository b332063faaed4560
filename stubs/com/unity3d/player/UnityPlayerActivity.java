package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's host activity: a plain activity, no engine behind it.
 */
public class UnityPlayerActivity extends Activity {
}

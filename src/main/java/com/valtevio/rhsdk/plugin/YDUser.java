/*
 * One shared front for the game's login and exit calls; each goes to the plugin made by init, and
 * before init they do nothing and isSupport answers false.
 */
package com.valtevio.rhsdk.plugin;

import android.app.Activity;

import com.valtevio.rhsdk.VIVOUser;
import com.valtevio.rhsdk.YDUserAdapter;

/**
 * The game's entry to the channel's user plugin.
 */
public class YDUser {
    private static final YDUser instance = new YDUser();

    private YDUserAdapter userPlugin;

    public static YDUser getInstance() {
        return instance;
    }

    /** Creates the channel's user plugin, which starts the channel's init. */
    public void init(Activity activity) {
        // Calling init again replaces the plugin with a new one for the given activity.
        userPlugin = new VIVOUser(activity);
    }

    public boolean isSupport(String method) {
        return userPlugin != null && userPlugin.isSupportMethod(method);
    }

    public void login() {
        if (userPlugin != null) {
            userPlugin.login();
        }
    }

    public void exit() {
        if (userPlugin != null) {
            userPlugin.exit();
        }
    }
}

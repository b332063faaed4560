/*
 * Provides launch, which the other test classes call to start the app, plus one test that the
 * startup flow ends logged in. launch resets the shared login state and creates MainActivity
 * through the full Robolectric setup. It then alternates short sleeps with draining the main
 * looper, so work posted from a background thread can run, until YDSDK holds the activity.
 */
package com.dornelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.valtevio.rhsdk.YDSDK;
import com.valtevio.rhsdk.bean.UConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The start: BaseApp from the manifest, MainActivity created, started and resumed, then the main
 * looper run forward until the startup flow has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches MainActivity and runs the app until the config poll thread has started the SDK. */
    public static ActivityController<MainActivity> launch() throws InterruptedException {
        // Cleared first because the state is static and an earlier test may have left it at 6.
        UConfigs.state = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At most 1000 rounds of a 5 ms sleep, about five seconds, before the assertion below
        // fails.
        for (int i = 0; i < 1000 && YDSDK.getInstance().getContext() != controller.get(); i++) {
            // The sleep gives the background thread time to post, and idle then runs what it
            // posted.
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(controller.get(), YDSDK.getInstance().getContext());
        return controller;
    }

    @Test
    public void startsAndLogsIn() throws Exception {
        launch();
        // Advances the main looper's clock three seconds so the delayed login steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("UConfigs.state = " + UConfigs.state);

        assertEquals(6, UConfigs.state);
        // The listener in MainActivity answers code 4 with the login report: type, login type 1, channel.
        Map<String, Object> report = new HashMap<>();
        // The expected entries come from decrypt_string, and the check compares the log line with
        // the map's toString text.
        report.put(decrypt_string.decrypt(new int[]{30479, 106, 121, 106, 97, 123, 65, 110, 98, 106}), decrypt_string.decrypt(new int[]{62471, 107, 104, 96, 110, 105, 88, 117, 98, 116, 114, 107, 115}));
        report.put(decrypt_string.decrypt(new int[]{43218, 160, 183, 161, 167, 190, 166, 145, 189, 182, 183}), 1);
        report.put(decrypt_string.decrypt(new int[]{58472, 26, 13, 27, 29, 4, 28, 37, 27, 15}), decrypt_string.decrypt(new int[]{14602, 20337, 26207, 23322, 27541}));
        assertTrue(ShadowLog.getLogsForTag("AdUtils").stream().anyMatch(log -> log.msg.equals("login report " + report)));
    }
}

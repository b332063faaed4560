package com.dornelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtevio.rhsdk.YDSDK;
import com.valtevio.rhsdk.bean.UConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: BaseApp from the manifest, MainActivity created, started and resumed, then the main
 * looper run forward until the startup flow has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches MainActivity and runs the app until the config poll thread has started the SDK. */
    public static MainActivity launch() throws InterruptedException {
        UConfigs.state = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 1000 && YDSDK.getInstance().getContext() != activity; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity, YDSDK.getInstance().getContext());
        return activity;
    }

    @Test
    public void startsAndLogsIn() throws Exception {
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(6, UConfigs.state);
        // The listener in MainActivity answers code 4 with the login report.
        assertTrue(ShadowLog.getLogsForTag("AdUtils").stream().anyMatch(log -> log.msg.startsWith("login report")));
    }
}

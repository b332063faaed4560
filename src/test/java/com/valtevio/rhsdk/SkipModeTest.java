/*
 * Runs the startup with AdUtils.skip set before each test. It checks that login completes without
 * the channel account and that exit uses the game's own dialog.
 */
package com.valtevio.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dornelia.common.MainActivity;
import com.dornelia.common.StartTest;
import com.uniadsdk.utils.AdUtils;
import com.valtevio.rhsdk.bean.UConfigs;
import com.valtevio.rhsdk.plugin.YDUser;
import com.valtevio.rhsdk.utils.ResourceHelper;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The ad backend's skip mode: the game runs without the vivo account.
 */
@RunWith(RobolectricTestRunner.class)
public class SkipModeTest {

    @Before
    public void skip() {
        // A static flag set before launch, so the startup flow sees skip mode from the start.
        AdUtils.skip = true;
    }

    @Test
    public void logsInWithoutVivoAndShowsTheNoticeAfterThreeSeconds() throws Exception {
        StartTest.launch();
        assertEquals(6, UConfigs.state);
        // No account callback was registered with the channel SDK, yet login reached state 6.
        assertNull(VivoUnionSDK.accountCallback);

        // The notice appears only after three seconds of main-looper time, not at 2.9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("免登录"));
    }

    @Test
    public void exitShowsTheOwnDialogWhoseNegativeButtonEndsTheGame() throws Exception {
        MainActivity activity = StartTest.launch().get();

        YDUser.getInstance().exit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button id is looked up by name and type through ResourceHelper.
        dialog.findViewById(ResourceHelper.getIdentifier(activity, "dialog_button_negative", "id")).performClick();

        // The click both finishes the activity and kills the process.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}

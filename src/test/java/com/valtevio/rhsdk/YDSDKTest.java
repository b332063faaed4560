/*
 * Tests the login, logout, exit and lifecycle flow with the channel account. A listener records
 * each onResult code as text and each logout as the word logout. Tests steer the account through
 * VivoUnionSDK's static openId and accountCallback. loggedIn waits three seconds of main-looper
 * time so login can finish at state 6.
 */
package com.valtevio.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dornelia.common.MainActivity;
import com.dornelia.common.StartTest;
import com.valtevio.rhsdk.bean.UConfigs;
import com.valtevio.rhsdk.plugin.YDUser;
import com.valtevio.rhsdk.verify.URealNameInfo;
import com.valtevio.rhsdk.verify.UToken;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The channel-SDK layer with the vivo account.
 */
@RunWith(RobolectricTestRunner.class)
public class YDSDKTest {
    private final List<String> results = new ArrayList<>();

    /**
     * Only onResult and onLogout record anything; the other methods stay empty because these tests
     * do not check them.
     */
    private final IYDActivitySDKListener listener = new IYDActivitySDKListener() {
        @Override
        public void onResult(int code, String msg) {
            results.add(String.valueOf(code));
        }

        @Override
        public void onSwitchAccount(String token) {
        }

        @Override
        public void onSwitchAccount() {
        }

        @Override
        public void onLoginResult(String json) {
        }

        @Override
        public void onRealNameResult(URealNameInfo realNameInfo) {
        }

        @Override
        public void onAuthResult(UToken token) {
        }

        @Override
        public void onLogout() {
            results.add("logout");
        }

        @Override
        public void onCancelQuitResult() {
        }

        @Override
        public void onSureQuitResult() {
        }
    };

    @After
    public void restoreAccount() {
        // openId is static, so without this a test that clears it would break login in later
        // tests.
        VivoUnionSDK.openId = "local-guest";
    }

    private static MainActivity loggedIn() throws InterruptedException {
        MainActivity activity = StartTest.launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, UConfigs.state);
        return activity;
    }

    @Test
    public void vivoLogoutLeavesStateFourAndTellsTheGame() throws Exception {
        loggedIn();
        YDSDK.getInstance().setSDKListener(listener);

        // The channel reports a logout: the state drops to 4, and the listener sees code 8 and
        // then onLogout.
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);

        assertEquals(4, UConfigs.state);
        assertEquals(List.of("8", "logout"), results);
    }

    @Test
    public void cancelledLoginEndsTheGame() throws Exception {
        // With openId null the login does not succeed: the state ends at 4 and the game process is
        // ended.
        VivoUnionSDK.openId = null;
        MainActivity activity = StartTest.launch().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(4, UConfigs.state);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void initRepeatedWhileInitializingWarnsAfterFiveRepeats() throws Exception {
        MainActivity activity = StartTest.launch().get();
        // Right after launch, before the delayed login steps, the state is still 2, initializing.
        assertEquals(2, UConfigs.state);

        // Six further initSDK calls while initializing show no warning; the seventh shows it, and
        // its button ends the game.
        for (int i = 0; i < 6; i++) {
            VIVOSDK.getInstance().initSDK();
        }
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        VIVOSDK.getInstance().initSDK();

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginBeforeInitOrWithoutNetworkFailsWithCodeFive() throws Exception {
        MainActivity activity = StartTest.launch().get();
        YDSDK.getInstance().setSDKListener(listener);
        // Login while still initializing is refused at once with code 5.
        VIVOSDK.getInstance().login(activity);
        assertEquals(List.of("5"), results);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(6, UConfigs.state);
        results.clear();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the state forced back to 3, login is refused with code 5 and
        // the state stays 3, so the network alone caused the refusal.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UConfigs.state = 3;
        VIVOSDK.getInstance().login(activity);
        assertEquals(List.of("5"), results);
        assertEquals(3, UConfigs.state);
    }

    @Test
    public void exitShowsVivoDialogWhoseConfirmEndsTheGame() throws Exception {
        MainActivity activity = loggedIn();

        YDUser.getInstance().exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The exit dialog alone does not end the game; only its positive button does, once idle
        // runs the posted work.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void openForumJumpsToVivoForum() {
        // The openForum call name maps to the forum jump type, and this test needs no launch.
        VIVOSDK.getInstance().customInterface("openForum", "", null);
        assertEquals(VivoConstants.JumpType.FORUM, VivoUnionSDK.lastJump);
    }

    @Test
    public void lifecycleReachesTheChannelAndTheApplicationTracksTheTop() throws Exception {
        ActivityController<MainActivity> controller = StartTest.launch();
        YDApplication application = (YDApplication) controller.get().getApplication();
        // The application tracks the resumed activity as its top one and counts the app as in the
        // foreground.
        assertEquals(controller.get(), application.getmTopActivity());
        assertFalse(application.isAppInBackground());

        // Logs are cleared so the checks below see only this test's lifecycle lines.
        ShadowLog.clear();
        // Pause then stop puts the app in the background, and the SDK logs each event name
        // followed by three dots.
        controller.pause().stop();
        assertTrue(application.isAppInBackground());
        assertTrue(ShadowLog.getLogsForTag("YDSDK").stream().anyMatch(log -> log.msg.equals("onPause...")));
        assertTrue(ShadowLog.getLogsForTag("YDSDK").stream().anyMatch(log -> log.msg.equals("onStop...")));

        controller.restart().resume();
        assertFalse(application.isAppInBackground());
        assertTrue(ShadowLog.getLogsForTag("YDSDK").stream().anyMatch(log -> log.msg.equals("onRestart...")));

        // Another screen of the app opens; the old one stops after the new one has resumed.
        controller.pause();
        // The new activity resumes before the old one stops, so the app never counts as
        // backgrounded.
        Robolectric.buildActivity(Activity.class).setup();
        controller.stop();
        assertFalse(application.isAppInBackground());
    }
}

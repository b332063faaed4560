/*
 * Exercises AdManager, Docking and SafeCount3Dialog under Robolectric by driving the main looper's
 * clock. Ad outcomes are set through YDUniAdSDK's static fill and watchedToEnd flags. What reached
 * the game is read back from log lines under the Unity tag.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornelia.common.StartTest;
import com.uniadsdk.plugin.YDUniAdSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The ad glue between the game and the ad SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * The flags are static, so each test puts back the defaults for the next one.
     */
    @After
    public void restoreAds() {
        YDUniAdSDK.fill = true;
        YDUniAdSDK.watchedToEnd = true;
    }

    private static List<String> gameMessages() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardedAdTellsTheGameOnlyWhenWatchedToTheEnd() throws Exception {
        StartTest.launch();

        // Neither an ad watched only partway nor a scene with no ad to fill sends anything to the
        // game, even after a second of delayed work.
        YDUniAdSDK.watchedToEnd = false;
        AdManager.getInstance().showAdByScene(AdSceneKeys.GameOver);
        YDUniAdSDK.fill = false;
        AdManager.getInstance().showAdByScene(AdSceneKeys.GameOver);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), gameMessages());

        YDUniAdSDK.fill = true;
        YDUniAdSDK.watchedToEnd = true;
        // With both flags set, one show yields exactly one success message, already logged when
        // the call returns.
        AdManager.getInstance().showAdByScene(AdSceneKeys.GameOver);
        assertEquals(List.of("UnitySendMessage JavaUnity.RewardCallBackSeccess()"), gameMessages());

        // The reward is cleared on close: the next ad closed without one is no success.
        YDUniAdSDK.watchedToEnd = false;
        AdManager.getInstance().showAdByScene(AdSceneKeys.GameStart);
        assertEquals(List.of("UnitySendMessage JavaUnity.RewardCallBackSeccess()"), gameMessages());
    }

    @Test
    public void delayedAdComesAfterTheDelay() throws Exception {
        StartTest.launch();
        // The delay argument 2 acts as seconds: nothing is logged at 1.9 s, and the show is logged
        // by 2.1 s.
        AdManager.getInstance().delayShowAdByScene(AdSceneKeys.GameStart, 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(ShadowLog.getLogsForTag("YDUniAdSDK").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("showAdByScene GameStart", ShadowLog.getLogsForTag("YDUniAdSDK").get(0).msg);
    }

    @Test
    public void toastFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> Docking.showToast("hello"));
        // Joining ensures the post happened; the toast appears only once idle runs the posted task
        // on the main looper.
        worker.start();
        worker.join();

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void safeCount3DialogClosesItselfAfterThreeSeconds() throws Exception {
        SafeCount3Dialog dialog = new SafeCount3Dialog(StartTest.launch().get());
        dialog.show();

        // 2.9 s of main-looper time keeps it open, and a further 0.2 s passes the three-second
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}

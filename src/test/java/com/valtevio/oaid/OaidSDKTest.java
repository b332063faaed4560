/*
 * Drives OaidSDK.fetchOaid through static hooks: MiitHelper.ids sets what the MSA path answers,
 * DeviceID.oaid what the other path finds, and Build values choose the path. fetch collects each
 * callback result as id|message, so a list longer than one means a duplicate result.
 */
package com.valtevio.oaid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import com.valtevio.cnoaid.DeviceID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * OAID fetch: one result per fetch, from the phone's id services, the saved file or the time-out.
 */
@RunWith(RobolectricTestRunner.class)
public class OaidSDKTest {
    private static final String OAID = "1a2b3c4d-0000-1111-2222-333344445555";
    private static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Clears both answer hooks and restores the real SDK level, so no test's setup leaks into the
     * next.
     */
    @After
    public void noIdServices() {
        MiitHelper.ids = null;
        DeviceID.oaid = null;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK_INT);
    }

    /** Fetches once and answers "oaid|msg" for each result the callback got. */
    private static List<String> fetch(String msaAnswer) {
        MiitHelper.ids = msaAnswer;
        // A thread-safe list, since a result can arrive later from another thread, as the time-out
        // does.
        List<String> results = new CopyOnWriteArrayList<>();
        Application application = RuntimeEnvironment.getApplication();
        OaidSDK.getInstance().fetchOaid(application, (param, msg) -> results.add(param.getOaid() + "|" + msg));
        return results;
    }

    @Test
    public void msaAnswerIsParsedSavedAndServedFromTheFileNextTime() throws Exception {
        // Each refused answer gives exactly one failure result with an empty id.
        assertEquals(List.of("|获取OAID失败，该设备被限制"), fetch("{\"support\":true,\"limit\":true,\"OAID\":\"" + OAID + "\"}"));
        assertEquals(List.of("|获取OAID失败，该设备被限制，获取到全是零"), fetch("{\"support\":true,\"OAID\":\"00000000-0000-0000-0000-000000000000\"}"));
        assertEquals(List.of("|获取OAID失败，该设备不支持"), fetch("{\"support\":false}"));
        // Only the first 12 characters are compared, because the rest holds the parse error's own
        // text.
        assertEquals("|获取OAID失败，e:", fetch("not json").get(0).substring(0, 12));

        List<String> supported = fetch("{\"support\":true,\"limit\":false,\"OAID\":\"" + OAID + "\"}");
        // Waiting past the time-out shows the success is still the only result.
        Thread.sleep(1200);
        assertEquals(List.of(OAID + "|获取OAID成功"), supported);

        // With no MSA answer, the id saved by the previous fetch is served.
        assertEquals(List.of(OAID + "|获取OAID成功"), fetch(null));

        // A garbled id is passed on empty.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), OaidManager.OAID_FILE_NAME).delete();
        // After the saved file is deleted, a garbled id still reports success but with an empty
        // id.
        assertEquals(List.of("|获取OAID成功"), fetch("{\"support\":true,\"OAID\":\"乱码\"}"));
    }

    @Test
    public void cnPathServesOppoPhonesAndEmptyMsaAnswers() {
        // Lowercase oppo still matches isOPPORom, so the MSA answer is ignored and the other path,
        // with no id set, fails.
        ShadowBuild.setManufacturer("oppo");
        assertEquals(List.of("|获取OAID失败,errorMsg:no OAID service on this phone"), fetch("{\"support\":true,\"OAID\":\"" + OAID + "\"}"));

        ShadowBuild.setManufacturer("vivo");
        DeviceID.oaid = OAID;
        assertEquals(List.of(OAID + "|获取OAID成功"), fetch(""));
    }

    @Test
    public void emulatorIsToldOnEveryFetch() {
        // SDK level 21 is treated as an emulator, and the same message comes on each fetch rather
        // than once.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        assertEquals(List.of("|模拟器不支持OAID"), fetch(null));
        assertEquals(List.of("|模拟器不支持OAID"), fetch(null));
    }

    @Test
    public void noAnswerTimesOut() throws Exception {
        List<String> results = fetch(null);
        Thread.sleep(1200);
        assertEquals(List.of("|time out"), results);
    }
}

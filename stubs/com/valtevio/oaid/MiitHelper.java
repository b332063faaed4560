package com.valtevio.oaid;

import android.content.Context;

/**
 * Stand-in for the phone's MSA id service: none here, so by default it does not answer.
 */
public class MiitHelper {
    /** The JSON the id service answers with, or null for no answer; a test or a try may set it. */
    public static String ids = null;

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        if (ids != null) {
            updater.OnIdsAvalid(ids);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);
    }
}

package com.valtevio.cnoaid;

import android.content.Context;

/**
 * Stand-in for the phone makers' id services: answers the OAID in the field below, or an error.
 */
public class DeviceID {
    /** The OAID the phone answers with, or null when it has none; a test or a try may set it. */
    public static String oaid = null;

    public static void getOAID(Context context, IGetter getter) {
        if (oaid != null) {
            getter.onOAIDGetComplete(oaid);
        } else {
            getter.onOAIDGetError(new Exception("no OAID service on this phone"));
        }
    }
}

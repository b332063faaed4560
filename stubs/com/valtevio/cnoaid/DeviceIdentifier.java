package com.valtevio.cnoaid;

import android.app.Application;

/**
 * Stand-in for the phone makers' id services: registering does nothing here.
 */
public class DeviceIdentifier {
    public static void register(Application application) {
    }
}

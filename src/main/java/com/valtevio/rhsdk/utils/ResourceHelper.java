package com.valtevio.rhsdk.utils;

import android.content.Context;

/**
 * Looks up the app's resource ids by name.
 */
public class ResourceHelper {
    /** @param name a reference such as "R.layout.yd_dialog_custom" */
    public static int getIdentifier(Context context, String name) {
        // For R.layout.yd_dialog_custom the parts are R, layout and yd_dialog_custom, so the
        // lookup uses name yd_dialog_custom and type layout; a name with fewer than three parts
        // throws.
        String[] parts = name.split("\\.");
        return getIdentifier(context, parts[2], parts[1]);
    }

    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

package com.uniadsdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's plain dialog: shows the given view.
 */
public class NativeDialog extends Dialog {
    public NativeDialog(Context context, ViewGroup view) {
        super(context);
        setContentView(view);
    }
}

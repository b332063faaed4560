/*
 * A plain dialog whose only content is a padded text view holding the message; each time it
 * starts, it schedules its own dismissal SHOW_MILLIS later on the main looper.
 */
package com.google.android.gms;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * A message dialog that closes itself three seconds after it shows.
 */
public class SafeCount3Dialog extends Dialog {
    private static final long SHOW_MILLIS = 3000;

    public SafeCount3Dialog(Context context) {
        // With no message given, it shows the fixed default text and stays cancelable.
        this(context, "暂时没有广告，请稍后再试");
    }

    public SafeCount3Dialog(Context context, String message) {
        this(context, message, true);
    }

    public SafeCount3Dialog(Context context, String message, boolean cancelable) {
        super(context);
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setPadding(48, 48, 48, 48);
        setContentView(textView);
        setCancelable(cancelable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start posts its own timer, so the three seconds count from that start.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, SHOW_MILLIS);
    }
}

/*
 * Handler that passes each message to MafatihHomeActivity.handleMessage while holding the activity
 * only weakly, so a queued message cannot keep it alive; once the activity is collected, messages
 * are silently dropped.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MafatihHandler extends Handler {
    private final WeakReference<MafatihHomeActivity> mActivity;

    public MafatihHandler(MafatihHomeActivity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MafatihHomeActivity activity = mActivity.get();
        if (activity != null) {
            activity.handleMessage(msg);
        }
    }
}

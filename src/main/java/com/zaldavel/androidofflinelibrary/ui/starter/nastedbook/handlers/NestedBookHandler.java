/*
 * Relays queued messages to a NestedBookActivity through a weak reference, so the pending queue
 * cannot pin the activity in memory. Once the activity is collected, its messages are dropped.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.handlers;

import android.os.Handler;
import android.os.Message;

import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.NestedBookActivity;

import java.lang.ref.WeakReference;

/**
 * Runs handleMessage on the looper of the thread where it is created.
 */
public class NestedBookHandler extends Handler {
    private final WeakReference<NestedBookActivity> mActivity;

    public NestedBookHandler(NestedBookActivity activity) {
        mActivity = new WeakReference<NestedBookActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        NestedBookActivity activity = mActivity.get();
        if (activity != null) {
            activity.handleMessage(msg);
        }
    }
}

/*
 * Forwards messages to a NestedDetailAvtivity without keeping it alive. It holds the activity only
 * through a weak reference, so a message queued after the activity has been collected is dropped
 * instead of delivered.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.handlers;

import android.os.Handler;
import android.os.Message;

import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.NestedDetailAvtivity;

import java.lang.ref.WeakReference;

/**
 * The handler binds to the looper of the thread that constructs it, so messages from other threads
 * are handled there.
 */
public class NestedBookDetailHandler extends Handler {
    private final WeakReference<NestedDetailAvtivity> mActivity;

    public NestedBookDetailHandler(NestedDetailAvtivity activity) {
        mActivity = new WeakReference<NestedDetailAvtivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // get() returns null once the activity has been garbage-collected, and then the message is
        // silently ignored.
        NestedDetailAvtivity activity = mActivity.get();
        if (activity != null) {
            activity.handleMessage(msg);
        }
    }
}

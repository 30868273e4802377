/*
 * Forwards messages to a TabbedActivity held through a weak reference, so a pending message does
 * not keep the activity reachable; if the activity has been collected, the message is dropped.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class TabbedHandler extends Handler {

	private final WeakReference<TabbedActivity> mActivity;

	public TabbedHandler(TabbedActivity activity) {
		this.mActivity = new WeakReference<>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		TabbedActivity activity = mActivity.get();

		if (activity != null) {
			activity.handleMessage(msg);
		}
	}
}

/*
 * Static registry that lets other code reach the current EpubVerticalActivity through a weak
 * reference, so it does not keep the activity alive. subscribeOn replaces any earlier instance,
 * and unSubscribe clears it only for the activity that registered, so a late call from an older
 * activity leaves a newer one in place. get returns null before subscribeOn and after unSubscribe.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.content.Intent;

import java.lang.ref.WeakReference;

public class EpubVerticalDelegate {

    private static EpubVerticalDelegate sInstance;
    private WeakReference<EpubVerticalActivity> mRef;

    private EpubVerticalDelegate() {

    }

    private void destroy() {
        if (mRef != null) {
            mRef.clear();
        }
    }

    public static EpubVerticalDelegate get() {
        return sInstance;
    }

    private void set(EpubVerticalActivity mActivity) {
        mRef = new WeakReference<>(mActivity);
    }

    public static void subscribeOn(EpubVerticalActivity mActivity) {
        sInstance = new EpubVerticalDelegate();
        sInstance.set(mActivity);
    }

    public static void unSubscribe(EpubVerticalActivity mActivity) {
        if (sInstance != null && mActivity != null) {
            EpubVerticalActivity targetRef = EpubVerticalDelegate.get().mRef.get();
            if (!mActivity.equals(targetRef)) {
                return;
            }
            sInstance.destroy();
            sInstance = null;
        }
    }

    public EpubVerticalActivity getActivity() {
        return mRef.get();
    }

    /**
     * Starts EpubSidelongActivity for a result with request code 12, passing the path under
     * "book_address", the key that activity reads.
     */
    public void getToSidelongActivity(String path) {
        Intent intent = new Intent(mRef.get(), EpubSidelongActivity.class);
        intent.putExtra("book_address", path);
        mRef.get().startActivityForResult(intent, 12);
    }
}

/*
 * Frame layout that sets the window's system UI flags to switch between a stable full-screen
 * layout with the system bars shown and an immersive mode with the navigation and status bars
 * hidden. setNavVisibility builds the flag set from baseSystemUiVisibility, applies it and
 * notifies an optional UiToggleListener. The view listens to its own system UI changes and shows
 * the bars again when low-profile mode is cleared. Each window visibility change shows the bars,
 * then hides them through hideNavRunnable posted on the view's handler.
 */
package com.zaldavel.commonlibraries.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FullScreenFrameLayout extends FrameLayout
        implements View.OnSystemUiVisibilityChangeListener {
    private final int DELAY = 10;
    private UiToggleListener uiToggleListener;
    /**
     * Last flags seen by onSystemUiVisibilityChange, starting at 0; each new value is compared
     * with it to find which bits flipped.
     */
    int lastSystemUiVisibility;

    int baseSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    Runnable hideNavRunnable = new Runnable() {
        @Override
        public void run() {
            setNavVisibility(false);
        }
    };

    public FullScreenFrameLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOnSystemUiVisibilityChangeListener(this);
        // The view is not yet attached during construction, so getHandler() inside
        // setNavVisibility can return null, which that method checks.
        setNavVisibility(true);
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // XOR keeps only the changed bits: last LOW_PROFILE|FULLSCREEN and new FULLSCREEN give
        // diff LOW_PROFILE, and because the new value lacks that bit the bars are shown.
        int diff = lastSystemUiVisibility ^ visibility;
        lastSystemUiVisibility = visibility;
        if ((diff & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0
                && (visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0) {
            setNavVisibility(true);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        setNavVisibility(true);
        // Hides the bars DELAY, 10 ms, after showing them.
        getHandler().postDelayed(hideNavRunnable, DELAY);
    }

    void setBaseSystemUiVisibility(int visibility) {
        baseSystemUiVisibility = visibility;
    }

    @SuppressLint("InlinedApi")
    void setNavVisibility(boolean visible) {
        // Showing uses only the base flags; hiding adds the low-profile, hide-navigation,
        // full-screen and sticky immersive flags on top of them.
        int newVis = baseSystemUiVisibility;
        if (!visible) {
            newVis |= View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // Pending hide callbacks are removed whenever the bars are being shown or the new flags
        // equal the current ones.
        boolean changed = newVis == getSystemUiVisibility();
        changed |= visible;
        if (changed) {
            Handler h = getHandler();
            if (h != null) {
                h.removeCallbacks(hideNavRunnable);
            }
        }
        setSystemUiVisibility(newVis);
        // The listener is told on every call, including calls that leave the flags unchanged.
        if (uiToggleListener != null)
            uiToggleListener.showUi(visible);
    }

    public void setUiToggleListener(UiToggleListener uiToggleListener) {
        this.uiToggleListener = uiToggleListener;
    }

    public void toggleUi() {
        // Always shows the bars, whatever the current flags are.
        getSystemUiVisibility();
        setNavVisibility(true);
    }

    public interface UiToggleListener {
        void showUi(boolean show);
    }

    public FullScreenFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FullScreenFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}

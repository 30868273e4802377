/*
 * Text view with the normal typeface that starts hidden and becomes visible only when text is
 * passed through its setText(String) overload.
 */
package com.zaldavel.commonlibraries.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AutoHideTextView extends TextViewNormal {

    public AutoHideTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setVisibility(View.GONE);
    }

    /**
     * Overloads, not overrides, TextView's final setText(CharSequence), so only String-typed calls
     * show the view; text from XML set during the super constructor is hidden again by init.
     */
    public void setText(String text) {
        setVisibility(View.VISIBLE);
        super.setText(text);
    }

    public AutoHideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoHideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}

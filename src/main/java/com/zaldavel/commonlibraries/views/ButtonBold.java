/*
 * Button that applies a font from TypefaceUtil on creation, whichever of its three constructors
 * code or layout inflation calls.
 */
package com.zaldavel.commonlibraries.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zaldavel.commonlibraries.util.assets.TypefaceUtil;

public class ButtonBold extends AppCompatButton {

    public ButtonBold(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs after super, so it replaces any typeface set from XML attributes; the font comes from
     * getBoldTypeFace, which chooses by stored language.
     */
    private void init(Context context) {
        setTypeface(TypefaceUtil.getInstance().getBoldTypeFace(context));
    }

    public ButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

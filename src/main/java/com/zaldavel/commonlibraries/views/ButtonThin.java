/*
 * Button that applies a font from TypefaceUtil on creation, whichever of its three constructors
 * code or layout inflation calls.
 */
package com.zaldavel.commonlibraries.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zaldavel.commonlibraries.util.assets.TypefaceUtil;

public class ButtonThin extends AppCompatButton {

    public ButtonThin(Context context) {
        super(context);
        init(context);
    }

    /**
     * Uses getBoldTypeFace, the same font as ButtonBold, applied after super so it replaces any
     * typeface set from XML attributes.
     */
    private void init(Context context) {
        setTypeface(TypefaceUtil.getInstance().getBoldTypeFace(context));
    }

    public ButtonThin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonThin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Text view that applies the font from getBoldTypeFace on creation, whichever of its three
 * constructors code or layout inflation calls.
 */
package com.zaldavel.commonlibraries.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldavel.commonlibraries.util.assets.TypefaceUtil;

public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs after super, so it replaces any typeface set from XML attributes; TypefaceUtil chooses
     * the font by stored language.
     */
    private void init(Context context) {
        setTypeface(TypefaceUtil.getInstance().getBoldTypeFace(context));
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * A text view that sets its typeface from the fontNameT layout attribute when it is built. Each
 * constructor calls init after the superclass constructor. init reads the attribute, falls back to
 * a bundled font path when it is absent, and loads the face through TypefaceUtil.
 */
package com.zaldavel.androidofflinelibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.commonlibraries.util.assets.TypefaceUtil;

public class ZaldavelTextView extends AppCompatTextView {

    public ZaldavelTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ZaldavelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZaldavelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZaldavelTextViewAttrs);

        String fontName = a.getString(R.styleable.ZaldavelTextViewAttrs_fontNameT);
        if (fontName == null) {
            fontName = "uifonts/IRANSansMobile.ttf";
        }
        Typeface myTypeface = TypefaceUtil.getInstance().getTypeFaceForName(context, fontName);
        setTypeface(myTypeface);

        // Recycled only after the read, since a recycled TypedArray must not be used again.
        a.recycle();
    }
}

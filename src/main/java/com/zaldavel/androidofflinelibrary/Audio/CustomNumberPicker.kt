package com.zaldavel.androidofflinelibrary.Audio

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The reciter picker of the reader's audio sheet, declared in its layout.
 */
class CustomNumberPicker(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs)

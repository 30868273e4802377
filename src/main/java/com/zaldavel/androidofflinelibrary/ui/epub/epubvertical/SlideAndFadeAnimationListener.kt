/*
 * Sets the given view's visibility when an animation ends, so the view stays as it is while
 * animating and changes only afterward.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class SlideAndFadeAnimationListener(private val view: View, private val visibility: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = visibility
    }
}

/*
 * Plays a chained intro on the about screen. onCreate inflates the layout, binds the views and
 * schedules the logo after a delay. When the logo animation ends, the title texts slide up. When
 * the slide ends, the about text fades in with clickable links. Each stage starts the next from
 * its onAnimationEnd, so the order is fixed, and each view is made visible only as its own
 * animation starts.
 */
package com.zaldavel.androidofflinelibrary.ui.about

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.util.LanguageUtil

class AboutActivity : Activity() {

    /**
     * Both values are in milliseconds: the slide-in duration and the wait before the logo appears.
     */
    private val TEXT_MOVE_IN_TIME = 500
    private val START_DELAY = 1000

    internal lateinit var snailText: TextView

    internal lateinit var readerText: TextView

    internal lateinit var aboutSnailText: TextView

    internal lateinit var logoContainerLayout: RelativeLayout

    internal lateinit var bothTextLayout: RelativeLayout

    internal lateinit var largeLogo: ImageView

    /**
     * This runs at construction, before onCreate and setContentView.
     */
    init {
        LanguageUtil.updateConfig(this)
    }

    /**
     * Must run after setContentView, or the lookups find no views for the lateinit fields.
     */
    private fun findViewsById() {
        logoContainerLayout = findViewById(R.id.logoContainer)
        largeLogo = findViewById(R.id.snailImageView)
        snailText = findViewById(R.id.snailText)
        readerText = findViewById(R.id.readerText)
        bothTextLayout = findViewById(R.id.bothTextLayout)
        aboutSnailText = findViewById(R.id.aboutSnailText)
        // The string resource is parsed as HTML; LinkMovementMethod then makes its link spans
        // respond to taps.
        aboutSnailText.setText(Html.fromHtml(resources.getString(R.string.about_hobbollah)),
                TextView.BufferType.SPANNABLE)
        aboutSnailText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun init() {
        findViewsById()
        startAnimation()
    }

    private fun startAnimation() {
        // This is the first stage; showLogo continues the chain.
        logoContainerLayout.postDelayed({ showLogo() }, START_DELAY.toLong())
    }

    fun fadeInAboutText() {
        // Posting defers the fade to the view's message queue instead of starting it inside the
        // previous animation's end callback.
        aboutSnailText.post {
            val animation = AnimationUtils
                    .loadAnimation(applicationContext, R.anim.fade_in)
            aboutSnailText.startAnimation(animation)
            aboutSnailText.visibility = View.VISIBLE
        }
    }

    fun moveTextsIn() {
        // Posting waits until layout has run, so height and window position are real values rather
        // than zero.
        bothTextLayout.post {
            val location = IntArray(2)
            bothTextLayout.getLocationInWindow(location)
            // Slide the texts up from below the bottom of the window
            val animation = TranslateAnimation(0f, 0f, (bothTextLayout.height + location[1]).toFloat(), 0f)
            animation.duration = TEXT_MOVE_IN_TIME.toLong()
            // fillAfter keeps the final (zero offset) transform once the animation ends.
            animation.fillAfter = true
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    fadeInAboutText()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            bothTextLayout.startAnimation(animation)
            // Visibility is set after the animation starts, so the texts first appear at the
            // offset position and not in place.
            snailText.visibility = View.VISIBLE
            readerText.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        init()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
    }

    fun showLogo() {
        val animation = AnimationUtils.loadAnimation(this,
                R.anim.logo_appear)
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            // The logo finishing triggers the text slide.
            override fun onAnimationEnd(animation: Animation) {
                moveTextsIn()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        largeLogo.startAnimation(animation)
        largeLogo.visibility = View.VISIBLE

    }
}

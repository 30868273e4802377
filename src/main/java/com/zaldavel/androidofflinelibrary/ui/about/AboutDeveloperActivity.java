/*
 * Plays an about screen intro as a chain: after START_DELAY the logo animates in, its end starts
 * the text slide-in, and that end fades in the about text. Each step is started from the previous
 * animation's listener, so the order is fixed and nothing runs until onCreate has set the layout
 * and found the views. Each view is made visible as its own animation starts.
 */
package com.zaldavel.androidofflinelibrary.ui.about;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;

public class AboutDeveloperActivity extends Activity {

    RelativeLayout logoContainer;
    RelativeLayout bothTextLayout;

    ImageView developerImageView;

    TextView developerText;
    TextView secondDeveloperText;

    TextView aboutDeveloperText;

    /**
     * Delay before the logo appears and the slide-in duration, both in milliseconds.
     */
    private final int START_DELAY = 1000; //ms
    private final int TEXT_MOVE_IN_TIME = 500; //ms

    /**
     * Runs LanguageUtil.updateConfig in the constructor, so it happens before onCreate loads the
     * layout and strings.
     */
    public AboutDeveloperActivity() {
        // Update activity locale
        LanguageUtil.updateConfig(this);
    }

    private void findViewsById() {

        logoContainer = findViewById(R.id.logoContainer);
        developerImageView = findViewById(R.id.developerImageView);

        developerText = findViewById(R.id.developerText);
        secondDeveloperText = findViewById(R.id.secondDeveloperText);

        bothTextLayout = findViewById(R.id.bothTextLayout);

        aboutDeveloperText = findViewById(R.id.aboutDeveloperText);
        // The about text is parsed as HTML, and LinkMovementMethod makes its links respond to
        // taps.
        aboutDeveloperText.setText(Html.fromHtml(getResources().getString(R.string.about_developer)), TextView.BufferType.SPANNABLE);
        aboutDeveloperText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void init() {

        // findViewsById must run before startAnimation, since the animation callbacks use the
        // fields it sets.
        findViewsById();
        startAnimation();
    }

    private void startAnimation(){
        // postDelayed runs showLogo on the UI thread START_DELAY ms later through the logo
        // container's handler.
        logoContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLogo();
            }
        }, START_DELAY);
    }

    public void fadeInAboutText(){
        aboutDeveloperText.post(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
                aboutDeveloperText.startAnimation(animation);
                aboutDeveloperText.setVisibility(View.VISIBLE);
            }
        });

    }

    public void moveTextsIn(){
        bothTextLayout.post(new Runnable() {
            @Override
            public void run() {
                final int[] cords = new int[2];
                bothTextLayout.getLocationInWindow(cords);

                // The block starts lower than its place by its own height plus its top in the
                // window, so it slides up from well below: height 200 at y 600 starts 800 px lower
                // and ends at 0.
                TranslateAnimation animation = new TranslateAnimation(0, 0, bothTextLayout.getHeight() + cords[1], 0); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
                animation.setDuration(TEXT_MOVE_IN_TIME);
                // Fill after keeps the block at its end position once the animation finishes.
                animation.setFillAfter(true);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The about text fades in only after the slide-in ends, keeping the steps
                        // in sequence.
                        fadeInAboutText();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                bothTextLayout.startAnimation(animation);
                developerText.setVisibility(View.VISIBLE);
                secondDeveloperText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_developer);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    public void showLogo() {

        Animation animation;

        animation = AnimationUtils.loadAnimation(this, R.anim.logo_appear);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the logo animation ends the text slide-in begins.
                moveTextsIn();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Visibility is set right after starting the animation, so the view shows only as it
        // animates in.
        developerImageView.startAnimation(animation);
        developerImageView.setVisibility(View.VISIBLE);
    }
}

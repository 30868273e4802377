/*
 * Splash screen that plays a chain of animations and then opens the starter activity chosen by
 * Config.appStarterType. After a 1000 ms delay the logo appears; when it ends, the text block
 * slides up from below for 500 ms; when that ends, the version text fades in; 500 ms after that,
 * launchNextActivity starts the next screen and closes this one. Each step is started from the
 * previous animation's end listener, so the steps never overlap. The version name shown is read
 * from the package info in findViewsById.
 */
package com.zaldavel.androidofflinelibrary.ui.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.NestedBookActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.TabbedActivity;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;
import com.zaldavel.commonlibraries.constant.Config;

public class LauncherActivity extends Activity {

    RelativeLayout logoContainer;
    RelativeLayout bothTextLayout;
    ImageView snailImageView;
    TextView snailText;
    TextView readerText;
    TextView aboutSnailText;
    private final int START_DELAY = 1000;
    private final int TEXT_MOVE_IN_TIME = 500;
    private final int START_APP_DELAY = 500;

    public LauncherActivity() {
        // Runs in the constructor, before onCreate, so the configuration is updated before any
        // layout is inflated.
        LanguageUtil.updateConfig(this);
    }

    public void fadeInAboutText() {
        // Posting queues the animation on the view's message queue instead of starting it inside
        // the previous animation's end callback.
        aboutSnailText.post(() -> showAboutText());

    }

    public void moveTextsIn() {
        // Posting lets animateTextsIn run after layout, when the view's position and height used
        // for the start offset are known.
        bothTextLayout.post(() -> animateTextsIn());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        init();
    }

    public void showLogo() {
        Animation startAnimation = AnimationUtils.loadAnimation(this,
                R.anim.logo_appear);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                moveTextsIn();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }

        });
        // The view is made visible right as its animation starts so it does not flash in its final
        // state first.
        snailImageView.startAnimation(startAnimation);
        snailImageView.setVisibility(View.VISIBLE);

    }

    private void showAboutText() {
        Animation startAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.fade_in);
        startAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                startApp();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }
        });
        aboutSnailText.startAnimation(startAnimation);
        aboutSnailText.setVisibility(View.VISIBLE);
    }

    private void animateTextsIn() {
        int[] coordinate = new int[2];
        bothTextLayout.getLocationInWindow(coordinate);
        // The start offset is the view's top in the window plus its height, which places it fully
        // below the window: a block at y=800 with height 200 starts 1000 px lower and slides to 0.
        TranslateAnimation transAnimation = new TranslateAnimation(0f, 0f,
                coordinate[1] + bothTextLayout.getHeight(), 0f);
        transAnimation.setDuration(TEXT_MOVE_IN_TIME);
        // Fill-after keeps the block at its end position once the animation stops.
        transAnimation.setFillAfter(true);

        transAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        transAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                fadeInAboutText();
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationStart(Animation arg0) {

            }
        });
        bothTextLayout.startAnimation(transAnimation);
        snailText.setVisibility(View.VISIBLE);
        readerText.setVisibility(View.VISIBLE);
    }

    private void startLogoAnimation() {
        showLogo();
    }

    private void findViewsById() {

        logoContainer = findViewById(R.id.logoContainer);
        snailImageView = findViewById(R.id.snailImageView);
        snailText = findViewById(R.id.snailText);
        readerText = findViewById(R.id.readerText);
        bothTextLayout = findViewById(R.id.bothTextLayout);
        aboutSnailText = findViewById(R.id.aboutSnailText);

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;
        aboutSnailText.setText(versionName);
        // The link movement method lets links in the version text respond to taps.
        aboutSnailText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void launchNextActivity() {
        Intent intent = null;
        // Each starter type maps to one home activity; the launcher decides only which screen
        // opens.
        switch (Config.appStarterType) {
            case Tabbed:

                intent = new Intent(this,
                        TabbedActivity.class);
                break;
            case Mafatih:
                intent = new Intent(this,
                        MafatihHomeActivity.class);
                break;
            case Normal:
                intent = new Intent(this,
                        NestedBookActivity.class);
                break;
            default:
                break;
        }
        // CLEAR_TOP together with finish leaves the splash screen off the back stack, so back does
        // not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void init() {
        findViewsById();
        startAnimation();
    }

    private void startAnimation() {
        // logoContainer serves only as a handler for the delay; any attached view would do.
        logoContainer.postDelayed(() -> startLogoAnimation(), START_DELAY);
    }

    private void startApp() {
        logoContainer.postDelayed(() -> launchNextActivity(), START_APP_DELAY);
    }
}

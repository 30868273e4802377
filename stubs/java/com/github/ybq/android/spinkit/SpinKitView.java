// Stand-in for Android-SpinKit's SpinKitView (not served on Maven Central): a plain
// indeterminate progress spinner, used from layouts.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}

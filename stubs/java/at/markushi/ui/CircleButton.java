// Stand-in for circlebutton's CircleButton (not served on Maven Central): a plain clickable
// image button, used from layouts.
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}

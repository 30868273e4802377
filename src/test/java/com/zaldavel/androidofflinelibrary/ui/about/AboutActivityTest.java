/*
 * Checks that each about screen hides its text at first, reveals it after four seconds of
 * simulated time, and makes the first link in that text clickable. The shared helper builds a
 * screen, advances the main looper, reads the text's URL spans and taps the first one. The tap
 * must start a view intent for the expected address. The single test runs the helper once for each
 * screen, with its own text view and link.
 */
package com.zaldavel.androidofflinelibrary.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static void animatedTextWithLink(Class<? extends Activity> screen, int textId, String link) {
        Activity about = Robolectric.buildActivity(screen).setup().get();
        TextView text = about.findViewById(textId);
        assertEquals(View.INVISIBLE, text.getVisibility());
        // Moves the paused main looper's clock forward so posted animation steps run; the next
        // assertion relies on the reveal ending within these four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        // Only the first URL span is checked; if the text held no link, indexing the empty array
        // would throw before any assertion.
        URLSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(link, spans[0].getURL());
        // Clicking the span through the text view starts the activity from that view's context, so
        // the intent is recorded on the activity's shadow and can be read back.
        spans[0].onClick(text);
        Intent view = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    @Test
    public void aboutTextsAppearAfterTheirAnimationsWithWorkingLinks() {
        animatedTextWithLink(AboutActivity.class, R.id.aboutSnailText, "http://www.app-support.example");
        animatedTextWithLink(AboutDeveloperActivity.class, R.id.aboutDeveloperText, "mailto:info@app-support.example");
    }
}

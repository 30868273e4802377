/*
 * Runs the app's start under Robolectric. The launcher is built, the main looper's clock is pushed
 * five seconds, and the activity it started must be the Mafatih home while the launcher finishes.
 * The home is then built from that same intent, and the test waits for its view pager to get an
 * adapter before reading the tabs. Titles come from each tab's tab_name view, one per adapter
 * page. The helpers page, texts and collect walk a fragment's view tree to print what the open tab
 * and the tab at index 7 show.
 */
package com.zaldavel.androidofflinelibrary.ui.launcher;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the launcher's splash ends in the Mafatih home, which copies the bundled books
 * and shows its nine tabs. Prints what the home shows (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashEndsInMafatihHomeWithItsTabsAndTrees() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Pushes the looper clock forward so delayed posts due within five seconds run; if no
        // start was due by then, getNextStartedActivity returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MafatihHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        MafatihHomeActivity home = Robolectric.buildActivity(MafatihHomeActivity.class, next).setup().get();
        File book = new File(new FileManager(home).getBookAddress("mafatih.epub"));
        // Polls at most 100 times with a real 50 ms sleep, about five seconds in all. It stops
        // once the pager has an adapter, or at once if the layout has no pager. The real sleep
        // gives other threads time, and idle runs what they posted to the main looper.
        for (int i = 0; i < 100 && home.findViewById(R.id.viewpager) != null
                && ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(book.length() > 0);

        SmartTabLayout tabs = home.findViewById(R.id.tabs);
        ViewPager pager = home.findViewById(R.id.viewpager);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).findViewById(R.id.tab_name)).getText().toString());
        }
        assertEquals(9, titles.size());
        assertFalse(titles.contains(""));
        System.out.println("Mafatih home tabs: " + titles);
        System.out.println("Open tab (" + titles.get(pager.getCurrentItem()) + "): " + texts(page(pager, pager.getCurrentItem()), new ArrayList<>(), 12));

        pager.setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        assertEquals("القرآن", titles.get(7));
        collect(page(pager, 7), R.id.row_text, rows);
        assertFalse(rows.isEmpty());
        // Math.min keeps subList in range when fewer than eight rows were found.
        System.out.println("Tab " + titles.get(7) + ": " + rows.subList(0, Math.min(8, rows.size())));
    }

    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /**
     * Depth-first walk that takes each shown TextView with text. Once max entries are held,
     * further TextViews are passed over, but the walk still visits every group.
     */
    private static List<String> texts(View view, List<String> out, int max) {
        if (out.size() < max && view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out, max);
            }
        }
        return out;
    }

    /**
     * Every shown view carrying id is cast to TextView, so that id must only sit on TextViews; the
     * children of a matched view are not visited.
     */
    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}

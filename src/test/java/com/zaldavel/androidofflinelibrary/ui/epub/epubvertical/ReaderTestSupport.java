/*
 * Helpers shared by the vertical reader tests. prepare has to run first in each test: it makes
 * RxJava run in place, resets the preferences singleton and copies the books. next and reader
 * launch the reader from a host, and idle drains the main looper. counter, page and
 * drawnPageScript read back what the reader shows, while tap, find and layout work on lists and
 * trees of views. Callers remove the RxJava hooks themselves after each test.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.EpubVerticalAdapter;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.view.EpubViewPager;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the reader tests: the book copied, background work run in place. */
public class ReaderTestSupport {

    /** Returns the path of the working copy of mafatih.epub. */
    public static String prepare() throws Exception {
        // Both the computation and io schedulers become the trampoline, so work the reader
        // subscribes to finishes before the subscribing call returns.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the private static singleton through reflection, so the next getInstance builds a
        // fresh instance and no saved page or style carries over from an earlier test.
        Field instance = PrefManagerSync.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager(app);
        CopyUtil.copyBooksToDoc(app, fileManager);
        return fileManager.getBookAddress("mafatih.epub");
    }

    public static void idle() {
        // Runs the main looper tasks that are due now, without moving the clock forward; delayed
        // tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started, which must be there. */
    public static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with a clear message here rather than with a null intent inside the activity
        // builder.
        if (intent == null) throw new AssertionError("nothing started");
        return intent;
    }

    /**
     * setup takes the activity through create, start and resume; the idle that follows runs the
     * posted tasks so the pager and its first page exist.
     */
    public static ActivityController<EpubVerticalActivity> reader(Intent intent) {
        ActivityController<EpubVerticalActivity> controller =
                Robolectric.buildActivity(EpubVerticalActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static String counter(Activity reader) {
        // The counter reads "page/total", for example "5/420".
        return ((TextView) reader.findViewById(R.id.book_percent)).getText().toString();
    }

    /** The web view of the page the reader shows. */
    public static WebView page(Activity reader) {
        EpubViewPager pager = reader.findViewById(R.id.epub_vertical_view_pager);
        // The web view is taken as the first child of the current fragment's root view group.
        return (WebView) ((android.view.ViewGroup) ((EpubVerticalAdapter) pager.getAdapter())
                .getCurrentFragment().getView()).getChildAt(0);
    }

    /** The page's scripts run once its drawing is done; returns the last script it ran. */
    public static String drawnPageScript(Activity reader) {
        EpubViewPager pager = reader.findViewById(R.id.epub_vertical_view_pager);
        ((EpubVerticalAdapter) pager.getAdapter()).getCurrentFragment().onDrawingFinished();
        return shadowOf(page(reader)).getLastEvaluatedJavascript();
    }

    /** Clicks the nearest clickable view around the text shown. */
    public static void tap(android.view.View root, String text) {
        android.view.View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text);
        while (!view.hasOnClickListeners()) view = (android.view.View) view.getParent();
        view.performClick();
        idle();
    }

    private static android.view.View find(android.view.View view, String text) {
        // contentEquals needs the whole text to match, so a view whose text only contains the
        // search string does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Lays out a list so that its rows exist as views. */
    public static void layout(android.view.View list) {
        // An exact 480 by 4000 size gives the list room to create row views for the rows that fit,
        // which the tests then tap by index or by text.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }
}

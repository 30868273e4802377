/*
 * Drives the vertical reader from start to finish on the copied book. It covers opening at an
 * anchor, the page counter, the seek bar and the go-to-page dialog, bookmarks, the style dialog
 * and its saved classes, the tasbih counter, and two failure paths. Each test starts from a bare
 * host activity: the helper asks the host to start the reader, and the shared support builds the
 * reader from that intent and idles the main looper. setUp resets the preferences singleton,
 * copies the book and makes RxJava run in place. tearDown removes every RxJava hook, including the
 * error handler that one test installs.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.EpubHelper;
import com.zaldavel.androidofflinelibrary.ui.view.EpubViewPager;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.domain.entity.BookPref;
import com.zaldavel.domain.preferences.PrefManagerSync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.ReaderTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EpubVerticalActivityTest {
    private String book;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        book = prepare();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns the controller rather than the activity so that tests can pause and destroy the
     * reader themselves.
     */
    private ActivityController<EpubVerticalActivity> open(String place) {
        EpubHelper.openEbupViewer(host, book, place);
        return reader(next(host));
    }

    /**
     * The page dialog opens from a click on the counter, and sending the typed number with the GO
     * editor action asks the reader to jump.
     */
    private void goTo(EpubVerticalActivity reader, String typed) {
        reader.findViewById(R.id.book_percent).performClick();
        EditText number = ShadowDialog.getLatestDialog().findViewById(R.id.number_editBox);
        // The hint is the number the counter shows.
        assertEquals(counter(reader).split("/")[0], number.getHint().toString());
        number.setText(typed);
        number.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    @Test
    public void opensAtAnchorPagesAndRemembersTheLastPage() {
        ActivityController<EpubVerticalActivity> controller = open("OEBPS/Text/10.xhtml#p1");
        EpubVerticalActivity reader = controller.get();
        assertEquals("10/420", counter(reader));
        // The chapter is loaded as data with a base URL, and that markup contains the element that
        // the p1 anchor points to.
        assertTrue(shadowOf(page(reader)).getLastLoadDataWithBaseURL().data.contains("id=\"p1\""));
        assertEquals("javascript:navigateToHashTag('p1');", drawnPageScript(reader));
        // An in-book search hit opens its own page, not the chapter the screen was opened with.
        reader.highlightInternalSearchResult("x", new SearchInfoHolder(book, "", "OEBPS/Text/5.xhtml", "", 1));
        idle();
        assertEquals("5/420", counter(reader));

        ((EpubViewPager) reader.findViewById(R.id.epub_vertical_view_pager)).setCurrentItem(10);
        idle();
        assertEquals("11/420", counter(reader));
        assertEquals(10, ((SeekBar) reader.findViewById(R.id.chapter_seeker)).getProgress());
        // Running the lifecycle to its end lets the reader store its page, so a later intent with
        // no last_page reopens at 11/420.
        controller.pause().stop().destroy();

        Intent bare = new Intent(host, EpubVerticalActivity.class).putExtra("book_address", book);
        assertEquals("11/420", counter(reader(bare).get()));
    }

    @Test
    public void seekBarAndGoToPageLandOnThePageShown() {
        EpubVerticalActivity reader = open("OEBPS/Text/1.xhtml").get();
        goTo(reader, "5");
        assertEquals("5/420", counter(reader));
        // An empty entry and "0" are both rejected with the same toast, and the counter stays on
        // page 5.
        goTo(reader, "");
        assertEquals(reader.getString(R.string.not_valid_page), ShadowToast.getTextOfLatestToast());
        goTo(reader, "0");
        assertEquals(reader.getString(R.string.not_valid_page), ShadowToast.getTextOfLatestToast());
        assertEquals("5/420", counter(reader));

        goTo(reader, "420");
        SeekBar seeker = reader.findViewById(R.id.chapter_seeker);
        // The bar runs from 0 to 419 for 420 pages, so its maximum stands for the last page.
        assertEquals(419, seeker.getMax());
        seeker.setProgress(seeker.getMax());
        // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
        // itself to trigger the jump.
        shadowOf(seeker).getOnSeekBarChangeListener().onStopTrackingTouch(seeker);
        idle();
        assertEquals("420/420", counter(reader));
        // The stored index counts from 0, so page 420 is saved as 419.
        assertEquals(419, reader.getBookPref().getLastSeenIndex());
    }

    @Test
    public void bookmarkTogglesOnTheFirstPage() {
        EpubVerticalActivity reader = open("OEBPS/Text/1.xhtml").get();
        // The same menu item adds a bookmark when the page has none and removes it when the page
        // has one; the first page is saved as nav index 0.
        shadowOf(reader).clickMenuItem(R.id.action_bookmark);
        idle();
        assertEquals(reader.getString(R.string.bookmark_added), ShadowToast.getTextOfLatestToast());
        assertEquals(0, DataRepositoryImpl.getInstance().getBookmarks(book).blockingFirst().get(0).getNavIndex());
        shadowOf(reader).clickMenuItem(R.id.action_bookmark);
        idle();
        assertTrue(DataRepositoryImpl.getInstance().getBookmarks(book).blockingFirst().isEmpty());
    }

    @Test
    public void styleDialogChangesThePageAndIsKept() {
        ActivityController<EpubVerticalActivity> controller = open("OEBPS/Text/3.xhtml");
        EpubVerticalActivity reader = controller.get();
        shadowOf(reader).clickMenuItem(R.id.action_style);
        idle();
        Dialog style = ShadowDialog.getLatestDialog();
        // Each control in the dialog runs one page script, which the next assertion reads back
        // from the web view.
        style.findViewById(R.id.increase_font_size).performClick();
        idle();
        assertEquals("javascript:setFontSize('Size4');", shadowOf(page(reader)).getLastEvaluatedJavascript());
        style.findViewById(R.id.increase_line_space).performClick();
        idle();
        assertEquals("javascript:setLineHeight('Line3');", shadowOf(page(reader)).getLastEvaluatedJavascript());
        style.findViewById(R.id.bg_color_2).performClick();
        idle();
        assertEquals("javascript:changeReaderColor('Cream');", shadowOf(page(reader)).getLastEvaluatedJavascript());
        // The font button opens a second dialog, and choosing its first font applies that typeface
        // at once.
        style.findViewById(R.id.font_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_font_layout).performClick();
        assertEquals("javascript:changeTypeFace('Vazir');", shadowOf(page(reader)).getLastEvaluatedJavascript());
        // Pausing is enough for the reader to save the chosen style; it is then read back from the
        // preferences under the book's path.
        controller.pause();

        BookPref kept = PrefManagerSync.getInstance(reader).getBookPref(book);
        // All four choices are saved together as one class string in a fixed order: font, size,
        // line and color.
        assertEquals("font-Vazir size-Size4 line-Line3 color-Cream", kept.getClasses());
    }

    @Test
    public void tasbihCountsDownToItsTargetAndResets() {
        EpubVerticalActivity reader = open("OEBPS/Text/3.xhtml").get();
        shadowOf(reader).clickMenuItem(R.id.action_tasbih);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.tasbih_view).getVisibility());
        View press = reader.findViewById(R.id.button_tasbih);
        TextView count = reader.findViewById(R.id.counter_tasbih);
        press.performClick();
        press.performClick();
        // The assertions pin the counter's sequence: 2 after two presses with no target, 0 after
        // two more presses with a target of 2, then 1 after minus.
        assertEquals("2", count.getText().toString());
        ((EditText) reader.findViewById(R.id.add_count_tasbih)).setText("2");
        press.performClick();
        press.performClick();
        assertEquals("0", count.getText().toString());
        reader.findViewById(R.id.minus_tasbih).performClick();
        assertEquals("1", count.getText().toString());
        reader.findViewById(R.id.reset_tasbih).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", count.getText().toString());
        assertEquals("", ((EditText) reader.findViewById(R.id.add_count_tasbih)).getText().toString());
        // With sound on, the beep's player is released once it has played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        reader.findViewById(R.id.mute_tasbih).performClick();
        press.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // END is the state of a released player, so the reader releases it after it plays.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(reader.getBeepPlayer()).getState());
    }

    @Test
    public void unreadableBookLeavesTheReaderOpen() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected, so an empty list shows that the
        // load failure was handled inside the subscription.
        RxJavaPlugins.setErrorHandler(crashes::add);
        EpubVerticalActivity reader = reader(new Intent(host, EpubVerticalActivity.class).putExtra("book_address", book + ".gone")).get();
        assertEquals(List.of(), crashes);
        // When the book cannot be read the pager gets no adapter, but the activity stays up.
        assertNull(((EpubViewPager) reader.findViewById(R.id.epub_vertical_view_pager)).getAdapter());
    }

    @Test
    public void webLinkThatNoAppOpensLeavesTheReaderOpen() {
        EpubVerticalActivity reader = open("OEBPS/Text/3.xhtml").get();
        // With checkActivities on, starting an intent that no activity can handle throws; no
        // started intent is recorded afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(page(reader)).getWebViewClient().shouldOverrideUrlLoading(page(reader), "https://example.org/");
        assertNull(shadowOf(reader).getNextStartedActivity());
    }
}

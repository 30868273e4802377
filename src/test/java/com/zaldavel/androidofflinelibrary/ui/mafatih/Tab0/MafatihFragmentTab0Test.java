/*
 * Robolectric tests of the home screen's Today tab: the date line, weekday, month card,
 * special-event tree, day tree and the pages they open. setUp swaps the Rx computation and io
 * schedulers for trampoline, so the tab's date work runs on the calling thread before assertions.
 * tearDown restores those schedulers, the Rx error handler, the default time zone and the date.url
 * property. Each test sets up network state, local time and the saved server date before calling
 * home(), because the tab reads them while it is created. The static helpers saveServerDate, home,
 * tab0 and click can be called from other test classes.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity;
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihMonthActionActivity;
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihSpecialDayUtilTest;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MafatihFragmentTab0Test {

    /**
     * Pref keys for month lengths, in Hijri month order 1 to 12.
     */
    static final String[] MONTH_KEYS = {"moharam_days", "safar_days", "rabiaval_days", "rabisani_days", "jamadiaval_days",
            "jamadisani_days", "rajab_days", "shaban_days", "ramezan_days", "shaval_days", "zighade_days", "zihaje_days"};
    /**
     * Month names indexed by month number minus one.
     */
    static final String[] MONTHS = {"محرم", "صفر", "ربيع الاول", "ربيع الثاني", "جمادي الاول", "جمادي الثاني", "رجب", "شعبان", "رمضان",
            "شوال", "ذي القعدة", "ذي الحجة"};
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Sunday is 1.
     */
    static final String[] DAYS = {"الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Captured before any test changes the default zone, so tearDown can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        // With trampoline, subscribeOn and observeOn hops run inline, so results are in the views
        // by the time setup() returns.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setErrorHandler(null);
        TimeZone.setDefault(zone);
        // Only the online test sets date.url, but clearing it every time keeps a leftover URL from
        // reaching the next test.
        System.clearProperty("date.url");
    }

    /** A date the server sent earlier, saved as the date code keeps it: today is qYear/qMonth/qDay, all months 30 days. */
    public static void saveServerDate(Context ctx, int qYear, int qMonth, int qDay) {
        // The saved Gregorian day is today, with month plus one because Calendar months start at
        // zero. Paired with the given Hijri day, that makes qDay the current Hijri day.
        Calendar g = Calendar.getInstance();
        android.content.SharedPreferences.Editor e = ctx.getSharedPreferences("offline_library_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("saved_date", true).putInt("m_year", g.get(Calendar.YEAR)).putInt("m_month", g.get(Calendar.MONTH) + 1)
                .putInt("m_day", g.get(Calendar.DAY_OF_MONTH)).putInt("q_year", qYear).putInt("q_month", qMonth).putInt("q_day", qDay);
        for (String k : MONTH_KEYS) e.putInt(k, 30);
        // commit writes synchronously, so the activity built next reads these values.
        e.commit();
    }

    /** The home as the launcher starts it, the books already copied for this version. */
    public static MafatihHomeActivity home() {
        Context ctx = RuntimeEnvironment.getApplication();
        new PreferencesManager(ctx).saveAppVersion(new FileManager(ctx).getAppCurrentVersion(ctx));
        MafatihHomeActivity home = Robolectric.buildActivity(MafatihHomeActivity.class).setup().get();
        // Runs work posted during creation, so fragment views exist before tab0 looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The Today tab the pager shows now. */
    public static View tab0(MafatihHomeActivity home) {
        // The loop does not break, so the last Today fragment with a view wins. The result is null
        // if there is none.
        View view = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof MafatihFragmentTab0 && f.getView() != null) view = f.getView();
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the tree row that shows the given text. */
    public static boolean click(View v, String label) {
        // Searches depth-first in child order, and the first exact text match is used. The label
        // sits inside a row, so the method walks up to the nearest clickable ancestor and returns
        // whether performClick handled the click; it returns false when no view has the text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(label)) {
            while (!v.isClickable()) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    @Test
    public void offlineToday_weekdayMonthCardAndMorningEvents() {
        // Removing the network keeps the tab on the saved date instead of calling the date
        // service.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Local noon falls between sunrise and sunset in the zone table that localTime installs.
        MafatihSpecialDayUtilTest.localTime(ctx, 12);
        saveServerDate(ctx, 1445, 7, 13);
        MafatihHomeActivity home = home();
        View tab = tab0(home);
        String day = DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];

        // The date line shows the saved Hijri day, month name and year.
        assertEquals("13 رجب 1445", text(tab, R.id.date));
        assertEquals(day, text(tab, R.id.day_name));
        assertEquals("اعمال شهر رجب", text(tab, R.id.month_text));
        // morning of the 13th of Rajab: that day's events from special_event.db
        assertEquals("أعمال هذا اليوم", text(tab, R.id.special_event_text));
        click(tab.findViewById(R.id.special_event_tree), "اعمال ایام البیض");
        // A leaf of the event tree opens the epub reader at that event's page.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(EpubVerticalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("OEBPS/Text/205.xhtml", page.getStringExtra("last_page"));

        // The month card opens the month-actions screen for the current Hijri month, 7 here.
        tab.findViewById(R.id.month_layout).performClick();
        Intent month = shadowOf(home).getNextStartedActivity();
        assertEquals(MafatihMonthActionActivity.class.getName(), month.getComponent().getClassName());
        assertEquals(7, month.getIntExtra("EXTRA_MONTH_NUMBER", 0));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.day_tree).getVisibility());
    }

    @Test
    public void offlineWithoutServiceDate_weekdayActionOpensItsPage() {
        // No saveServerDate call here, so the tab has no saved Hijri date to count from.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MafatihHomeActivity home = home();
        MafatihFragmentTab0 tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof MafatihFragmentTab0 && f.getView() != null) tab = (MafatihFragmentTab0) f;
        // no date from the service yet: the Islamic calendar's today
        Calendar g = Calendar.getInstance();
        // Builds today's Gregorian date at UTC midnight and views it in Joda's Islamic chronology.
        // That gives the expected Hijri date when no server date exists.
        LocalDate h = new LocalDate(new LocalDate(g.get(Calendar.YEAR), g.get(Calendar.MONTH) + 1, g.get(Calendar.DAY_OF_MONTH))
                .toDateTimeAtStartOfDay(DateTimeZone.UTC), IslamicChronology.getInstanceUTC());
        int m = h.getMonthOfYear();
        // Month 9 gets " شهر " between day and name, for example day 5 of month 9 in 1445 gives "5
        // شهر رمضان 1445". Other months get a single space.
        assertEquals(h.getDayOfMonth() + (m == 9 ? " شهر " : " ") + MONTHS[m - 1] + " " + h.getYear(), text(tab.requireView(), R.id.date));
        // a Saturday in month 4: Saturday's prayer; months 4 and 5 have no month card
        tab.fillTreeBy(new int[]{1445, 4, 10, Calendar.SATURDAY});
        shadowOf(Looper.getMainLooper()).idle();
        // INVISIBLE, not GONE, so the card keeps its place in the layout.
        assertEquals(View.INVISIBLE, tab.requireView().findViewById(R.id.month_layout).getVisibility());
        click(tab.requireView().findViewById(R.id.day_tree), "دعاء يوم السبت");
        Intent page = shadowOf(home).getNextStartedActivity();
        // The day tree's leaf opens the mafatih book at the path FileManager gives for it.
        assertEquals(new FileManager(ctx).getBookAddress("mafatih.epub"), page.getStringExtra("book_address"));
        assertEquals("OEBPS/Text/40.xhtml", page.getStringExtra("last_page"));
    }

    @Test
    public void dayActionsArrivingAfterTheHomeClosedAreDropped() {
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber land in this list, so an empty list at
        // the end means none were raised.
        RxJavaPlugins.setErrorHandler(errors::add);
        MafatihSpecialDayUtilTest.localTime(ctx, 12);
        new PreferencesManager(ctx).saveAppVersion(new FileManager(ctx).getAppCurrentVersion(ctx));
        ActivityController<MafatihHomeActivity> c = Robolectric.buildActivity(MafatihHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments())
            if (f instanceof MafatihFragmentTab0) ((MafatihFragmentTab0) f).showDayAction(7, 13);
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
    }

    @Test
    public void eveningShowsTomorrowNightsEvents() {
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // 21:00 local is after sunset in the zone table localTime installs, so the tab shows the
        // coming night's events.
        MafatihSpecialDayUtilTest.localTime(ctx, 21);
        // the evening of the 26th: the night of the 27th of Rajab
        saveServerDate(ctx, 1445, 7, 26);
        View tab = tab0(home());
        assertEquals("أعمال هذه الليلة", text(tab, R.id.special_event_text));
        // click returns true only when the label exists in the tree and its row handled the click.
        assertEquals(true, click(tab.findViewById(R.id.special_event_tree), "اعمال شب مبعث"));
    }

    @Test
    public void onlineDateFromTheDateService() throws Exception {
        // Port 0 lets the system choose a free port, and date.url points the date code at this
        // server.
        HttpServer server = StubServer.start(0);
        try {
            System.setProperty("date.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app/webservice/date.php");
            // a stale saved date is replaced by the service's answer
            saveServerDate(ctx, 1400, 1, 1);
            View tab = tab0(home());
            // The expected date comes from java.time's HijrahDate for today, so the test expects
            // the service's answer to match that calendar.
            HijrahDate h = HijrahDate.now();
            int m = h.get(ChronoField.MONTH_OF_YEAR);
            assertEquals(h.get(ChronoField.DAY_OF_MONTH) + (m == 9 ? " شهر " : " ") + MONTHS[m - 1] + " " + h.get(ChronoField.YEAR),
                    text(tab, R.id.date));
            // The service's year is written back over the stale saved year 1400.
            assertEquals(h.get(ChronoField.YEAR), ctx.getSharedPreferences("offline_library_pref", Context.MODE_PRIVATE).getInt("q_year", 0));
        } finally {
            server.stop(0);
        }
    }
}

/*
 * Tests of MafatihDateUtilOld and OfflineDate. With no saved server date, today follows Joda's
 * Islamic chronology shifted by the user's day offset. With a saved one, today counts forward from
 * the saved Hijri day using the twelve saved month lengths. Other tests check next-day rollover
 * across months and years, whole-day counting across a clock change, and the online fetch through
 * the date.url property. The shared state is the "offline_library_pref" and "offline_pref"
 * preferences, which each test writes before building a MafatihDateUtilOld, since constructed
 * objects read them.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MafatihDateUtilOldTest {

    private static final String[] MONTH_KEYS = {"moharam_days", "safar_days", "rabiaval_days", "rabisani_days",
            "jamadiaval_days", "jamadisani_days", "rajab_days", "shaban_days", "ramezan_days", "shaval_days",
            "zighade_days", "zihaje_days"};
    // odd months 30 days, even months 29
    private static final int[] LENGTHS = {30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29};

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Saves a server date as the date code stores it: the Gregorian day daysAgo days back was qYear/qMonth/qDay. */
    private Calendar saveServerDate(int daysAgo, int qYear, int qMonth, int qDay) {
        Calendar g = Calendar.getInstance();
        g.add(Calendar.DATE, -daysAgo);
        SharedPreferences.Editor e = ctx.getSharedPreferences("offline_library_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("saved_date", true).putInt("m_year", g.get(Calendar.YEAR))
                .putInt("m_month", g.get(Calendar.MONTH) + 1).putInt("m_day", g.get(Calendar.DAY_OF_MONTH))
                .putInt("q_year", qYear).putInt("q_month", qMonth).putInt("q_day", qDay);
        for (int i = 0; i < 12; i++) e.putInt(MONTH_KEYS[i], LENGTHS[i]);
        e.commit();
        return g;
    }

    /** The settings dialog stores the offset in "offline_pref". */
    private void setUserAddedDay(int days) {
        ctx.getSharedPreferences("offline_pref", Context.MODE_PRIVATE).edit().putInt("user_added_day", days).commit();
    }

    /**
     * Keeps year, month and day and drops element 3, the weekday.
     */
    private static int[] ymd(int[] date) {
        return Arrays.copyOf(date, 3);
    }

    /**
     * Today plus plusDays, taken at UTC midnight and viewed in Joda's Islamic chronology, as year,
     * month, day.
     */
    private static int[] islamic(int plusDays) {
        LocalDate h = new LocalDate(LocalDate.now().plusDays(plusDays).toDateTimeAtStartOfDay(DateTimeZone.UTC),
                IslamicChronology.getInstanceUTC());
        return new int[]{h.getYear(), h.getMonthOfYear(), h.getDayOfMonth()};
    }

    @Test
    public void withoutServerDate_islamicCalendarShiftedByUserDays() {
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        // blockingFirst waits for the first emitted date, which is year, month, day and Calendar
        // weekday.
        int[] today = util.getTodayOffline().blockingFirst();
        assertArrayEquals(islamic(0), ymd(today));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), today[3]);

        // Offset 3 moves today to islamic(3), and tomorrow to one day past that, islamic(4).
        setUserAddedDay(3);
        assertArrayEquals(islamic(3), ymd(util.getTodayOffline().blockingFirst()));
        assertArrayEquals(islamic(4), ymd(util.getTomorrowOffline()));
        assertArrayEquals(islamic(3), util.addUserDayToDateOffline2());
        // a network is up but no date saved: the same conversion
        assertArrayEquals(islamic(3), util.addDaysToToday(3));
    }

    @Test
    public void withServerDate_countsFromSavedDateAndMonthLengths() {
        // Rajab (30 days) 28th five days ago: today is Sha'ban 3rd
        saveServerDate(5, 1445, 7, 28);
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        // Saved day 28 of month 7 (30 days), 5 days ago: 29, 30, then 1, 2, 3 of month 8.
        assertArrayEquals(new int[]{1445, 8, 3}, ymd(util.getTodayOffline().blockingFirst()));
        assertArrayEquals(new int[]{1445, 8, 4}, ymd(util.getTomorrowOffline()));

        // four days back crosses into Rajab's last days
        setUserAddedDay(-4);
        // From 3 of month 8, minus 4 days: 2, 1, then 30 and 29 of month 7.
        assertArrayEquals(new int[]{1445, 7, 29}, ymd(util.getTodayOffline().blockingFirst()));
        // Each call overwrites the stored offset, so today becomes 5 of month 8 and tomorrow 6.
        setUserAddedDay(2);
        assertArrayEquals(new int[]{1445, 8, 5}, util.addUserDayToDateOffline2());
        assertArrayEquals(new int[]{1445, 8, 6}, ymd(util.getTomorrowOffline()));
    }

    @Test
    public void withServerDate_tomorrowCrossesMonthAndYear() {
        // Sha'ban has 29 days
        saveServerDate(2, 1445, 8, 27);
        assertArrayEquals(new int[]{1445, 9, 1}, ymd(new MafatihDateUtilOld(ctx).getTomorrowOffline()));
        // Dhu al-Hijja has 29 days
        saveServerDate(0, 1445, 12, 29);
        assertArrayEquals(new int[]{1446, 1, 1}, ymd(new MafatihDateUtilOld(ctx).getTomorrowOffline()));
        // a day back from the year's first day
        saveServerDate(0, 1446, 1, 1);
        setUserAddedDay(-1);
        // One day back from 1/1/1446 takes month 12's length, 29, as the day.
        assertArrayEquals(new int[]{1445, 12, 29}, new MafatihDateUtilOld(ctx).addUserDayToDateOffline2());
    }

    @Test
    public void nextQamariDay_movesOneDay() {
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        // no saved year: days wrap at 30 within the month
        assertArrayEquals(new int[]{1445, 9, 6}, util.getNextQamariDay(new int[]{1445, 9, 5}, 0, null));
        assertArrayEquals(new int[]{1445, 9, 1}, util.getNextQamariDay(new int[]{1445, 9, 30}, 0, null));

        Calendar g = Calendar.getInstance();
        // Arguments are the Hijri day, month and year, today's Gregorian day, month and year, and
        // then the twelve month lengths. Here month 11 has 29 days and month 12 has 30.
        OfflineDate offline = new OfflineDate(ctx, 29, 11, 1445, g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH) + 1,
                g.get(Calendar.YEAR), 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 29, 30);
        assertArrayEquals(new int[]{1445, 12, 1}, offline.getNextQamariDay());
        // A second call yields 12/2, so getNextQamariDay advances the object's own date each time.
        assertArrayEquals(new int[]{1445, 12, 2}, offline.getNextQamariDay());

        offline = new OfflineDate(ctx, 30, 12, 1445, g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH) + 1,
                g.get(Calendar.YEAR), 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 29, 30);
        // Day 30 is month 12's last day here, so the next day is 1/1/1446.
        assertArrayEquals(new int[]{1446, 1, 1}, offline.getNextQamariDay());
    }

    @Test
    public void offlineDate_movesByTheGivenDaysAndCountsWholeDays() {
        Calendar g = Calendar.getInstance();
        OfflineDate offline = new OfflineDate(ctx, 30, 12, 1445, g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH) + 1,
                g.get(Calendar.YEAR), 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 29, 30);
        // From 30/12, with month 12 at 30 days: plus 1 gives 1/1; minus 2 gives 30/12 and then
        // 29/12.
        offline.addDays(1);
        assertArrayEquals(new int[]{1, 1}, new int[]{offline.getmHMonth(), offline.todayQamari});
        offline.subDays(2);
        assertArrayEquals(new int[]{12, 29}, new int[]{offline.getmHMonth(), offline.todayQamari});

        // March 1st to April 2nd across the spring clock change
        TimeZone zone = TimeZone.getDefault();
        // This zone changes its clocks within the range, so one day there lasts 23 hours. The
        // expected count is still whole days: 31 days of March plus 1 gives 32.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            assertEquals(32, new OfflineDate(ctx, 20, 8, 1445, 1, 3, 2024, LENGTHS[0], LENGTHS[1], LENGTHS[2], LENGTHS[3], LENGTHS[4],
                    LENGTHS[5], LENGTHS[6], LENGTHS[7], LENGTHS[8], LENGTHS[9], LENGTHS[10], LENGTHS[11]).getElapsedDay(2024, 4, 2));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void todayOnline_endsOnceAndNeverWithAnOldAnswer() throws Exception {
        List<Throwable> undelivered = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here. An empty list after the JSON error
        // means the error reached the test subscriber and was not raised a second time.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        HttpServer server = StubServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        try {
            // an answer that is no date: one error
            System.setProperty("date.url", base + "/api/mafatih/date.php");
            util.getTodayOnline().test().assertError(JSONException.class);
            assertEquals(List.of(), undelivered);

            System.setProperty("date.url", base + "/app/webservice/date.php");
            // The real date path gives exactly one value and then completes.
            util.getTodayOnline().test().assertValueCount(1).assertComplete();
            // the service gone: an error, not the last answer again
            server.stop(0);
            // With the server stopped, the stream must fail rather than replay the earlier answer.
            util.getTodayOnline().test().assertNoValues().assertError(Exception.class);

            // no network: nothing to fetch, the stream ends
            shadowOf(ctx.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // Without a network the stream completes without requesting anything.
            util.getTodayOnline().test().assertComplete();
        } finally {
            server.stop(0);
            System.clearProperty("date.url");
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}

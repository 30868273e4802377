package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Calendar;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static int[] ymd(int[] date) {
        return Arrays.copyOf(date, 3);
    }

    private static int[] islamic(int plusDays) {
        LocalDate h = new LocalDate(LocalDate.now().plusDays(plusDays).toDateTimeAtStartOfDay(DateTimeZone.UTC),
                IslamicChronology.getInstanceUTC());
        return new int[]{h.getYear(), h.getMonthOfYear(), h.getDayOfMonth()};
    }

    @Test
    public void withoutServerDate_islamicCalendarShiftedByUserDays() {
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        int[] today = util.getTodayOffline().blockingFirst();
        assertArrayEquals(islamic(0), ymd(today));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), today[3]);

        setUserAddedDay(3);
        assertArrayEquals(islamic(3), ymd(util.getTodayOffline().blockingFirst()));
        assertArrayEquals(islamic(4), ymd(util.getTomorrowOffline()));
        assertArrayEquals(islamic(3), util.addUserDayToDateOffline2());
    }

    @Test
    public void withServerDate_countsFromSavedDateAndMonthLengths() {
        // Rajab (30 days) 28th five days ago: today is Sha'ban 3rd
        saveServerDate(5, 1445, 7, 28);
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        assertArrayEquals(new int[]{1445, 8, 3}, ymd(util.getTodayOffline().blockingFirst()));
        assertArrayEquals(new int[]{1445, 8, 4}, ymd(util.getTomorrowOffline()));

        // four days back crosses into Rajab's last days
        setUserAddedDay(-4);
        assertArrayEquals(new int[]{1445, 7, 29}, ymd(util.getTodayOffline().blockingFirst()));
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
    }

    @Test
    public void nextQamariDay_movesOneDay() {
        MafatihDateUtilOld util = new MafatihDateUtilOld(ctx);
        // no saved year: days wrap at 30 within the month
        assertArrayEquals(new int[]{1445, 9, 6}, util.getNextQamariDay(new int[]{1445, 9, 5}, 0, null));
        assertArrayEquals(new int[]{1445, 9, 1}, util.getNextQamariDay(new int[]{1445, 9, 30}, 0, null));

        Calendar g = Calendar.getInstance();
        OfflineDate offline = new OfflineDate(ctx, 29, 11, 1445, g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH) + 1,
                g.get(Calendar.YEAR), 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 29, 30);
        assertArrayEquals(new int[]{1445, 12, 1}, offline.getNextQamariDay());
        assertArrayEquals(new int[]{1445, 12, 2}, offline.getNextQamariDay());

        offline = new OfflineDate(ctx, 30, 12, 1445, g.get(Calendar.DAY_OF_MONTH), g.get(Calendar.MONTH) + 1,
                g.get(Calendar.YEAR), 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 29, 30);
        assertArrayEquals(new int[]{1446, 1, 1}, offline.getNextQamariDay());
    }
}

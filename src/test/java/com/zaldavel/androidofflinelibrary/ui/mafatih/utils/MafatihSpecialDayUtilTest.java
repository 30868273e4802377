/*
 * Tests of MafatihSpecialDayUtil's zone table and its morning or evening decision, and of
 * PrayTime's sunrise and sunset times. localTime is used by other test classes. It sets the
 * default zone so the local clock reads a chosen hour, and it installs a one-entry zone table for
 * that zone. restoreZone puts back the zone that was the default when the test instance was
 * created.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MafatihSpecialDayUtilTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void zoneTableFromAssets() {
        MafatihSpecialDayUtil util = new MafatihSpecialDayUtil(ctx);
        TimeZone.setDefault(saved);
        // getTimeZone resolves the entry for the current default zone, so changing the default
        // changes the answer.
        assertEquals(saved.getID(), util.getTimeZone().getZone());
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
        assertEquals(51.4215, util.getTimeZone().getLongitude(), 0.001);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // For Asia/Kolkata, getAMPM returns null.
        assertNull(util.getAMPM(ctx));
    }

    private static void assertNear(int hour, int minute, String time) {
        String[] hm = time.split(":");
        // Compares minutes since midnight with a one-minute tolerance.
        assertEquals(hour * 60 + minute, Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]), 1);
    }

    @Test
    public void sunriseAndSunset() {
        PrayTime p = new PrayTime();
        p.setTimeFormat(p.Time24);
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.DECEMBER, 21);
        // Arguments are latitude, longitude and zone offset in hours. Entries 1 and 4 are checked
        // against sunrise and sunset.
        String[] london = p.getPrayerTimes(day, 51.5, 0, 0);
        assertNear(8, 4, london[1]);
        assertNear(15, 53, london[4]);
        day.set(2024, Calendar.JUNE, 21);
        String[] tehran = p.getPrayerTimes(day, 35.69, 51.42, 3.5);
        assertNear(4, 48, tehran[1]);
        assertNear(19, 23, tehran[4]);
    }

    /** The device's zone puts local time at hour; the zone table holds just that zone, on the equator (sunrise ~6, sunset ~18). */
    public static void localTime(Context ctx, int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Gives the zone offset, from -720 to 719 minutes, that makes local time equal hour. The
        // +2160 keeps Java's % from going negative. Example: hour 21 at 10:15 UTC gives 1260 - 615
        // = 645, then (645 + 2160) % 1440 - 720 = 645, so GMT+10:45.
        int minutes = ((hour * 60 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE)) % 1440 + 2160) % 1440 - 720;
        TimeZone tz = TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60));
        TimeZone.setDefault(tz);
        MafatihTimeZone place = new MafatihTimeZone();
        place.setZone(tz.getID());
        place.setLatitude(0.0);
        // The sun moves one degree of longitude every 4 minutes, so this longitude puts solar noon
        // near local 12:00.
        place.setLongitude(minutes / 4.0);
        MafatihSpecialDayUtil.Companion.getInstance(ctx).setTimeZones(new MafatihTimeZone[]{place});
    }

    private MafatihSpecialDayUtil.AMPM ampmAt(int localHour) {
        localTime(ctx, localHour);
        return MafatihSpecialDayUtil.Companion.getInstance(ctx).getAMPM(ctx);
    }

    @Test
    public void amBetweenSunriseAndSunset_pmAfter() {
        // Noon falls between sunrise and sunset. 21:00 and 03:00 both fall outside it but give
        // different flags.
        assertEquals(new MafatihSpecialDayUtil.AMPM("am", false), ampmAt(12));
        assertEquals(new MafatihSpecialDayUtil.AMPM("pm", true), ampmAt(21));
        assertEquals(new MafatihSpecialDayUtil.AMPM("pm", false), ampmAt(3));
    }
}

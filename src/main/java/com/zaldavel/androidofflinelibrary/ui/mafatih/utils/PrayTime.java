package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Prayer times of one day at one place, from the sun's declination and the equation of time at
 * local noon. getPrayerTimes returns {fajr, sunrise, dhuhr, asr, sunset, maghrib, isha}.
 */
public class PrayTime {

    public int Time24 = 0;
    // index into methodAngles
    public int Custom = 0;
    // the value is the asr shadow factor
    public int Shafii = 1;
    public int AngleBased = 1;

    // fajr and isha sun angles below the horizon, one row per method
    private final double[][] methodAngles = {{18, 17}};

    private int timeFormat;
    private int asrJuristic;
    private int adjustHighLats;
    private int calcMethod;
    private int[] offsets = new int[7];

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getAsrJuristic() {
        return asrJuristic;
    }

    public void setAsrJuristic(int asrJuristic) {
        this.asrJuristic = asrJuristic;
    }

    public int getAdjustHighLats() {
        return adjustHighLats;
    }

    public void setAdjustHighLats(int adjustHighLats) {
        this.adjustHighLats = adjustHighLats;
    }

    public void setCalcMethod(int calcMethod) {
        this.calcMethod = calcMethod;
    }

    /**
     * Minutes added to each of the seven times, in the order getPrayerTimes returns them.
     */
    public void tune(int[] offsets) {
        this.offsets = offsets;
    }

    /**
     * The device's current offset from UTC in hours, daylight saving included.
     */
    public double getTimeZone1() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    public String[] getPrayerTimes(Calendar date, double latitude, double longitude, double timeZone) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 12, 0);
        // days from 2000-01-01 12:00 UT to local noon
        double d = (utc.getTimeInMillis() - 946728000000L) / 86400000.0 - longitude / 360;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double eqt = q / 15 - ra;
        eqt -= 24 * Math.round(eqt / 24);
        double decl = Math.asin(Math.sin(e) * Math.sin(l));
        double lat = Math.toRadians(latitude);

        double dhuhr = 12 + timeZone - longitude / 15 - eqt;
        double rise = hourAngle(0.833, lat, decl);
        double fajr = hourAngle(methodAngles[calcMethod][0], lat, decl);
        double isha = hourAngle(methodAngles[calcMethod][1], lat, decl);
        double asrAltitude = Math.atan(1 / (asrJuristic + Math.tan(Math.abs(lat - decl))));
        double asr = Math.toDegrees(Math.acos((Math.sin(asrAltitude) - Math.sin(lat) * Math.sin(decl))
                / (Math.cos(lat) * Math.cos(decl)))) / 15;

        if (adjustHighLats == AngleBased) {
            // fajr and isha stay within angle/60 of the night
            double night = 24 - 2 * rise;
            fajr = Math.min(Double.isNaN(fajr) ? 24 : fajr, rise + methodAngles[calcMethod][0] / 60 * night);
            isha = Math.min(Double.isNaN(isha) ? 24 : isha, rise + methodAngles[calcMethod][1] / 60 * night);
        }

        double[] times = {dhuhr - fajr, dhuhr - rise, dhuhr, dhuhr + asr, dhuhr + rise, dhuhr + rise, dhuhr + isha};
        String[] result = new String[7];
        for (int i = 0; i < 7; i++) {
            long minutes = Math.round((times[i] + offsets[i] / 60.0) * 60);
            minutes = (minutes % 1440 + 1440) % 1440;
            result[i] = String.format(java.util.Locale.US, timeFormat == Time24 ? "%02d:%02d" : "%d:%02d",
                    timeFormat == Time24 ? minutes / 60 : (minutes / 60 + 11) % 12 + 1, minutes % 60);
        }
        return result;
    }

    /**
     * Hours between noon and the moment the sun stands angle degrees below the horizon.
     */
    private double hourAngle(double angle, double lat, double decl) {
        return Math.toDegrees(Math.acos((-Math.sin(Math.toRadians(angle)) - Math.sin(lat) * Math.sin(decl))
                / (Math.cos(lat) * Math.cos(decl)))) / 15;
    }
}

/*
 * Computes Hijri lunar dates in two ways and fills a seven-day week of Hijri day numbers. One way
 * converts a Gregorian date with the arithmetic Islamic chronology of Joda-Time. The other walks
 * day by day from a reference Hijri date, which is paired with a Gregorian date, through twelve
 * month lengths the caller supplies. The instance holds that reference, the month lengths and
 * three day cursors that the step methods move; getWeekNumbers resets the cursors before stepping
 * outward from a chosen day. A saved_date flag in the default shared preferences chooses which way
 * getWeekNumbers uses, and mGYear == 0 makes the step methods wrap at a fixed 30 days.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Calendar;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

public class OfflineDate {


    /**
     * Returns {year, month, day} in the device's default time zone, with Calendar's zero-based
     * month shifted to 1..12.
     */
    public static int[] getTodayInMiladi() {

        Log.i("OfflineDate", "getTodayInMiladi");

        int todayInMiladi[] = {0, 0, 0};

        Calendar calObj = Calendar.getInstance();

        todayInMiladi[0] = calObj.get(Calendar.YEAR);
        todayInMiladi[1] = (calObj.get(Calendar.MONTH) + 1);
        todayInMiladi[2] = calObj.get(Calendar.DAY_OF_MONTH);

        return todayInMiladi;

    }

    /**
     * Reads today's date from Calendar, rebuilds it as an ISO date and reads the start of that day
     * in the Islamic chronology, returning {year, month 1..12, day}.
     */
    public static int[] getTodayInQamari() {

        Log.i("OfflineDate", "getTodayInQamari");

        int todayInQamari[] = {0, 0, 0};

        ISOChronology isoC = ISOChronology.getInstanceUTC();
        IslamicChronology ic = IslamicChronology.getInstanceUTC();

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        LocalDate ld = new LocalDate(year, month, day, isoC);

        LocalDate ld2 = new LocalDate(ld.toDateTimeAtStartOfDay(), ic);

        todayInQamari[0] = ld2.getYear();
        todayInQamari[1] = ld2.getMonthOfYear();
        todayInQamari[2] = ld2.getDayOfMonth();

        return todayInQamari;

    }

    /**
     * dayInMillis is 24 * 60 * 60 * 1000 = 86,400,000, and it is used as the divisor in both
     * elapsed-day methods.
     */
    private long secondInMillis = 1000;
    private long minuteInMillis = secondInMillis * 60;
    private long hourInMillis = minuteInMillis * 60;
    private long dayInMillis = hourInMillis * 24;

    /**
     * Day-of-month cursor that addDays and subDays move; both constructors set it to today's Hijri
     * day.
     */
    public int todayQamari = 0;

    /**
     * Cursors stepped forward by getNextQamariDay and backward by getPreQamariDay; each starts at
     * today's day, and getWeekNumbers resets both to the chosen day before stepping.
     */
    public int nextQamari = 0;
    public int preQamari = 0;

    /**
     * Lengths of Hijri months 1..12 at indexes 0..11; every walk and step reads month lengths from
     * here.
     */
    public int monthDaysArray[] = new int[12];

    private static int nextDay = 0;
    private static int preDay = 0;

    //para hejri
    private int mHDay;
    private int mHMonth;
    private int mHYear;

    //masi miladi
    private int mGDay;
    private int mGMonth;
    private int mGYear;

    //toole mohe-ha
    private int mMODays;
    private int mSADays;
    private int mRADays;
    private int mRSDays;
    private int mJADays;
    private int mJSDays;
    private int mRAJDays;
    private int mSHDays;
    private int mRAMDays;
    private int mSHADays;
    private int mZIGDays;
    private int mZIHDays;

    Context context;

    /**
     * Takes a reference Hijri date known to fall on the Gregorian date mGDay/mGMonth/mGYear, plus
     * the twelve month lengths, then walks from the reference to today to set the cursors; both
     * months must be 1..12.
     */
    public OfflineDate(Context context, int mHDay, int mHMonth, int mHYear, int mGDay, int mGMonth, int mGYear, int mMODays, int mSADays, int mRADays, int mRSDays, int mJADays, int mJSDays, int mRAJDays, int mSHDays, int mRAMDays, int mSHADays, int mZIGDays, int mZIHDays) {

        this.context = context;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        //rooz e mabnaa
        this.mHDay = mHDay;
        this.mHMonth = mHMonth;
        this.mHYear = mHYear;

        //rooz e gregorian
        this.mGDay = mGDay;
        this.mGMonth = mGMonth;
        this.mGYear = mGYear;

        //rooz haye mohe-ha ra marz kon
        this.monthDaysArray[0] = mMODays;
        this.mMODays = mMODays;


        this.monthDaysArray[1] = mSADays;
        this.mSADays = mSADays;


        this.monthDaysArray[2] = mRADays;
        this.mRADays = mRADays;


        this.monthDaysArray[3] = mRSDays;
        this.mRSDays = mRSDays;


        this.monthDaysArray[4] = mJADays;
        this.mJADays = mJADays;


        this.monthDaysArray[5] = mJSDays;
        this.mJSDays = mJSDays;


        this.monthDaysArray[6] = mRAJDays;
        this.mRAJDays = mRAJDays;


        this.monthDaysArray[7] = mSHDays;
        this.mSHDays = mSHDays;


        this.monthDaysArray[8] = mRAMDays;
        this.mRAMDays = mRAMDays;


        this.monthDaysArray[9] = mSHADays;
        this.mSHADays = mSHADays;


        this.monthDaysArray[10] = mZIGDays;
        this.mZIGDays = mZIGDays;


        this.monthDaysArray[11] = mZIHDays;
        this.mZIHDays = mZIHDays;

        Log.i("OfflineDate", "new instance");


        // Must run after the month lengths and reference fields are stored, since the walk indexes
        // monthDaysArray by mHMonth - 1. Only the resulting day is kept, so mHMonth and mHYear
        // still hold the reference month and year afterward.
        int todayQamari[] = getCurrentQamariDate();

        this.todayQamari = todayQamari[2];
        nextQamari = todayQamari[2];
        preQamari = todayQamari[2];


    }

    SharedPreferences preferences;

    /**
     * Builds an instance with no reference date and all month lengths zero; mGYear stays 0, so the
     * step methods use fixed 30-day months.
     */
    public OfflineDate(Context context) {

        this.context = context;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        //rooz e mabnaa
        this.mHDay = 0;
        this.mHMonth = 0;
        this.mHYear = 0;

        //rooz e gregorian
        this.mGDay = 0;
        this.mGMonth = 0;
        this.mGYear = 0;

        //rooz haye mohe-ha ra marz kon
        this.monthDaysArray[0] = 0;
        this.mMODays = 0;

        this.monthDaysArray[1] = 0;
        this.mSADays = 0;

        this.monthDaysArray[2] = 0;
        this.mRADays = 0;

        this.monthDaysArray[3] = 0;
        this.mRSDays = 0;

        this.monthDaysArray[4] = 0;
        this.mJADays = 0;

        this.monthDaysArray[5] = 0;
        this.mJSDays = 0;

        this.monthDaysArray[6] = 0;
        this.mRAJDays = 0;

        this.monthDaysArray[7] = 0;
        this.mSHDays = 0;

        this.monthDaysArray[8] = 0;
        this.mRAMDays = 0;

        this.monthDaysArray[9] = 0;
        this.mSHADays = 0;

        this.monthDaysArray[10] = 0;
        this.mZIGDays = 0;

        this.monthDaysArray[11] = 0;
        this.mZIHDays = 0;

        // Today's day comes from the Joda-Time conversion, since with no reference date there is
        // nothing to walk from.
        int todayDay = getTodayInQamari()[2];
        preQamari = todayDay;
        nextQamari = todayDay;
        todayQamari = todayDay;

    }

    /**
     * Moves todayQamari forward, carrying whole months by the lengths in monthDaysArray and
     * wrapping month 12 to 1 without touching mHYear; needs mHMonth in 1..12 and positive lengths.
     * For example, day 28 in a 29-day month 3 plus 5 gives 33, then 33 - 29 = 4 in month 4.
     */
    public void addDays(int day) {

        todayQamari = todayQamari + day;

        // mHMonth is 1..12, so its length is at index mHMonth - 1.
        while (todayQamari > monthDaysArray[mHMonth - 1]) {
            todayQamari = todayQamari - monthDaysArray[mHMonth - 1];
            mHMonth = mHMonth + 1;
            if (mHMonth > 12)
                mHMonth = 1;
        }

    }

    /**
     * Moves todayQamari back; each time it reaches 0 or below, mHMonth steps back (1 wraps to 12)
     * and that month's length is added. For example, 3 minus 5 is -2, and with mHMonth 4 and a
     * 30-day month 3 this becomes day 28 of month 3. mHYear is not changed.
     */
    public void subDays(int day) {

        todayQamari = todayQamari - day;

        while (todayQamari <= 0) {

            mHMonth = mHMonth - 1;
            if (mHMonth < 1) {
                mHMonth = 12;
            }

            todayQamari = todayQamari + monthDaysArray[mHMonth - 1];
        }
    }

    /**
     * Counts whole days from the reference Gregorian date to now. set() replaces only the date
     * fields of calendar1, so both instants keep nearly the same clock time and their difference
     * is close to a whole number of days.
     */
    public int getElapsedDay() {

        Log.i("OfflineDate", "getElapsedDay");

        int monthNumber = mGMonth - 1;
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(mGYear, monthNumber, mGDay);
        long datetime1 = calendar1.getTimeInMillis();

        Calendar calendar2 = Calendar.getInstance();
        long datetime2 = calendar2.getTimeInMillis();
        long milliseconds = datetime2 - datetime1;

        // Rounded to whole days, so the hour a daylight-saving change adds or drops between the
        // two dates does not change the count; e.g. 190,800,000 ms (2 days 5 hours) gives 2. A
        // reference date after now gives a negative count.
        return (int) Math.round((double) milliseconds / dayInMillis);
    }

    /**
     * Walks forward one day per elapsed day, rolling to day 1 of the next month once the day
     * reaches the month's length, and from month 12 to month 1 of the next year. A zero or
     * negative count runs no steps and returns the reference date. For example, from day 28 of a
     * 29-day month 9, three days give day 29, then days 1 and 2 of month 10.
     */
    public int[] getCurrentQamariDate() {

        Log.i("OfflineDate", "getCurrentQamariDate");

        int currentQamariDate[] = {0, 0, 0};

        int elapsedDays;

        // zero-based month index
        int month = mHMonth - 1;
        int year = mHYear;
        int day = mHDay;

        int numberDaysInMonth = 0;

        numberDaysInMonth = monthDaysArray[month];

        elapsedDays = getElapsedDay();

        for (int i = 0; i < elapsedDays; i++) {

            if (day >= numberDaysInMonth) {
                day = 1;

                month = month + 1;
                if (month > 11) {
                    month = 0;
                    year = year + 1;
                }

                numberDaysInMonth = monthDaysArray[month];
            } else {
                day = day + 1;
            }
        }

        currentQamariDate[0] = year;
        currentQamariDate[1] = month + 1;
        currentQamariDate[2] = day;

        return currentQamariDate;

    }

    /**
     * Advances nextQamari by one day and returns {mHYear, mHMonth, day}. It changes mHMonth and
     * mHYear when it crosses a month end, so a caller stepping within a fixed month resets mHMonth
     * before each call, as getWeekNumbers does.
     */
    public int[] getNextQamariDay() {

        Log.i("getNextQamariDay", "getNextQamariDay");

        nextQamari++;

        // With no reference date the month is not tracked, and the day simply wraps from 30 to 1.
        if (mGYear == 0) {

            if (nextQamari > 30) {

                nextQamari = 1;
            }

        } else {

            // A value of 0 or below, which getPreQamariDay can leave behind, becomes 12 so that
            // mHMonth - 1 is a valid index.
            if (mHMonth <= 0) {

                mHMonth = 12;

            }

            Log.w("getNextQamariDay", "months day" + (mHMonth) + ": " + monthDaysArray[mHMonth - 1]);

            // Past the month's end the cursor moves to day 1 of the next month: in a 29-day month,
            // 29 steps to 30, which is too large, so the result is day 1.
            if (nextQamari > monthDaysArray[mHMonth - 1]) {

                nextQamari = 1;
                mHMonth++;

                if (mHMonth > 12) {

                    mHMonth = 1;
                    mHYear++;
                }

            }

        }

        return new int[]{mHYear, mHMonth, nextQamari};


    }

    /**
     * Steps preQamari back one day and returns {mHYear, mHMonth, day}. This branch uses mHMonth
     * directly as the array index, unlike getNextQamariDay, and mHYear is never decremented.
     */
    public int[] getPreQamariDay() {

        Log.i("getPreQamariDay", "getPreQamariDay");

        preQamari--;

        // With no reference date the day wraps from 1 to 30.
        if (mGYear == 0) {
            Log.i("getPreQamariDay", "no saved data");


            if (preQamari < 1)

                preQamari = 30;

        } else {

            Log.i("getPreQamariDay", "saved data");

            // 12 maps to 0 so that monthDaysArray[mHMonth] below, including in the log call, stays
            // within 0..11.
            if (mHMonth >= 12)
                mHMonth = 0;

            // On underflow the day becomes the length at the decremented index. For example,
            // mHMonth 5 and preQamari 1 give 0, so mHMonth becomes 4 and preQamari becomes
            // monthDaysArray[4]; from mHMonth 0 the index wraps to 11.
            if (preQamari < 1) {

                mHMonth = mHMonth - 1;
                if (mHMonth >= 0) {

                    Log.i("getPreQamariDay", "mHMonth > 0  " + mHMonth);

                    preQamari = monthDaysArray[mHMonth];

                } else {

                    Log.i("getPreQamariDay", "mHMonth <= 0  " + mHMonth);


                    mHMonth = 11;

                    preQamari = monthDaysArray[mHMonth];
                }

            }

            Log.w("getPreQamariDay", "months day" + (mHMonth) + ": " + monthDaysArray[mHMonth]);

        }

        return new int[]{mHYear, mHMonth, preQamari};


    }

    /**
     * Keeps the caller's array itself, so later changes to it are seen here, while fields such as
     * mMODays keep their old values; the walks need 12 entries.
     */
    public void setMonthDaysArray(int monthDaysArray[]) {
        this.monthDaysArray = monthDaysArray;
    }

    /**
     * Returns the internal array, so writes to it change the lengths this instance uses.
     */
    public int[] getMonthDaysArray() {

        return monthDaysArray;

    }

    public int[] getShanbeWeek(int year, int month, int day) {

        return new int[]{0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Fills seven slots with Hijri day numbers for the week containing the given Gregorian date,
     * where weekDays (0..6) is that date's slot. The chosen day goes in its slot, then later slots
     * come from getNextQamariDay and earlier ones from getPreQamariDay, alternating outward.
     */
    public int[] getWeekNumbers(int year, int month, int day, int weekDays) {

        int[] mHDaysDate = new int[]{0, 0, 0, 0, 0, 0, 0};

        //is there saved data ?
        if (preferences.getBoolean("saved_date", false)) {


            Log.i("OfflineDate", "getWeekNumbers saved data");


            // These are the slots to fill on each side; for weekDays 2, before runs 1 then 0 and
            // after runs 3 to 6.
            int before = weekDays - 1;
            int after = weekDays + 1;

            // Walks from the reference to the given date; the fourth entry tells whether the walk
            // crossed a month boundary.
            int currentQamariDate[] = getCurrentQamariDate(year, month, day);

            // These writes replace the reference Hijri date that getCurrentQamariDate(int, int,
            // int) walks from on later calls, while the mG fields keep the original Gregorian
            // reference.
            mHYear = currentQamariDate[0];
            mHMonth = currentQamariDate[1];
            mHDay = currentQamariDate[2];


            int preMonth = mHMonth;

            preQamari = currentQamariDate[2];
            nextQamari = currentQamariDate[2];
            todayQamari = currentQamariDate[2];
            mHDay = currentQamariDate[2];


            //state = 1 >> new month 1
            //state = 2 >> new month 2
            if (currentQamariDate[3] == 1 || currentQamariDate[3] == 2) {

                // After a crossing, the backward steps start from mHMonth - 1, which
                // getPreQamariDay uses as an array index.
                preMonth = mHMonth - 1;
                if (preMonth < 0) {
                    preMonth = 11;
                }

            }

            //appending today
            mHDaysDate[weekDays] = currentQamariDate[2];


            //appending other days of week
            while (before >= 0 || after <= 6) {

                if (after <= 6) {

                    mHMonth = currentQamariDate[1];
                    mHDaysDate[after] = getNextQamariDay()[2];

                    after++;

                }


                if (before >= 0) {

                    mHMonth = preMonth;
                    mHDaysDate[before] = getPreQamariDay()[2];

                    before--;

                }


            }


        } else {

            Log.i("OfflineDate", "getWeekNumbers - no saved data");


            int before = weekDays - 1;
            int after = weekDays + 1;

            //check ta bebinim emrooz mah-e chand hejri-ye ghamari ast ....

            int currentQamariDate[] = getTodayInQamari(year, month, day);

            mHYear = currentQamariDate[0];
            mHMonth = currentQamariDate[1];
            mHDay = currentQamariDate[2];


            int preMonth = mHMonth;

            preQamari = currentQamariDate[2];
            nextQamari = currentQamariDate[2];
            todayQamari = currentQamariDate[2];
            mHDay = currentQamariDate[2];

            //appending today
            mHDaysDate[weekDays] = currentQamariDate[2];

            //appending other days of week
            while (before >= 0 || after <= 6) {

                if (after <= 6) {

                    // Both directions start from the converted month, which getNextQamariDay reads
                    // as 1..12 and getPreQamariDay as an index.
                    mHMonth = preMonth;
                    mHDaysDate[after] = getNextQamariDay()[2];

                    after++;

                }

                if (before >= 0) {
                    mHMonth = preMonth;
                    mHDaysDate[before] = getPreQamariDay()[2];
                    before--;

                }

            }


        }

        return mHDaysDate;

    }

    /**
     * Walks from the reference toward the given Gregorian date, backward when that date is
     * earlier, and returns {year, month 1..12, day, state}. state is 1 if a forward walk crossed a
     * month end, 2 if a backward walk crossed a month start, and otherwise 0.
     */
    public int[] getCurrentQamariDate(int year, int month, int day) {

        Log.i("OfflineDate", "getCurrentQamariDate with field");

        int currentQamariDate[] = {0, 0, 0, 0};

        int elapsedDays = 0;
        int month1 = mHMonth - 1;

        // wrap to the last month
        month1 = month1 < 0 ? 11 : month1;
        int year1 = mHYear;
        int day1 = mHDay;

        int state = 0;


        int numberDaysInMonth = monthDaysArray[month1];

        Log.i("getCurrentQamariDate", "numberDaysInMonth " + month1 + " : " + monthDaysArray[month1]);


        elapsedDays = getElapsedDay(year, month, day);

        // Zero elapsed days fall to the backward branch, which runs no steps and returns the
        // reference date with state 0.
        if (elapsedDays > 0) {


            int x = Math.abs(elapsedDays);
            for (int i = 0; i < x; i++) {

                if (day1 >= numberDaysInMonth) {

                    day1 = 1;
                    month1 = month1 + 1;
                    if (month1 > 11) {

                        month1 = 0;
                        year1 = year1 + 1;

                    }

                    numberDaysInMonth = monthDaysArray[month1];

                    state = 1;

                } else {

                    day1 = day1 + 1;

                }
            }
        } else {


            // Below day 1 the walk moves to the previous month (month 1 wraps to month 12 of the
            // previous year) and takes its last day. For example, three days back from day 2 of
            // month 5, with a 30-day month 4, give day 1, then days 30 and 29 of month 4.
            int x = Math.abs(elapsedDays);
            for (int i = 0; i < x; i++) {

                if (day1 > 1) {

                    day1 = day1 - 1;

                } else {

                    month1 = month1 - 1;
                    if (month1 < 0) {

                        month1 = 11;
                        year1 = year1 - 1;

                    }

                    day1 = monthDaysArray[month1];

                    state = 2;


                }
            }


        }

        currentQamariDate[0] = year1;
        currentQamariDate[1] = month1 + 1;
        currentQamariDate[2] = day1;
        currentQamariDate[3] = state;

        Log.i("getCurrentQamariDate", "resultmonth: " + month1 + " days: " + monthDaysArray[month1]);

        return currentQamariDate;

    }

    /**
     * Days from the reference Gregorian date to the given one, negative when the given date is
     * earlier. set() changes only date fields, so both calendars keep the current clock time; a
     * target three days after the reference gives 3.
     */
    public int getElapsedDay(int year, int month, int day) {

        Log.i("OfflineDate", "getElapsedDay with field");



        int monthNumber = mGMonth - 1;
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(mGYear, monthNumber, mGDay);
        long datetime1 = calendar1.getTimeInMillis();

        int monthNumber2 = month - 1;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year, monthNumber2, day);
        long datetime2 = calendar2.getTimeInMillis();
        long milliseconds = datetime2 - datetime1;

        // Rounded like getElapsedDay(), so a daylight-saving change between the dates loses no day.
        return (int) Math.round((double) milliseconds / dayInMillis);
    }


    /**
     * Setting the fields on a lenient Calendar and reading them back normalizes out-of-range input
     * before conversion, so month 13 becomes month 1 of the next year and day 0 becomes the last
     * day of the previous month.
     */
    public static int[] getTodayInQamari(int year, int month, int day) {

        Log.i("OfflineDate", "getTodayInQamari with fields");

        int todayInQamari[] = {0, 0, 0};

        ISOChronology isoC = ISOChronology.getInstanceUTC();
        IslamicChronology ic = IslamicChronology.getInstanceUTC();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);


        int year2 = calendar.get(Calendar.YEAR);
        int month2 = calendar.get(Calendar.MONTH) + 1;
        int day2 = calendar.get(Calendar.DAY_OF_MONTH);


        LocalDate ld = new LocalDate(year2, month2, day2, isoC);

        LocalDate ld2 = new LocalDate(ld.toDateTimeAtStartOfDay(), ic);

        todayInQamari[0] = ld2.getYear();
        todayInQamari[1] = ld2.getMonthOfYear();
        todayInQamari[2] = ld2.getDayOfMonth();

        return todayInQamari;

    }

    public int getmHDay() {
        return mHDay;
    }

    public void setmHDay(int mHDay) {
        this.mHDay = mHDay;
    }

    public int getmHMonth() {
        return mHMonth;
    }

    /**
     * getNextQamariDay reads mHMonth as 1..12, getPreQamariDay as a 0..11 index, and the walks
     * subtract 1 from it, so the expected range depends on the next call.
     */
    public void setmHMonth(int mHMonth) {
        this.mHMonth = mHMonth;
    }

    public int getmHYear() {
        return mHYear;
    }

    public void setmHYear(int mHYear) {
        this.mHYear = mHYear;
    }

    public int getmGDay() {
        return mGDay;
    }

    public void setmGDay(int mGDay) {
        this.mGDay = mGDay;
    }

    public int getmGMonth() {
        return mGMonth;
    }

    public void setmGMonth(int mGMonth) {
        this.mGMonth = mGMonth;
    }

    public int getmGYear() {
        return mGYear;
    }

    /**
     * A value of 0 switches getNextQamariDay and getPreQamariDay to fixed 30-day wrapping.
     */
    public void setmGYear(int mGYear) {
        this.mGYear = mGYear;
    }

    public int getmMODays() {
        return mMODays;
    }

    /**
     * Changes only this field, because the walks and steps read monthDaysArray, which keeps what
     * the constructor or setMonthDaysArray stored; the same holds for every month-length setter
     * below.
     */
    public void setmMODays(int mMODays) {
        this.mMODays = mMODays;
    }

    public int getmSADays() {
        return mSADays;
    }

    public void setmSADays(int mSADays) {
        this.mSADays = mSADays;
    }

    public int getmRADays() {
        return mRADays;
    }

    public void setmRADays(int mRADays) {
        this.mRADays = mRADays;
    }

    public int getmRSDays() {
        return mRSDays;
    }

    public void setmRSDays(int mRSDays) {
        this.mRSDays = mRSDays;
    }

    public int getmJADays() {
        return mJADays;
    }

    public void setmJADays(int mJADays) {
        this.mJADays = mJADays;
    }

    public int getmJSDays() {
        return mJSDays;
    }

    public void setmJSDays(int mJSDays) {
        this.mJSDays = mJSDays;
    }

    public int getmRAJDays() {
        return mRAJDays;
    }

    public void setmRAJDays(int mRAJDays) {
        this.mRAJDays = mRAJDays;
    }

    public int getmSHDays() {
        return mSHDays;
    }

    public void setmSHDays(int mSHDays) {
        this.mSHDays = mSHDays;
    }

    public int getmRAMDays() {
        return mRAMDays;
    }

    public void setmRAMDays(int mRAMDays) {
        this.mRAMDays = mRAMDays;
    }

    public int getmSHADays() {
        return mSHADays;
    }

    public void setmSHADays(int mSHADays) {
        this.mSHADays = mSHADays;
    }

    public int getmZIGDays() {
        return mZIGDays;
    }

    public void setmZIGDays(int mZIGDays) {
        this.mZIGDays = mZIGDays;
    }

    public int getmZIHDays() {
        return mZIHDays;
    }

    public void setmZIHDays(int mZIHDays) {
        this.mZIHDays = mZIHDays;
    }
}

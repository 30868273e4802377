/*
 * Works out today's or tomorrow's Islamic lunar date as a [year, month, day] array, shifted by a
 * user-chosen day offset. There are two sources: a reference date with twelve month lengths,
 * fetched as JSON from a web service and saved to SharedPreferences, then read back through
 * OfflineDate; or, when nothing was saved, a joda-time conversion of the device's Gregorian date.
 * The online path must run first to fill the static fields that saveDate writes, and it sets the
 * "saved_date" flag that later switches every offline method to the saved-reference path. Results
 * go into static fields and are also returned, synchronously or through RxJava Flowables.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold only the context and the preference file; the computed dates live in static
 * fields, so every instance reads and overwrites the same values.
 */
public class MafatihDateUtilOld {

    public static final int DATE_RECIVED_MESSAGE=801;
    public static final int DATE_OFFLINE_RECIVED_MESSAGE=802;

    private Context mContext;

    /**
     * Written only by parseDatesFromJSON and read only by saveDate, which stores them as the saved
     * reference Gregorian date.
     */
    public static int gYear,gMonth,gDay;
    /**
     * The last computed lunar date. Whichever method ran last decides what the getters return.
     */
    public static int hYear,hMonth,hDay;

    /**
     * month1 to month12 hold the twelve entries of months_date in order, and saveDate stores them
     * under the twelve per-month "_days" keys in the same order.
     */
    static public int month1,month2,month3,month4,month5,month6,month7
            ,month8,month9,month10,month11,month12;
    private SharedPreferences sharedPreferences;

    /**
     * The "offline_library_pref" file holds the saved reference date and month lengths. The user's
     * day offset is read from a separate file in getUserAddedDay.
     */
    public MafatihDateUtilOld(Context mContext){
        this.mContext=mContext;
        sharedPreferences=mContext.getSharedPreferences("offline_library_pref", Context.MODE_PRIVATE);
    }

    /**
     * The saved-reference path is used if an online fetch ever succeeded, otherwise the joda
     * conversion. In both branches the second call recomputes the static date with the user offset
     * applied, and that value is emitted.
     */
    private void emitTodayOffline(FlowableEmitter<int[]> emitter) {

        if (sharedPreferences.getBoolean("saved_date",false)) {
            computeTodayBasedOnSavedDate();
            addUserDayToDate(getUserAddedDay());
        } else {
            getOfflineDates();
            addUserDayToDateOffline(getUserAddedDay());
        }

        // The fourth element is the current weekday from java.util.Calendar, where Sunday is 1 and
        // Saturday is 7.
        emitter.onNext(new int[]{hYear, hMonth, hDay,java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)});
        emitter.onComplete();

    }

    /**
     * Rebuilds an OfflineDate from the saved preferences, takes its current date, then steps it
     * one day at a time by the offset. A zero offset returns the unshifted date.
     */
    private int[] addUserDayToDate(int useraddedDay){

        // Any key that was never saved reads as 0 here.
        OfflineDate offlineDate=new  OfflineDate(mContext, sharedPreferences.getInt("q_day", 0),sharedPreferences.getInt("q_month", 0),sharedPreferences.getInt("q_year", 0),sharedPreferences.getInt("m_day", 0),sharedPreferences.getInt("m_month", 0),sharedPreferences.getInt("m_year", 0)
                ,sharedPreferences.getInt("moharam_days", 0),sharedPreferences.getInt("safar_days", 0),sharedPreferences.getInt("rabiaval_days", 0),sharedPreferences.getInt("rabisani_days", 0)
                ,sharedPreferences.getInt("jamadiaval_days", 0),sharedPreferences.getInt("jamadisani_days", 0),sharedPreferences.getInt("rajab_days", 0),sharedPreferences.getInt("shaban_days", 0)
                ,sharedPreferences.getInt("ramezan_days", 0),sharedPreferences.getInt("shaval_days", 0),sharedPreferences.getInt("zighade_days", 0),sharedPreferences.getInt("zihaje_days", 0));

        int todayDate[]=offlineDate.getCurrentQamariDate();
        hYear=todayDate[0];
        hMonth=todayDate[1];
        hDay=todayDate[2];

        // The loop works because getNextQamariDay advances todayDate in place, so each pass moves
        // one more day. For example, an offset of 3 applies three single-day steps to the same
        // array.
        if(useraddedDay>0)
        {
            for(int i=0;i<useraddedDay;i++)
            {
                int[] nextDay=getNextQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                hYear=nextDay[0];
                hMonth=nextDay[1];
                hDay=nextDay[2];
            }
        }else if(useraddedDay<0) {
            // Runs once per negative unit: an offset of -2 iterates with i = -2 and -1, stepping
            // back two days.
            for (int i = useraddedDay; i < 0; i++) {
                int[] preDay=getPreQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                hYear=preDay[0];
                hMonth=preDay[1];
                hDay=preDay[2];
            }
        }

        return new int[]{hYear, hMonth, hDay};

    }

    /**
     * Without a saved reference, the offset is applied as Gregorian days before converting, so
     * month lengths come from joda's Islamic calendar rather than from the saved ones.
     */
    private void addUserDayToDateOffline (int userAddedDay){
        int[] todayDate = MafatihDateUtilOld.getTodayInQamari(userAddedDay);
        hYear=todayDate[0];
        hMonth=todayDate[1];
        hDay=todayDate[2];
    }

    /**
     * Same as addUserDayToDate but starts one day later. The first getNextQamariDay returns a new
     * array, and the loop then advances that array in place.
     */
    private int[] addUserDayToTomorrow(int useraddedDay){

        OfflineDate offlineDate=new  OfflineDate(mContext, sharedPreferences.getInt("q_day", 0),sharedPreferences.getInt("q_month", 0),sharedPreferences.getInt("q_year", 0),sharedPreferences.getInt("m_day", 0),sharedPreferences.getInt("m_month", 0),sharedPreferences.getInt("m_year", 0)
                ,sharedPreferences.getInt("moharam_days", 0),sharedPreferences.getInt("safar_days", 0),sharedPreferences.getInt("rabiaval_days", 0),sharedPreferences.getInt("rabisani_days", 0)
                ,sharedPreferences.getInt("jamadiaval_days", 0),sharedPreferences.getInt("jamadisani_days", 0),sharedPreferences.getInt("rajab_days", 0),sharedPreferences.getInt("shaban_days", 0)
                ,sharedPreferences.getInt("ramezan_days", 0),sharedPreferences.getInt("shaval_days", 0),sharedPreferences.getInt("zighade_days", 0),sharedPreferences.getInt("zihaje_days", 0));

        int[] todayDate=getNextQamariDay(offlineDate.getCurrentQamariDate(),sharedPreferences.getInt("m_year", 0),offlineDate);
        hYear=todayDate[0];
        hMonth=todayDate[1];
        hDay=todayDate[2];

        if(useraddedDay>0)
        {
            for(int i=0;i<useraddedDay;i++)
            {
                int[] nextDay=getNextQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                hYear=nextDay[0];
                hMonth=nextDay[1];
                hDay=nextDay[2];
            }
        }else if(useraddedDay<0) {
            for (int i = useraddedDay; i < 0; i++) {
                int[] preDay=getPreQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                hYear=preDay[0];
                hMonth=preDay[1];
                hDay=preDay[2];
            }
        }

        return new int[]{hYear, hMonth, hDay};

    }

    /**
     * Offline tomorrow with the offset: the Gregorian shift is offset plus one day before the joda
     * conversion.
     */
    private void addUserDayToTomorrowOffline (int userAddedDay){
        int[] tomorrowDate = MafatihDateUtilOld.getTomorrowInQamari(userAddedDay);
        hYear=tomorrowDate[0];
        hMonth=tomorrowDate[1];
        hDay=tomorrowDate[2];
    }

    /**
     * Emits at most one item. An exception during the fetch or parse, or a null service response,
     * ends the stream with onError.
     */
    private void emitTodayOnline(FlowableEmitter<int[]> emitter) {
        if (isNetworkAvailable()) {

            boolean isDatesReceived = false;
            try {
                // A JSONException from parseDatesFromJSON is caught here as well and reaches the
                // subscriber through onError.
                isDatesReceived = getDatesFromWebServices();
            } catch (Exception e) {
                emitter.onError(e);
                return;
            }

            if (isDatesReceived) {

                // saveDate must come first. SharedPreferences.apply updates the in-memory values
                // at once, so addUserDayToDate builds its OfflineDate from the just-fetched
                // reference rather than an older one.
                saveDate();
                addUserDayToDate(getUserAddedDay());

                emitter.onNext(new int[]{hYear, hMonth, hDay,java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)});
                emitter.onComplete();

            } else {
                // The error carries no message. Subscribers can only tell that the service
                // returned nothing.
                emitter.onError(new Exception());
            }

        } else {
            // No network: there is no online date, and the stream ends without one.
            emitter.onComplete();
        }
    }

    /**
     * Today's date from the saved reference, with no user offset. The result goes into the static
     * fields and is returned.
     */
    private int[] computeTodayBasedOnSavedDate() {
        OfflineDate offlineDate=new  OfflineDate(mContext, sharedPreferences.getInt("q_day", 0),sharedPreferences.getInt("q_month", 0),sharedPreferences.getInt("q_year", 0),sharedPreferences.getInt("m_day", 0),sharedPreferences.getInt("m_month", 0),sharedPreferences.getInt("m_year", 0)
                ,sharedPreferences.getInt("moharam_days", 0),sharedPreferences.getInt("safar_days", 0),sharedPreferences.getInt("rabiaval_days", 0),sharedPreferences.getInt("rabisani_days", 0)
                ,sharedPreferences.getInt("jamadiaval_days", 0),sharedPreferences.getInt("jamadisani_days", 0),sharedPreferences.getInt("rajab_days", 0),sharedPreferences.getInt("shaban_days", 0)
                ,sharedPreferences.getInt("ramezan_days", 0),sharedPreferences.getInt("shaval_days", 0),sharedPreferences.getInt("zighade_days", 0),sharedPreferences.getInt("zihaje_days", 0));

        int[] todayDate=offlineDate.getCurrentQamariDate();
        hYear=todayDate[0];
        hMonth=todayDate[1];
        hDay=todayDate[2];

        return todayDate;
    }

    /**
     * Tomorrow from the saved reference, with no offset: the current saved-reference date advanced
     * one day by getNextQamariDay.
     */
    private int[] computeTomorrowBasedOnSavedDate (){
        OfflineDate offlineDate=new  OfflineDate(mContext, sharedPreferences.getInt("q_day", 0),sharedPreferences.getInt("q_month", 0),sharedPreferences.getInt("q_year", 0),sharedPreferences.getInt("m_day", 0),sharedPreferences.getInt("m_month", 0),sharedPreferences.getInt("m_year", 0)
                ,sharedPreferences.getInt("moharam_days", 0),sharedPreferences.getInt("safar_days", 0),sharedPreferences.getInt("rabiaval_days", 0),sharedPreferences.getInt("rabisani_days", 0)
                ,sharedPreferences.getInt("jamadiaval_days", 0),sharedPreferences.getInt("jamadisani_days", 0),sharedPreferences.getInt("rajab_days", 0),sharedPreferences.getInt("shaban_days", 0)
                ,sharedPreferences.getInt("ramezan_days", 0),sharedPreferences.getInt("shaval_days", 0),sharedPreferences.getInt("zighade_days", 0),sharedPreferences.getInt("zihaje_days", 0));

        int[] tomorrowDate=getNextQamariDay(offlineDate.getCurrentQamariDate(),sharedPreferences.getInt("m_year", 0),offlineDate);
        hYear=tomorrowDate[0];
        hMonth=tomorrowDate[1];
        hDay=tomorrowDate[2];

        return tomorrowDate;
    }

    /**
     * Fills the static date from the joda conversion of today, with no offset.
     */
    private void getOfflineDates() {
        /*
        Convert today's date to the Islamic calendar with joda
         */
        int[] todayDate = MafatihDateUtilOld.getTodayInQamari();
        hYear=todayDate[0];
        hMonth=todayDate[1];
        hDay=todayDate[2];
    }

    /**
     * Takes the device's local calendar date and converts it, as a UTC start-of-day instant, into
     * joda's Islamic chronology.
     */
    public static int[] getTodayInQamari ()
    {

        int[]result={0,0,0};

        ISOChronology gregorianCalendar = ISOChronology.getInstanceUTC();
        IslamicChronology islamicCalendar = IslamicChronology.getInstanceUTC();
        java.util.Calendar gregorianCalendar1=java.util.Calendar.getInstance();
        // java.util.Calendar months are 0-based, so January (0) becomes joda month 1.
        LocalDate gdate = new LocalDate(gregorianCalendar1.get(java.util.Calendar.YEAR),gregorianCalendar1.get(java.util.Calendar.MONTH)+1, gregorianCalendar1.get(java.util.Calendar.DAY_OF_MONTH), gregorianCalendar);
        // Both chronologies are UTC, so the local date maps to midnight UTC of the same day before
        // conversion. The device's time zone therefore never moves the day.
        LocalDate hdate = new LocalDate(gdate.toDateTimeAtStartOfDay(), islamicCalendar);

        result[0]=hdate.getYear();
        result[1]=hdate.getMonthOfYear();
        result[2]=hdate.getDayOfMonth();

        return result;

    }

    /**
     * Same conversion for the day after the device's current date.
     */
    public static int[] getTomorrowInQamari ()
    {
        int[]result={0,0,0};

        ISOChronology gregorianCalendar = ISOChronology.getInstanceUTC();
        IslamicChronology islamicCalendar = IslamicChronology.getInstanceUTC();
        java.util.Calendar today=java.util.Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the last day of a month becomes the
        // first of the next.
        today.add(java.util.Calendar.DATE,1);
        LocalDate gdate = new LocalDate(today.get(java.util.Calendar.YEAR),today.get(java.util.Calendar.MONTH)+1, today.get(java.util.Calendar.DAY_OF_MONTH), gregorianCalendar);
        LocalDate hdate = new LocalDate(gdate.toDateTimeAtStartOfDay(), islamicCalendar);

        result[0]=hdate.getYear();
        result[1]=hdate.getMonthOfYear();
        result[2]=hdate.getDayOfMonth();

        return result;
    }

    /**
     * A positive value moves forward and a negative one moves back in Gregorian days. For example,
     * -1 converts yesterday; 0 gives the same result as getTodayInQamari().
     */
    public static int[] getTodayInQamari (int additionalDays)
    {

        int[]result={0,0,0};

        ISOChronology gregorianCalendar = ISOChronology.getInstanceUTC();
        IslamicChronology islamicCalendar = IslamicChronology.getInstanceUTC();
        java.util.Calendar gregorianCalendar1=java.util.Calendar.getInstance();
        gregorianCalendar1.add(java.util.Calendar.DATE,additionalDays);
        LocalDate gdate = new LocalDate(gregorianCalendar1.get(java.util.Calendar.YEAR),gregorianCalendar1.get(java.util.Calendar.MONTH)+1, gregorianCalendar1.get(java.util.Calendar.DAY_OF_MONTH), gregorianCalendar);
        LocalDate hdate = new LocalDate(gdate.toDateTimeAtStartOfDay(), islamicCalendar);

        result[0]=hdate.getYear();
        result[1]=hdate.getMonthOfYear();
        result[2]=hdate.getDayOfMonth();

        return result;

    }

    /**
     * Shifts by additionalDays + 1. For example, 2 converts the date three days from now and -1
     * converts today.
     */
    public static int[] getTomorrowInQamari (int additionalDays)
    {
        int[]result={0,0,0};

        ISOChronology gregorianCalendar = ISOChronology.getInstanceUTC();
        IslamicChronology islamicCalendar = IslamicChronology.getInstanceUTC();
        java.util.Calendar today=java.util.Calendar.getInstance();
        today.add(java.util.Calendar.DATE,additionalDays+1);
        LocalDate gdate = new LocalDate(today.get(java.util.Calendar.YEAR),today.get(java.util.Calendar.MONTH)+1, today.get(java.util.Calendar.DAY_OF_MONTH), gregorianCalendar);
        LocalDate hdate = new LocalDate(gdate.toDateTimeAtStartOfDay(), islamicCalendar);

        result[0]=hdate.getYear();
        result[1]=hdate.getMonthOfYear();
        result[2]=hdate.getDayOfMonth();

        return result;
    }

    /**
     * Fills the static date from the joda conversion of tomorrow, with no offset.
     */
    private void getTomorrowOfflineDates() {
        /*
        Convert tomorrow's date to the Islamic calendar with joda
         */
        int[] tomorrowDate = MafatihDateUtilOld.getTomorrowInQamari();
        hYear=tomorrowDate[0];
        hMonth=tomorrowDate[1];
        hDay=tomorrowDate[2];
    }

    /**
     * Missing key or file yields 0, meaning no shift. Positive values move forward and negative
     * ones move back.
     */
    private int getUserAddedDay() {
        return mContext.getSharedPreferences("offline_pref", Context.MODE_PRIVATE).getInt("user_added_day",0);
    }

    /**
     * Persists the values most recently parsed by parseDatesFromJSON. Calling it before a
     * successful parse would store whatever the static fields hold.
     */
    private void saveDate() {
        // Setting this flag makes every later offline call in this class use the saved reference
        // instead of joda.
        sharedPreferences.edit().putBoolean("saved_date", true).apply();

        //miladi
        sharedPreferences.edit().putInt("m_year",gYear).apply();
        sharedPreferences.edit().putInt("m_month",gMonth).apply();
        sharedPreferences.edit().putInt("m_day",gDay).apply();

        //qamari
        sharedPreferences.edit().putInt("q_year",hYear).apply();
        sharedPreferences.edit().putInt("q_month",hMonth).apply();
        sharedPreferences.edit().putInt("q_day",hDay).apply();

        //days
        sharedPreferences.edit().putInt("moharam_days",month1).apply();
        sharedPreferences.edit().putInt("safar_days",month2).apply();
        sharedPreferences.edit().putInt("rabiaval_days",month3).apply();
        sharedPreferences.edit().putInt("rabisani_days",month4).apply();

        sharedPreferences.edit().putInt("jamadiaval_days",month5).apply();
        sharedPreferences.edit().putInt("jamadisani_days",month6).apply();
        sharedPreferences.edit().putInt("rajab_days",month7).apply();
        sharedPreferences.edit().putInt("shaban_days",month8).apply();

        sharedPreferences.edit().putInt("ramezan_days",month9).apply();
        sharedPreferences.edit().putInt("shaval_days",month10).apply();
        sharedPreferences.edit().putInt("zighade_days",month11).apply();
        sharedPreferences.edit().putInt("zihaje_days",month12).apply();

    }

    /**
     * Returns a new array and leaves the static date fields untouched, unlike the other offset
     * methods.
     */
    public int[] addDaysToToday (int additionalDays){

        int[]result=new int[3];

        // Only a saved date gives the reference fields; without one every preference reads as 0.
        if (sharedPreferences.getBoolean("saved_date",false)){

            OfflineDate offlineDate=new  OfflineDate(mContext, sharedPreferences.getInt("q_day", 0),sharedPreferences.getInt("q_month", 0),sharedPreferences.getInt("q_year", 0),sharedPreferences.getInt("m_day", 0),sharedPreferences.getInt("m_month", 0),sharedPreferences.getInt("m_year", 0)
                    ,sharedPreferences.getInt("moharam_days", 0),sharedPreferences.getInt("safar_days", 0),sharedPreferences.getInt("rabiaval_days", 0),sharedPreferences.getInt("rabisani_days", 0)
                    ,sharedPreferences.getInt("jamadiaval_days", 0),sharedPreferences.getInt("jamadisani_days", 0),sharedPreferences.getInt("rajab_days", 0),sharedPreferences.getInt("shaban_days", 0)
                    ,sharedPreferences.getInt("ramezan_days", 0),sharedPreferences.getInt("shaval_days", 0),sharedPreferences.getInt("zighade_days", 0),sharedPreferences.getInt("zihaje_days", 0));

            int todayDate[]=offlineDate.getCurrentQamariDate();
            result[0]=todayDate[0];
            result[1]=todayDate[1];
            result[2]=todayDate[2];

            if(additionalDays>0) {
                // Each call advances todayDate in place, so after the loop result holds the date
                // additionalDays ahead.
                for(int i=0;i<additionalDays;i++)
                {
                    int[] nextDay=getNextQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                    result[0]=nextDay[0];
                    result[1]=nextDay[1];
                    result[2]=nextDay[2];
                }
            } else if (additionalDays<0){
                // Iterates -additionalDays times. For example, -3 runs with i = -3, -2 and -1,
                // three single-day steps back.
                for(int i=additionalDays; i<0;i++)
                {
                    int[] preDay=getPreQamariDay(todayDate,sharedPreferences.getInt("m_year", 0),offlineDate);
                    result[0]=preDay[0];
                    result[1]=preDay[1];
                    result[2]=preDay[2];
                }
            }

        } else {
            // With no saved date, the result comes from the joda conversion shifted by Gregorian
            // days.
            result = MafatihDateUtilOld.getTodayInQamari(additionalDays);
        }

        return result;
    }

    /**
     * Today's date with the user offset, from whichever source the saved flag selects. The static
     * fields are updated too.
     */
    public int[] addUserDayToDateOffline2() {
        boolean hasDateSaved = sharedPreferences.getBoolean("saved_date",false);

        if (hasDateSaved) {
            addUserDayToDate(getUserAddedDay());
        } else {
            addUserDayToDateOffline(getUserAddedDay());
        }

        return new int[]{hYear, hMonth, hDay};
    }

    /**
     * Returns true only when the service call produced a non-null body that parsed without error.
     * Parsing replaces the static g, h and month fields.
     */
    public boolean getDatesFromWebServices () throws JSONException {


        // The date.url system property overrides the built-in default address.
        String url=System.getProperty("date.url", "http://calendar.example/app/webservice/date.php");
        ServiceHandler serviceHandler=new ServiceHandler();
        String result=serviceHandler.makeServiceCall(url, ServiceHandler.GET );

        // Any non-null body is parsed. Malformed or incomplete JSON throws JSONException instead
        // of returning false.
        if(result!=null)
        {

            parseDatesFromJSON(result);
            return true;

        }else
        {
            return false;
        }
    }

    /**
     *
     * @param day This method returns the next day based on current year with month array for current year;
     *            the given array is advanced in place as well
     */
    public int[] getNextQamariDay(int[] day, int m_year, OfflineDate offlineDate) {

        // result aliases the caller's array, so the increment below also changes the caller's
        // data. Callers' loops depend on this.
        int result[]=day;
        result[2]++;

        // A saved reference year of 0 also covers the case where no reference was ever saved.
        if(m_year==0)//zero means ramz
        {
            // In this branch only the day wraps; month and year stay the same. For example, [y, m,
            // 30] becomes [y, m, 1].
            if(result[2]>30)//a month has at most 30 days, so start again from day one
            {
                result[2]=1;
            }

        }else
        {
            // Guards the monthDaysArray index below: month 0 or less is treated as month 12.
            if (result[1] <=0) //this is safty to have a true month in each time link check day of month
                result[1] = 12;

            // monthDaysArray holds the day count for month m at index m-1. For example, with 29
            // days for month 12, [1445, 12, 29] becomes day 30, then month 13, and finally [1446,
            // 1, 1].
            if(result[2]>offlineDate.monthDaysArray[result[1]-1])//this is new month day is more, and should switch month
            {
                result[2]=1;//new month
                result[1]++;//new month

                if(result[1]>12)
                {
                    result[0]++;//add year
                    result[1]=1;//add year and set month to start again
                }

            }

        }

        // Returns a fresh copy; the argument has already been changed in place.
        return new int[]{result[0],result[1],result[2]};

    }

    /**
     *
     * @param day This method returns the pre day based on current year with month array for current year;
     *            the given array is moved back in place as well
     */
    public int[] getPreQamariDay(int[] day, int m_year, OfflineDate offlineDate)  {
        // Aliases the caller's array like getNextQamariDay, so each step moves the caller's date
        // back too.
        int result[]=day;
        result[2]--;

        if(m_year==0)//zero means ramz
        {
            // Only the day wraps, to 30. For example, [y, m, 1] becomes [y, m, 30], with month and
            // year unchanged.
            if(result[2]<1)//before the first day, wrap to day 30
            {
                result[2]=30;
            }
        }else
        {
            // Months above 12 are clamped so the later index m-1 stays within twelve entries.
            if(result[1] >12)
                result[1]=12;

            // Stepping back from day 1 moves to the last day of the previous month. For example,
            // [1445, 3, 1] becomes [1445, 2, n], where n is monthDaysArray[1].
            if(result[2]<1)//this is new month and then the pre month must chose
            {
                result[1]--;

                if(result[1]>0)
                    result[2]=offlineDate.monthDaysArray[result[1]-1]; //we set the prev month
                else
                {
                    // Going back from month 1 reaches month 12 of the previous year. For example,
                    // [1446, 1, 1] becomes [1445, 12, monthDaysArray[11]].
                    result[2]=offlineDate.monthDaysArray[11];
                    result[1]=12;//the last month of the year
                    result[0]--;//and of the year before
                }
            }


        }
        // Fresh copy returned; the argument has already been changed in place.
        return new int[]{result[0],result[1],result[2]};

    }

    /**
     * The work runs on the subscribing thread each time the Flowable is subscribed. It emits one
     * four-element array, then completes.
     */
    public Flowable<int[]> getTodayOffline(){
        return Flowable.create(emitter -> {emitTodayOffline(emitter);}, BackpressureStrategy.BUFFER);
    }

    /**
     * Each subscription repeats the network call and, on success, overwrites the saved reference.
     */
    public Flowable<int[]> getTodayOnline(){
        return Flowable.create(emitter -> emitTodayOnline(emitter), BackpressureStrategy.BUFFER);
    }

    /**
     * Synchronous tomorrow with the user offset, from the saved reference if present, otherwise
     * from joda.
     */
    public int[] getTomorrowOffline() {

        if (sharedPreferences.getBoolean("saved_date",false))  {
            computeTomorrowBasedOnSavedDate();
            addUserDayToTomorrow(getUserAddedDay());
        } else
        {
            getTomorrowOfflineDates();
            addUserDayToTomorrowOffline(getUserAddedDay());
        }

        // The fourth element is the current day of week, taken from the device clock at return
        // time.
        return new int[]{hYear, hMonth, hDay,java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK)};

    }

    /**
     * The three getters return the shared static date left by whichever method last wrote it.
     */
    public int gethDay() {
        return hDay;
    }

    public int gethMonth() {
        return hMonth;
    }

    public int gethYear() {
        return hYear;
    }

    /**
     * Reports true only when an active network exists and is connected. It says nothing about
     * whether the date service itself is reachable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Expects {"dates": {"g_date": [...], "h_date": [...], "months_date": [...]}}. A missing key
     * or a short array throws JSONException, and fields assigned before the failure keep their new
     * values.
     */
    public void parseDatesFromJSON (String jsonStr) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject dates=jsonObject.getJSONObject("dates");

        JSONArray g_date=dates.getJSONArray("g_date");
        JSONArray h_date=dates.getJSONArray("h_date");
        JSONArray months_date=dates.getJSONArray("months_date");

        // Both date arrays are ordered day, month, year: index 0 is the day and index 2 is the
        // year.
        gDay=g_date.getInt(0);
        gMonth=g_date.getInt(1);
        gYear=g_date.getInt(2);

        hDay=h_date.getInt(0);
        hMonth=h_date.getInt(1);
        hYear=h_date.getInt(2);

        // months_date needs at least twelve entries, one per month in order; any entries after the
        // twelfth are ignored.
        month1=months_date.getInt(0);
        month2=months_date.getInt(1);
        month3=months_date.getInt(2);
        month4=months_date.getInt(3);
        month5=months_date.getInt(4);
        month6=months_date.getInt(5);
        month7=months_date.getInt(6);
        month8=months_date.getInt(7);
        month9=months_date.getInt(8);
        month10=months_date.getInt(9);
        month11=months_date.getInt(10);
        month12=months_date.getInt(11);

    }

}

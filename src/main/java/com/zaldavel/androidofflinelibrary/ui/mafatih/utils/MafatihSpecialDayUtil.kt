/*
 * Loads a table of zones with coordinates from a bundled JSON asset once, and tells whether the
 * current local time lies between today's sunrise and sunset. getAMPM finds the entry matching the
 * device zone id, gets PrayTime results for its coordinates, parses them and the current time as
 * times of day, and compares them. getInstance shares one object.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils

import android.content.Context

import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MafatihSpecialDayUtil(context: Context){
    val gson: Gson = Gson()
    var timeZones: Array<MafatihTimeZone> = emptyArray()

    init {
        // Reads the whole asset at construction. The context is used only here and is not kept.
        timeZones = gson.fromJson(context.assets.open("jsons/timezonesDB.json").bufferedReader().use { it.readText() }, Array<MafatihTimeZone>::class.java)
    }

    companion object {
        @Volatile
        private var instance: MafatihSpecialDayUtil? = null

        /**
         * Double-checked locking on the volatile field. Only the first caller's context builds the
         * instance, and later contexts are ignored.
         */
        fun getInstance(context: Context): MafatihSpecialDayUtil{
            return instance ?: synchronized(this) {
                instance ?: MafatihSpecialDayUtil(context).also { instance = it }
            }
        }
    }

    /**
     * Parsing only hours and minutes yields a Date on 1 January 1970, so two results compare
     * purely as times of day.
     */
    private fun getDate(time: String): Date {
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        return sdf.parse(time)!!
    }

    @Throws(ParseException::class)
    private fun getHourMinute(time: String): Array<Int>{
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("HH:mm", Locale.US)
        cal.time = sdf.parse(time)!!
        return arrayOf(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
    }

    private fun getSunRiseSunSet(latitude: Double, longitude: Double): Array<String>{
        val prayTime = PrayTime()
        prayTime.timeFormat = prayTime.Time24
        prayTime.setCalcMethod(prayTime.Custom)
        prayTime.asrJuristic = prayTime.Shafii
        prayTime.adjustHighLats = prayTime.AngleBased
        val offsets = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0)
        prayTime.tune(offsets)
        val cal = Calendar.getInstance()
        cal.time = Date()
        val prayerTimes = prayTime.getPrayerTimes(cal, latitude, longitude, prayTime.timeZone1)
        // getAMPM treats positions 1 and 4 of the PrayTime result as sunrise and sunset.
        return arrayOf(prayerTimes[1], prayerTimes[4])
    }

    data class AMPM(val ampm: String, val tomorrow: Boolean)

    fun getAMPM(context: Context): AMPM?{
        val tz = getInstance(context).getTimeZone()
        if(tz != null) {
            // Throws if the matched entry lacks latitude or longitude.
            val sunRiseSunSet = getSunRiseSunSet(tz.latitude!!, tz.longitude!!)
            val dateHourMinuteSunRise = getDate(sunRiseSunSet[0])
            val dateHourMinuteSunSet = getDate(sunRiseSunSet[1])
            val cal = Calendar.getInstance()
            cal.time = Date()
            // Hour and minute are not zero-padded, for example 9:5, which the lenient parser reads
            // as 09:05.
            val todayDate = getDate("${cal.get(Calendar.HOUR_OF_DAY)}:${cal.get(Calendar.MINUTE)}")
            val todayDate24 = getDate("23:59")
            // With sunrise 06:10 and sunset 18:40: 12:00 gives am; 20:15 gives pm with tomorrow
            // set; and 05:00, exactly 06:10 or exactly 18:40 fall through to the final pm without
            // tomorrow.
            if(todayDate.compareTo(dateHourMinuteSunRise) > 0 && todayDate.compareTo(dateHourMinuteSunSet) < 0){
                //morning
                return AMPM("am", false)
            }
            else if(todayDate.compareTo(dateHourMinuteSunSet) > 0 && todayDate.compareTo(todayDate24) <= 0){
                //evening
                return AMPM("pm", true)
            }
            else if(todayDate.compareTo(todayDate24) > 0 && todayDate.compareTo(dateHourMinuteSunRise) < 0){
                //after midnight till sunrise tomorrow
                return AMPM("pm", false)
            }
            return AMPM("pm", false)
        }
        /**
         * No table entry matches the device zone.
         */
        return null
    }

    /**
     * Returns the first entry whose zone equals the device default time zone id exactly, or null
     * if there is none.
     */
    fun getTimeZone(): MafatihTimeZone? {
        val tz = Calendar.getInstance().timeZone
        val tzName = tz.id
        for (timeZone in timeZones) {
            if(tzName == timeZone.zone)
                return timeZone
        }
        return null
    }
}

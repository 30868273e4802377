/*
 * Holds Arabic-script labels, weekday and Hijri month names, and turns today's device-local
 * Gregorian date into a Joda LocalDate in the Islamic calendar. The arrays are lookup tables to be
 * indexed by calendar fields, and getArabicDate needs no prior setup.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils

import java.util.Calendar

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.chrono.IslamicChronology

class MafatihDateUtil {
    companion object {
        val AMAL_YOM = "\u0627\u0639\u0645\u0627\u0644 \u06cc\u0648\u0645 "
        val AMAL_MAH = "اعمال شهر"
        val ALYOM = "\u0627\u0644\u06cc\u0648\u0645"
        val SHAHR = "شهر"

        private const val SHANBE = "السبت"
        private const val YEKSHANBE = "الأحد"
        private const val DOSHANBE = "الاثنين"
        private const val SESHANBE = "الثلاثاء"
        private const val CHARSHANBE = "الأربعاء"
        private const val PANJSHANBE = "الخميس"
        private const val JOME = "الجمعة"

        /**
         * Sunday comes first, so Calendar.DAY_OF_WEEK minus one gives the index: SUNDAY (1) maps
         * to 0 and Saturday (7) maps to 6.
         */
        val ALL_DAYS = arrayOf("الأحد", "الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة","السبت")

        private const val MOHARAM_MOUNTH = "محرم"
        private const val SAFAR_MOUNTH = "صفر"
        private const val RABIE_AVAL_MOUNTH = "ربيع الاول"
        private const val RABIE_SANI_MOUNTH = "ربيع الثاني"
        private const val JAMADI_AVAL_MOUNTH = "جمادي الاول"
        private const val JAMADI_SANI_MOUNTH = "جمادي الثاني"
        private const val RAJAB_MOUNTH = "رجب"
        private const val SHAABAN_MOUNTH = "شعبان"
        private const val RAMEZAN_MOUNTH = "رمضان"
        private const val SHAVAL_MOUNTH = "شوال"
        private const val ZIGHAADE_MOUNTH = "ذي القعدة"
        private const val ZIHAJE_MOUNTH = "ذي الحجة"

        /**
         * Muharram comes first, so a Joda Islamic monthOfYear (1 to 12) minus one gives the index.
         */
        val ALL_AR_MOUNTH = arrayOf(
            MOHARAM_MOUNTH,
            SAFAR_MOUNTH,
            RABIE_AVAL_MOUNTH,
            RABIE_SANI_MOUNTH,
            JAMADI_AVAL_MOUNTH,
            JAMADI_SANI_MOUNTH,
            RAJAB_MOUNTH,
            SHAABAN_MOUNTH,
            RAMEZAN_MOUNTH,
            SHAVAL_MOUNTH,
            ZIGHAADE_MOUNTH,
            ZIHAJE_MOUNTH
        )

        fun getArabicDate(): LocalDate {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar months start at 0 but Joda months start at 1, so January (0) becomes 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Builds the local day at 01:00 in the ISO chronology, then reads that same instant in
            // the Islamic chronology. The null zone means the default zone, and the leap years
            // follow the 15-based pattern. Only the field values change, not the moment.
            val hijriDate = DateTime(year, month, day, 1, 0, 0, 0)
                .withChronology(IslamicChronology.getInstance(null, IslamicChronology.LEAP_YEAR_15_BASED))

            return hijriDate.toLocalDate()
        }
    }
}

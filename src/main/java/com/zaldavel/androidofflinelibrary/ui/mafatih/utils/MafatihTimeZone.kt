/*
 * Gson target for one timezones JSON entry. Each field is filled from the key in its
 * SerializedName and stays null when that key is absent. The zone and the coordinates drive the
 * sunrise and sunset lookup.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.utils

import com.google.gson.annotations.SerializedName

class MafatihTimeZone {
    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("zone")
    var zone: String? = null

    override fun toString(): String {
        return "MafatihTimeZone(countryCode=$countryCode, latitude=$latitude, longitude=$longitude, comments=$comments, zone=$zone)"
    }
}

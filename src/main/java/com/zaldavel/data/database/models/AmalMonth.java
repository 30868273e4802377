package com.zaldavel.data.database.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AmalMonth extends BaseModel {

    int id;
    int day;
    int month;
    String link;
    String title;
    String ampm;

    public String getAMPM() {
        return ampm;
    }

    public Integer getDay() {
        return day;
    }

    /**
     * Prepends the OEBPS/Text/ folder to the stored link; the field keeps the stored value.
     */
    public String getLink() {
        return "OEBPS/Text/" + link;
    }

    public Integer getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }
}

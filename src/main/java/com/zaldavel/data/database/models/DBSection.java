/*
 * Holds one row of sections_list: a book's name and file name plus one section's name and URI.
 * Fields are package-private so the adapter here reads and writes them directly, and id has no
 * setter, staying 0 until the adapter assigns it.
 */
package com.zaldavel.data.database.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DBSection extends BaseModel {


    int id;

    String bookName;

    String bookFileName;

    String sectionName;

    String sectionUri;

    public DBSection() {

    }

    public DBSection(String bookName, String bookFileName, String sectionName, String sectionUri) {
        this.bookName = bookName;
        this.bookFileName = bookFileName;
        this.sectionName = sectionName;
        this.sectionUri = sectionUri;
    }

    public String getBookFileName() {
        return bookFileName;
    }

    public String getBookName() {
        return bookName;
    }

    public int getId() {
        return id;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionUri() {
        return sectionUri;
    }

}

/*
 * Holds one saved bookmark: the book's path and name plus a navigation label and path. The adapter
 * maps each field to a column of the same name and fills id, which stays 0 until the object is
 * stored or loaded.
 */
package com.zaldavel.data.database.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class TreeBookmark extends BaseModel {

    int id;

    String bookPath;

    String bookName;

    String navLabel;

    String navPath;

    public TreeBookmark() {

    }

    public TreeBookmark(String bookPath, String bookName, String navLabel, String navPath) {
        this.bookPath = bookPath;
        this.bookName = bookName;
        this.navLabel = navLabel;
        this.navPath = navPath;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPath() {
        return bookPath;
    }

    public int getId() {
        return id;
    }

    public String getNavLabel() {
        return navLabel;
    }

    public String getNavPath() {
        return navPath;
    }
}

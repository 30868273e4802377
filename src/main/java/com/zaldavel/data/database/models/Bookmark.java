/*
 * Database model for a reading position in a book: its path, name, navigation index, scroll
 * percent and an optional first word. On save, the raw path moves into fileName and bookPath is
 * replaced by the path's hash code as text. DataRepositoryImpl queries and deletes bookmarks by
 * that hashed form.
 */
package com.zaldavel.data.database.models;

import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Bookmark extends BaseModel {

    int id;

    String fileName;
    String bookPath;
    String bookName;
    int navIndex;
    float scrollPercent;
    @Nullable
    String firstWord;

    public Bookmark() {
    }

    /**
     * fileName stays null, so the first save treats bookPath as a raw path and hashes it.
     */
    public Bookmark(String bookPath, String bookName, int navIndex, float scrollPercent, String firstWord) {
        this.bookPath = bookPath;
        this.bookName = bookName;
        this.navIndex = navIndex;
        this.scrollPercent = scrollPercent;
        this.firstWord = firstWord;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPath() {
        return bookPath;
    }

    public String getFileName() {
        return fileName;
    }

    @Nullable
    public String getFirstWord() {
        return firstWord;
    }

    public int getId() {
        return id;
    }

    public int getNavIndex() {
        return navIndex;
    }

    public float getScrollPercent() {
        return scrollPercent;
    }

    @Override
    public boolean save() {
        // Order matters: fileName must copy the raw path before bookPath is overwritten. For
        // example, a path whose hash is -1234 is stored as "-1234". A null bookPath throws here.
        // A bookmark saved before already holds its path's hash and keeps both fields.
        if (fileName == null || !bookPath.equals(String.valueOf(fileName.hashCode()))) {
            fileName = bookPath;
            bookPath = String.valueOf(bookPath.hashCode());
        }
        return super.save();
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    /**
     * Setting a new raw path makes the next save hash it again, because it no longer equals the
     * hash of fileName. Setting the stored hash keeps the saved pair unchanged.
     */
    public void setBookPath(String path) {
        bookPath = path;
    }

    @Override
    public String toString() {
        return "Bookmark{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", bookPath='" + bookPath + '\'' +
                ", bookName='" + bookName + '\'' +
                ", navIndex=" + navIndex +
                ", scrollPercent=" + scrollPercent +
                ", firstWord='" + firstWord + '\'' +
                '}';
    }
}

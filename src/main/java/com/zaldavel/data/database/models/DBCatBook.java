/*
 * Holds one row of the book list as package-private fields, which DBCatBook_Table reads and writes
 * directly, and exposes them through getters. getDomainModel copies the row into a CatBook for the
 * domain layer. toString prints every field, with the cover bytes shown element by element.
 */
package com.zaldavel.data.database.models;

import com.zaldavel.domain.entity.CatBook;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;

public class DBCatBook extends BaseModel {

    /**
     * Package-private so the table adapter in this package can set it without a setter; as an int
     * field it stays 0 until a load or insert sets it.
     */
    int id;

    int catId;

    String bookPath;

    String bookName;

    String bookAuthor;

    String bookCover;

    String bookStyle;

    String bookField1;

    String bookField2;

    String bookField3;

    String bookField4;

    String bookField5;

    /**
     * getCover returns this same array object, so callers can change its bytes in place.
     */
    byte[] cover;

    public String getBookAuthor() {
        return bookAuthor;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookField1() {
        return bookField1;
    }

    public String getBookField2() {
        return bookField2;
    }

    public String getBookField3() {
        return bookField3;
    }

    public String getBookField4() {
        return bookField4;
    }

    public String getBookField5() {
        return bookField5;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPath() {
        return bookPath;
    }

    public String getBookStyle() {
        return bookStyle;
    }

    public int getCatId() {
        return catId;
    }

    public byte[] getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // Arrays.toString lists the bytes one by one and prints "null" when cover is null.
        return "DBCatBook{" +
                "id=" + id +
                ", catId=" + catId +
                ", bookPath='" + bookPath + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookCover='" + bookCover + '\'' +
                ", bookStyle='" + bookStyle + '\'' +
                ", bookField1='" + bookField1 + '\'' +
                ", bookField2='" + bookField2 + '\'' +
                ", bookField3='" + bookField3 + '\'' +
                ", bookField4='" + bookField4 + '\'' +
                ", bookField5='" + bookField5 + '\'' +
                ", cover=" + Arrays.toString(cover) +
                '}';
    }

    public CatBook getDomainModel() {
        // The argument order must follow CatBook's constructor: id, catId, path, name, author,
        // cover path, style, then the five extra fields. The cover byte array is not passed.
        return new CatBook(id, catId, bookPath, bookName, bookAuthor, bookCover, bookStyle, bookField1, bookField2, bookField3, bookField4, bookField5);
    }
}

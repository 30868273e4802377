/*
 * Holds one book row and moves it between components as a Parcelable: writeToParcel writes two
 * ints and then ten strings, and the Parcel constructor reads them back in the same order through
 * the main constructor.
 */
package com.zaldavel.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book of the book_list database. The cover image is read from the book later, so it is not
 * parcelled.
 */
public class CatBook implements Parcelable {

    private int id;
    private int catId;
    private String bookPath;
    private String bookName;
    private String bookAuthor;
    private String bookCover;
    private String bookStyle;
    private String bookField1;
    private String bookField2;
    private String bookField3;
    private String bookField4;
    private String bookField5;
    /**
     * Raw cover bytes, null until setCover is called; they are not written to the parcel, so an
     * unparcelled copy has no cover.
     */
    private byte[] cover;

    public CatBook(int id, int catId, String bookPath, String bookName, String bookAuthor, String bookCover, String bookStyle,
                   String bookField1, String bookField2, String bookField3, String bookField4, String bookField5) {
        this.id = id;
        this.catId = catId;
        this.bookPath = bookPath;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookCover = bookCover;
        this.bookStyle = bookStyle;
        this.bookField1 = bookField1;
        this.bookField2 = bookField2;
        this.bookField3 = bookField3;
        this.bookField4 = bookField4;
        this.bookField5 = bookField5;
    }

    /**
     * Java evaluates the arguments left to right, so the reads happen in writeToParcel order; a
     * new field must go in the same position in both places.
     */
    protected CatBook(Parcel in) {
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * Parcelable unmarshalling looks up this static CREATOR field by name to rebuild single
     * instances and arrays.
     */
    public static final Creator<CatBook> CREATOR = new Creator<CatBook>() {
        @Override
        public CatBook createFromParcel(Parcel in) {
            return new CatBook(in);
        }

        @Override
        public CatBook[] newArray(int size) {
            return new CatBook[size];
        }
    };

    /**
     * flags is ignored; this order is the contract with the Parcel constructor, with bookPath as
     * the first string and bookField5 as the last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(catId);
        dest.writeString(bookPath);
        dest.writeString(bookName);
        dest.writeString(bookAuthor);
        dest.writeString(bookCover);
        dest.writeString(bookStyle);
        dest.writeString(bookField1);
        dest.writeString(bookField2);
        dest.writeString(bookField3);
        dest.writeString(bookField4);
        dest.writeString(bookField5);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    public String getBookPath() {
        return bookPath;
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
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

    /**
     * Returns the stored array itself, so changes the caller makes show up in this book.
     */
    public byte[] getCover() {
        return cover;
    }

    /**
     * Keeps the passed array without copying it.
     */
    public void setCover(byte[] cover) {
        this.cover = cover;
    }
}

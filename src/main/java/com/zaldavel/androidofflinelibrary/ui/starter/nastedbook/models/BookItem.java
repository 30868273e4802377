/*
 * Holds one book's descriptive strings plus the category names split out of a single delimited
 * string. The split happens once in the constructor and the resulting array is returned by
 * getBooksList().
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.models;

public class BookItem {
    private String cover;
    private String bookName;
    private String author;
    private String virayesh;
    private String year;
    /**
     * The delimiter contains no regex metacharacters, so split treats it literally.
     */
    private final String separator = "__,__";
    private String[] booksList;

    public BookItem(String bookName, String author, String virayesh, String year, String cover, String categories) {
        this.bookName = bookName;
        this.author = author;
        this.virayesh = virayesh;
        this.year = year;
        this.cover = cover;
        // For example, "a__,__b" becomes ["a", "b"], and trailing empty pieces are dropped. A null
        // categories argument throws here because split is called on it.
        booksList = categories.split(separator);
    }

    public String getAuthor() {
        return author;
    }

    public String getBookName() {
        return bookName;
    }

    public String[] getBooksList() {
        return booksList;
    }

    public String getCover() {
        return cover;
    }

    public String getVirayesh() {
        return virayesh;
    }

    public String getYear() {
        return year;
    }

    public String getSeparator() {
        return separator;
    }
}

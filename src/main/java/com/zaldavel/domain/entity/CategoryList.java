/*
 * Groups one category's fields with the CatBook list that belongs to it; that list object stays
 * shared with whoever built it.
 */
package com.zaldavel.domain.entity;

import java.util.ArrayList;

/**
 * A category of the book_list database with its books.
 */
public class CategoryList {

    private int id;
    private String categoryName;
    private String catCover;
    private String catField1;
    private String catField2;
    private String catField3;
    private String catField4;
    private String catField5;
    private ArrayList<CatBook> books;

    /**
     * The books list is stored as passed, not copied, and it must be non-null for addBook to work.
     */
    public CategoryList(int id, String categoryName, String catCover, String catField1, String catField2,
                        String catField3, String catField4, String catField5, ArrayList<CatBook> books) {
        this.id = id;
        this.categoryName = categoryName;
        this.catCover = catCover;
        this.catField1 = catField1;
        this.catField2 = catField2;
        this.catField3 = catField3;
        this.catField4 = catField4;
        this.catField5 = catField5;
        this.books = books;
    }

    /**
     * Appends to the same list that getBooks returns and the constructor's caller holds, so all
     * three see the new book.
     */
    public void addBook(CatBook book) {
        books.add(book);
    }

    /**
     * The live list, not a copy.
     */
    public ArrayList<CatBook> getBooks() {
        return books;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCatCover() {
        return catCover;
    }

    public String getCatField1() {
        return catField1;
    }

    public String getCatField2() {
        return catField2;
    }

    public String getCatField3() {
        return catField3;
    }

    public String getCatField4() {
        return catField4;
    }

    public String getCatField5() {
        return catField5;
    }
}

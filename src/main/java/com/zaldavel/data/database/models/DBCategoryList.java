/*
 * Holds one category row as package-private fields with getters, plus an in-memory list of CatBook
 * entries that starts empty. getDomainModel builds a CategoryList from these fields and that list.
 * toString prints every field, including each book through its own toString.
 */
package com.zaldavel.data.database.models;

import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.domain.entity.CategoryList;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

public class DBCategoryList extends BaseModel {

    int id;

    String categoryName;

    String catCover;

    String catField1;

    String catField2;

    String catField3;

    String catField4;

    String catField5;

    /**
     * Starts as an empty list, never null at construction. getBooks returns this same list, so
     * anything a caller adds to it also shows up in what getDomainModel passes on.
     */
    ArrayList<CatBook> books = new ArrayList<>();

    public ArrayList<CatBook> getBooks() {
        return books;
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

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return "DBCategoryList{" +
                "id=" + id +
                ", categoryName='" + categoryName + '\'' +
                ", catCover='" + catCover + '\'' +
                ", catField1='" + catField1 + '\'' +
                ", catField2='" + catField2 + '\'' +
                ", catField3='" + catField3 + '\'' +
                ", catField4='" + catField4 + '\'' +
                ", catField5='" + catField5 + '\'' +
                ", books=" + books +
                '}';
    }

    public CategoryList getDomainModel() {
        // The books list is passed as this object's own reference, not as a copy.
        return new CategoryList(
                id, categoryName, catCover, catField1, catField2,
                catField3, catField4, catField5, books);
    }
}

/*
 * Bundles one search term with the list of matches found for it and a count of those matches.
 */
package com.zaldavel.androidofflinelibrary.ui.search.holders;

import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;

import java.util.ArrayList;

public class SearchEventHolder {

    private int searchCount = 0;
    private String searchWord;
    private ArrayList<SearchInfoHolder> searchInfoHolders;

    public SearchEventHolder(String searchWord, ArrayList<SearchInfoHolder> searchInfoHolders) {
        this.searchWord = searchWord;
        this.searchInfoHolders = searchInfoHolders;
        // A null list leaves the count at 0, and a list of 3 matches gives 3. The count is read
        // only here, so setSearchInfoHolders leaves it as it was and only setSearchCount changes
        // it afterwards.
        if (searchInfoHolders != null) {
            this.searchCount = searchInfoHolders.size();
        }
    }

    public int getSearchCount() {
        return searchCount;
    }

    public ArrayList<SearchInfoHolder> getSearchInfoHolders() {
        return searchInfoHolders;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setSearchInfoHolders(ArrayList<SearchInfoHolder> searchInfoHolders) {
        this.searchInfoHolders = searchInfoHolders;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}

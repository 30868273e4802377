/*
 * Keeps search results in one process-wide instance: a single external result, and an internal
 * result held as a one-entry map from a key to its SearchEventHolder. getInstance creates the
 * instance on its first call. setInternalResult replaces any earlier internal entry and empties
 * its list first. clearSearchResult empties and drops both results.
 */
package com.zaldavel.androidofflinelibrary.ui.search.holders;

import java.util.HashMap;

public class SearchResultHolder {

    private static SearchResultHolder instance;
    private SearchEventHolder externalResult;
    private HashMap<String, SearchEventHolder> internalResult;

    private void clearExternalSearchResult() {
        // The list is cleared before it is detached, so any caller still holding it through
        // getSearchInfoHolders also sees it empty.
        if (this.externalResult != null && this.externalResult.getSearchInfoHolders() != null) {
            this.externalResult.getSearchInfoHolders().clear();
            this.externalResult.setSearchInfoHolders(null);
            this.externalResult = null;
        }
    }

    private void clearInternalSearchResult() {
        // Reads the map's first key, which is its only key, because setInternalResult always
        // builds a fresh map with exactly one entry.
        if (this.internalResult != null && this.internalResult.keySet().toArray()[0] != null) {
            String key = (String) this.internalResult.keySet().toArray()[0];
            if (this.internalResult.get(key).getSearchInfoHolders() != null)
                this.internalResult.get(key).getSearchInfoHolders().clear();
            this.internalResult.get(key).setSearchInfoHolders(null);
            this.internalResult = null;
        }
    }

    public static SearchResultHolder getInstance() {
        if (instance == null) {
            instance = new SearchResultHolder();
        }
        return instance;
    }

    public void clearSearchResult() {
        clearExternalSearchResult();
        clearInternalSearchResult();
    }

    public SearchEventHolder getExternalResult() {
        if (externalResult == null) {
            return null;
        }
        return externalResult;
    }

    /**
     * Returns null when nothing is stored or when the key differs from the one stored.
     */
    public SearchEventHolder getInternalResult(String key) {
        if (internalResult == null) {
            return null;
        }
        return internalResult.get(key);
    }

    public void setExternalResult(SearchEventHolder externalResult) {
        this.externalResult = externalResult;
    }

    public void setInternalResult(String key, SearchEventHolder value) {
        if (this.internalResult != null) {
            clearInternalSearchResult();
        }
        // Capacity 1 because the map only ever holds this one key.
        this.internalResult = new HashMap<>(1);
        this.internalResult.put(key, value);
    }
}

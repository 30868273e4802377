package com.zaldavel.fineepublib.epubviewer.epub;

/**
 * Dublin Core fields of the package document.
 */
public class Metadata {

    String title;
    String creator;

    public String getTitle() {
        return title;
    }
}

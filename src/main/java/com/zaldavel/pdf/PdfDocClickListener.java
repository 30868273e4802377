/*
 * Empty marker type with no methods, passed into PdfHandler's reader-view creation.
 */
package com.zaldavel.pdf;

public interface PdfDocClickListener {
}

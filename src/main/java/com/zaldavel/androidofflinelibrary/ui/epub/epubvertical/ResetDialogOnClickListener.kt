/*
 * A single shared dialog click listener that does nothing for any button.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical

import android.content.DialogInterface

object ResetDialogOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}

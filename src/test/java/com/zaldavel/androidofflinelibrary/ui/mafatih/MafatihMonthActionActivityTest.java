/*
 * Opens the month screen through EXTRA_MONTH_NUMBER and checks its tree. For month 7, a tap on the
 * heading opens nothing and a tap on a leaf starts the reader on page 121 of the book. Months 4
 * and 5 show an empty layout.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0.MafatihFragmentTab0Test;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MafatihMonthActionActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start and resume, so the tree is built before the test reads
     * month_layout.
     */
    private MafatihMonthActionActivity start(int month) {
        Intent intent = new Intent(ctx, MafatihMonthActionActivity.class).putExtra("EXTRA_MONTH_NUMBER", month);
        return Robolectric.buildActivity(MafatihMonthActionActivity.class, intent).setup().get();
    }

    @Test
    public void rajabTreeOpensLeafPage() {
        MafatihMonthActionActivity activity = start(7);
        ViewGroup layout = activity.findViewById(R.id.month_layout);
        // a heading opens nothing, a leaf opens its page in the reader
        MafatihFragmentTab0Test.click(layout, "شهر رجب");
        MafatihFragmentTab0Test.click(layout, "فضل شهر رجب");
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The reader gets the bundled book's address from FileManager and the page path as
        // last_page.
        assertEquals(new FileManager(ctx).getBookAddress("mafatih.epub"), page.getStringExtra("book_address"));
        assertEquals("OEBPS/Text/121.xhtml", page.getStringExtra("last_page"));
        // Only one activity was started, so the heading tap above started none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void monthsFourAndFiveHaveNoTree() {
        assertEquals(0, ((ViewGroup) start(4).findViewById(R.id.month_layout)).getChildCount());
        assertEquals(0, ((ViewGroup) start(5).findViewById(R.id.month_layout)).getChildCount());
    }
}

package com.zaldavel.androidofflinelibrary.ui.epub.oldviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.Search;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EpubViewerSearchTest {
    private EpubViewerActivity viewer;

    private ListView search(String word) throws Exception {
        viewer.findViewById(R.id.search_button).performClick();
        ((EditText) viewer.findViewById(R.id.innerSearchBox)).setText(word);
        viewer.findViewById(R.id.search_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search runs on its own thread pool; its hits reach the list in batches a second apart.
        Field pool = Search.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        assertTrue(((ExecutorService) pool.get(viewer.searchTask)).awaitTermination(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog.findViewById(R.id.search_result);
    }

    @Test
    public void listsPagesWithTheWordAndShowsTheTappedOne() throws Exception {
        FileManager files = new FileManager(RuntimeEnvironment.getApplication());
        CopyUtil.copyBooksToDoc(RuntimeEnvironment.getApplication(), files);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpubViewerActivity.class);
        intent.putExtra("book_address", files.getBookAddress("mafatih.epub"));
        intent.putExtra("last_page", "OEBPS/Text/1.xhtml");
        viewer = Robolectric.buildActivity(EpubViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int bare = search("على").getCount();
        // The page text is searched without its marks, so the word typed with them finds the same.
        ListView hits = search("عَلَى");
        assertEquals(bare, hits.getCount());
        // Hits in page order: pages 2, 5, 7, then 10.
        assertEquals("10", ((TextView) hits.getAdapter().getView(3, null, hits).findViewById(R.id.pageNumber)).getText().toString());
        shadowOf(hits).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, ((SeekBar) viewer.findViewById(R.id.pageSeekBar)).getProgress());

        // A word whose text carries a sukun (وَالْحَمْدُ on page 2) is found too.
        hits = search("الحمد");
        assertEquals("2", ((TextView) hits.getAdapter().getView(0, null, hits).findViewById(R.id.pageNumber)).getText().toString());
        shadowOf(hits).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((SeekBar) viewer.findViewById(R.id.pageSeekBar)).getProgress());

        // A word of Latin letters, which the cleaner strips whole, finds nothing in the Arabic pages.
        assertEquals(0, search("Allah").getCount());
        // The result bar: the second button right of the first, the count left of the close button.
        ViewGroup main = viewer.findViewById(R.id.mainViewer), bar = (ViewGroup) main.getChildAt(main.getChildCount() - 1);
        bar.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 800, 100);
        assertEquals(bar.getChildAt(0).getRight(), bar.getChildAt(1).getLeft());
        assertEquals(bar.getChildAt(2).getLeft(), bar.getChildAt(3).getRight());
    }
}

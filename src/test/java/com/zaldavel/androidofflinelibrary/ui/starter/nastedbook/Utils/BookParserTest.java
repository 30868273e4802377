/*
 * Parses one EPUB and one PDF through BookParser.getBookInfo and checks that the book's name,
 * author and cover bytes are filled from each file.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldavel.domain.entity.CatBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class BookParserTest {

    /**
     * Wraps a path in an otherwise blank CatBook and passes the same last three arguments for both
     * files; paths are relative to the working directory of the test run.
     */
    private static CatBook parse(String path) throws IOException {
        CatBook book = new CatBook(0, 0, path, "", "", "", "", "", "", "", "", "");
        return BookParser.getBookInfo(RuntimeEnvironment.getApplication(), book, null, 30, 20);
    }

    @Test
    public void fillsNameAuthorAndCoverFromEpubAndPdf() throws IOException {
        CatBook epub = parse("src/main/assets/books/mafatih.epub");
        assertEquals("كتاب الأدعية والزيارات", epub.getBookName());
        assertEquals("جامع الأدعية", epub.getBookAuthor());
        // 0x89 is the first byte of the PNG signature, so each cover was produced as PNG data.
        assertEquals((byte) 0x89, epub.getCover()[0]);

        CatBook pdf = parse("src/test/resources/tiny.pdf");
        assertEquals("Tiny Book", pdf.getBookName());
        assertEquals("Test Author", pdf.getBookAuthor());
        assertEquals((byte) 0x89, pdf.getCover()[0]);
    }
}

/*
 * Builds a small EPUB zip in a temporary folder and checks how Book and JSBook read it: URL and
 * resource-name conversion, metadata, spine order and neighbours, the contents as a flat list and
 * as a tree, resource fetching, and chapter HTML with injected classes, stylesheet and script.
 * setUp gives each test a new file and Book. makeEpub is static so the web view test can load the
 * same book. Resource URLs come from Book.resourceName2Url, so every comparison uses the same host
 * and form the book produces.
 */
package com.zaldavel.fineepublib.epubviewer;

import android.net.Uri;

import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.TableOfContents;
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BookTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String path;
    private Book book;

    /**
     * A two-chapter book: spine order differs from manifest order, chapter 2 is nested under 1 in
     * the contents, and the NCX names a DTD that must not be fetched.
     */
    static String makeEpub(File dir) throws IOException {
        File file = new File(dir, "t.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The container points to OEBPS/content.opf; manifest hrefs are relative to OEBPS, so
            // Text/1.xhtml appears as OEBPS/Text/1.xhtml in the checks.
            put(zip, "META-INF/container.xml", "<container xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
            // The cover meta names manifest id c, the PNG under Images; the spine lists x1 before
            // x2 while the manifest lists x2 first.
            put(zip, "OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                    + "<metadata><dc:title>Doa</dc:title><dc:creator>Qomi</dc:creator><meta name=\"cover\" content=\"c\"/></metadata><manifest>"
                    + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                    + "<item id=\"x2.xhtml\" href=\"Text/2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"x1.xhtml\" href=\"Text/1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"c\" href=\"Images/c.png\" media-type=\"image/png\"/></manifest>"
                    + "<spine toc=\"ncx\"><itemref idref=\"x1.xhtml\"/><itemref idref=\"x2.xhtml\"/></spine></package>");
            // The second navPoint sits inside the first and points at the h2 fragment of chapter
            // 2.
            put(zip, "OEBPS/toc.ncx", "<!DOCTYPE ncx PUBLIC \"-//NISO//DTD ncx 2005-1//EN\" \"http://www.daisy.org/z3986/2005/ncx-2005-1.dtd\">"
                    + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\"><navMap>"
                    + "<navPoint id=\"n1\" playOrder=\"1\"><navLabel><text>One</text></navLabel><content src=\"Text/1.xhtml\"/>"
                    + "<navPoint id=\"n2\" playOrder=\"2\"><navLabel><text>Two</text></navLabel><content src=\"Text/2.xhtml#h2\"/>"
                    + "</navPoint></navPoint></navMap></ncx>");
            // Chapter 1 has a body class c and a title; chapter 2 has an empty head and a bare
            // body, so both forms are covered when classes are injected.
            put(zip, "OEBPS/Text/1.xhtml", "<html><head><title>1</title></head><body class=\"c\"><p>a</p></body></html>");
            put(zip, "OEBPS/Text/2.xhtml", "<html><head></head><body><h2 id=\"h2\">b</h2></body></html>");
            // The cover's bytes are the text png, read back in fetchesResourcesOrNull.
            put(zip, "OEBPS/Images/c.png", "png");
        }
        return file.getPath();
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        // putNextEntry closes any entry still open, so entries need no explicit close; closing the
        // zip in the try block finishes the archive.
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes("UTF-8"));
    }

    private static Uri url(String name) {
        return Book.resourceName2Url(name);
    }

    @Before
    public void setUp() throws IOException {
        path = makeEpub(tmp.getRoot());
        book = new Book(path);
    }

    @Test
    public void convertsPathsAndUrls() {
        Uri url = url("OEBPS/Text/12.xhtml#h2");
        assertEquals("https://epub.book/OEBPS/Text/12.xhtml#h2", url.toString());
        assertEquals("OEBPS/Text/12.xhtml", Book.url2ResourceName(url));
        assertEquals("OEBPS/Text/a b.xhtml", Book.url2ResourceName(url("OEBPS/Text/a b.xhtml")));
    }

    @Test
    public void readsMetadataAndSpineWithNeighbours() {
        assertEquals("Doa", book.getMetadata().getTitle());
        assertEquals("Doa", book.getBookName());
        assertEquals("Qomi", book.getBookAuthor());
        // Two spine items give two pages, and spine order puts x1.xhtml first.
        assertEquals(2, book.getPageNumber());
        assertEquals("OEBPS/Text/1.xhtml", book.getSpine().get(0).getHref());
        assertEquals("x1.xhtml", book.getSpine().get(0).getID());
        Uri second = book.nextResource(url("OEBPS/Text/1.xhtml"));
        assertEquals(url("OEBPS/Text/2.xhtml"), second);
        // previousResource ignores the fragment on its argument; both ends of the spine give null.
        assertEquals(url("OEBPS/Text/1.xhtml"), book.previousResource(url("OEBPS/Text/2.xhtml#h2")));
        assertNull(book.previousResource(url("OEBPS/Text/1.xhtml")));
        assertNull(book.nextResource(second));
    }

    @Test
    public void readsContentsFlatAndAsTree() {
        TableOfContents toc = book.getTableOfContents();
        // The flat list counts both entries, while the tree has one root whose child is the very
        // same entry object.
        assertEquals(2, toc.size());
        assertEquals("Two", toc.getNavPoints().get(1).getNavLabel());
        assertEquals("OEBPS/Text/2.xhtml#h2", toc.get(1).getContent());
        // getContent keeps the fragment; getContentWithoutTag drops it and returns a URL, and
        // getHashNavigation gives the fragment, or null when there is none.
        assertEquals(url("OEBPS/Text/2.xhtml"), toc.get(1).getContentWithoutTag());
        assertEquals("h2", toc.get(1).getHashNavigation());
        assertNull(toc.get(0).getHashNavigation());
        assertEquals(1, toc.getNavTree().size());
        assertSame(toc.get(1), toc.getNavTree().get(0).getChildren().get(0).getData());
    }

    @Test
    public void fetchesResourcesOrNull() throws IOException {
        // An href absent from the book gives null rather than an exception.
        assertNull(book.fetch(url("OEBPS/Text/9.xhtml")));
        // The cover resolves through the cover meta to Images/c.png, and its mime type comes from
        // the manifest.
        ResourceResponse cover = book.fetch(book.getCoverImage());
        assertEquals("image/png", cover.getMimeType());
        assertEquals("png", IOUtils.toString(cover.getData(), "UTF-8"));
    }

    @Test
    public void givesChapterAsHtmlWithClassesAndScripts() throws IOException {
        // The stylesheet href is inserted as given, after a base element naming the chapter URL.
        JSBook jsBook = new JSBook(path, "../css/s.css", null, null);
        Uri first = url("OEBPS/Text/1.xhtml");
        String html = jsBook.getResourceString(RuntimeEnvironment.getApplication(), first, "size-Large");
        // The requested class goes before the body's own class c.
        assertTrue(html.contains("<body class=\"size-Large c\">"));
        assertTrue(html.contains("<head><base href=\"" + first + "\"/><link rel=\"stylesheet\" type=\"text/css\" href=\"../css/s.css\"/>"));
        for (String function : new String[]{"navigateToHashTag(", "scrollToSearchResult=", "changeTypeFace(", "setFontSize(", "setLineHeight(", "changeReaderColor("})
            assertTrue(function, html.contains(function));
        // A null Context still yields HTML, and a body without a class gets just the requested
        // one.
        assertTrue(jsBook.getResourceString(null, url("OEBPS/Text/2.xhtml"), "x").contains("<body class=\"x\">"));

        Uri second = url("OEBPS/Text/2.xhtml#h2");
        // Chapter 2 is spine index 1, the second of two, and reports 50 percent; its title comes
        // from the contents entry with the h2 fragment.
        assertEquals(1, jsBook.getResourceNumber(second));
        assertEquals(50f, jsBook.getChapterPercent(second), 0f);
        assertEquals("Two", jsBook.getNavTitle(second.toString()));
    }
}

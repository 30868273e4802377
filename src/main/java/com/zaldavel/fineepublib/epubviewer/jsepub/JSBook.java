package com.zaldavel.fineepublib.epubviewer.jsepub;

import android.content.Context;
import android.net.Uri;

import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A book whose chapters are handed to the web view as HTML strings that carry the reader's style
 * and the page functions the reader calls.
 * <p>
 * The reader's choices are body classes, one per group: "font-" + font name, "size-" + font size,
 * "line-" + line space and "color-" + reader colour, e.g. "font-Vazir size-Size3 line-Line2
 * color-Cream". changeTypeFace, setFontSize, setLineHeight and changeReaderColor swap the class
 * of their group. The fonts are read from the app's assets under uifonts/.
 */
public class JSBook extends Book {

    private static final String READER_CSS = "@font-face{font-family:Vazir;src:url(/uifonts/Vazir.ttf)}"
            + "@font-face{font-family:Nazanin;src:url(/uifonts/Nazanin.ttf)}"
            + "@font-face{font-family:DroidKufi;src:url(/uifonts/DroidKufi.ttf)}"
            + ".font-Vazir,.font-Vazir *{font-family:Vazir!important}"
            + ".font-Nazanin,.font-Nazanin *{font-family:Nazanin!important}"
            + ".font-DroidKufi,.font-DroidKufi *{font-family:DroidKufi!important}"
            + ".size-Size1{font-size:70%}.size-Size2{font-size:85%}.size-Size3{font-size:100%}"
            + ".size-Size4{font-size:115%}.size-Size5{font-size:130%}.size-Size6{font-size:150%}.size-Size7{font-size:175%}"
            + ".line-Line1{line-height:1.3}.line-Line2{line-height:1.6}.line-Line3{line-height:1.9}"
            + ".line-Line4{line-height:2.2}.line-Line5{line-height:2.5}"
            + ".color-Cream{background:#f5ecd7}.color-Cream *{color:#3b2f1e!important}"
            + ".color-Black{background:#1e1e1e}.color-Black *{color:#e0e0e0!important}"
            + ".color-Grey{background:#d6d6d6}.color-Grey *{color:#202020!important}";

    private static final String PAGE_JS = "function navigateToHashTag(id){var e=document.getElementById(id);if(e)e.scrollIntoView();}"
            + "var scrollToSearchResult=navigateToHashTag;"
            + "function swapClass(p,v){var b=document.body;b.className=b.className.split(' ')"
            + ".filter(function(c){return c&&c.indexOf(p)!=0;}).concat(p+v).join(' ');}"
            + "function changeTypeFace(v){swapClass('font-',v);}"
            + "function setFontSize(v){swapClass('size-',v);}"
            + "function setLineHeight(v){swapClass('line-',v);}"
            + "function changeReaderColor(v){swapClass('color-',v);}";

    private static final Pattern HEAD = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BODY = Pattern.compile("<body([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern CLASS = Pattern.compile("class=([\"'])");

    private final String head;

    public JSBook(String path) throws IOException {
        this(path, null, null, null);
    }

    /**
     * cssHref and jsHref, when given, are a stylesheet and a script linked from every chapter,
     * relative to it; css is extra style text.
     */
    public JSBook(String path, String cssHref, String jsHref, String css) throws IOException {
        super(path);
        head = (cssHref == null ? "" : "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + cssHref + "\"/>")
                + (jsHref == null ? "" : "<script src=\"" + jsHref + "\"></script>")
                + "<style>" + READER_CSS + (css == null ? "" : css) + "</style><script>" + PAGE_JS + "</script>";
    }

    /**
     * Spine index of a URL, its anchor ignored; 0 when the URL is not in the spine.
     */
    public int getResourceNumber(Uri url) {
        return Math.max(0, indexOf(url));
    }

    /**
     * How far into the book the chapter starts, in percent.
     */
    public float getChapterPercent(Uri chapterUrl) {
        return indexOf(chapterUrl) * 100f / getPageNumber();
    }

    /**
     * Label of the first contents entry that points into the chapter at url, or "".
     */
    public String getNavTitle(String url) {
        String name = url2ResourceName(Uri.parse(url));
        if (getTableOfContents() != null) {
            for (NavPoint navPoint : getTableOfContents()) {
                if (url2ResourceName(navPoint.getContentWithoutTag()).equalsIgnoreCase(name))
                    return navPoint.getNavLabel();
            }
        }
        return "";
    }

    /**
     * The chapter at resourceUrl as HTML with a base of its own URL, the reader's style and
     * scripts in its head and classes on its body. Blocks while reading.
     */
    public String getResourceString(Context context, Uri resourceUrl, String classes) throws IOException {
        String html = IOUtils.toString(fetch(resourceUrl).getData(), "UTF-8");
        String extra = "<base href=\"" + resourceUrl + "\"/>" + head;
        Matcher headTag = HEAD.matcher(html);
        if (headTag.find())
            html = html.substring(0, headTag.end()) + extra + html.substring(headTag.end());

        Matcher body = BODY.matcher(html);
        if (!body.find())
            return html;
        Matcher cls = CLASS.matcher(body.group(1));
        String attributes = cls.find()
                ? body.group(1).substring(0, cls.end()) + classes + " " + body.group(1).substring(cls.end())
                : body.group(1) + " class=\"" + classes + "\"";
        return html.substring(0, body.start()) + "<body" + attributes + ">" + html.substring(body.end());
    }
}

// Stand-in for MuPDF's core (com.artifex.mupdflib, not served by Maven Central; no renderer is
// built here): reads the page count and the Info dictionary's title and author from the PDF file
// itself, and renders a page as a plain white bitmap.
package com.artifex.mupdflib;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MuPDFCore {

    private final String metaTitle;
    private final String metaAuthor;
    private final int pageCount;

    public MuPDFCore(String filename) throws IOException {
        String pdf = new String(Files.readAllBytes(Paths.get(filename)), StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF")) {
            throw new IOException("Not a PDF file: " + filename);
        }
        // The last /Info reference is the newest one (updates are appended to the file).
        Matcher ref = Pattern.compile("/Info\\s+(\\d+)\\s+(\\d+)\\s+R").matcher(pdf);
        String info = "";
        while (ref.find()) {
            Matcher obj = Pattern.compile("(?s)(?<!\\d)" + ref.group(1) + "\\s+" + ref.group(2)
                    + "\\s+obj(.*?)endobj").matcher(pdf);
            info = obj.find() ? obj.group(1) : "";
        }
        metaTitle = readString(info, "/Title");
        metaAuthor = readString(info, "/Author");
        int pages = 0;
        Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(pdf);
        while (page.find()) {
            pages++;
        }
        pageCount = pages;
    }

    public int countPages() {
        return pageCount;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public String getMetaAuthor() {
        return metaAuthor;
    }

    public void updatePage(Bitmap bm, int page, int pageW, int pageH, int patchX, int patchY,
                           int patchW, int patchH, Cookie cookie) {
        bm.eraseColor(Color.WHITE);
    }

    public class Cookie {
    }

    /**
     * Frees the native document in MuPDF; the stand-in holds nothing to free.
     */
    public void onDestroy() {
    }

    /**
     * The literal "(...)" or hex "<...>" string after key in dict, or null; UTF-16 when it starts
     * with the FE FF mark, else Latin-1.
     */
    private static String readString(String dict, String key) {
        int i = dict.indexOf(key);
        if (i < 0) {
            return null;
        }
        i += key.length();
        while (i < dict.length() && Character.isWhitespace(dict.charAt(i))) {
            i++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (dict.startsWith("<", i)) {
            String hex = dict.substring(i + 1, dict.indexOf('>', i)).replaceAll("\\s", "");
            for (int j = 0; j + 1 < hex.length(); j += 2) {
                out.write(Integer.parseInt(hex.substring(j, j + 2), 16));
            }
        } else if (dict.startsWith("(", i)) {
            int depth = 0;
            for (i++; i < dict.length(); i++) {
                char c = dict.charAt(i);
                if (c == '\\') {
                    c = dict.charAt(++i);
                    int k = "nrtbf".indexOf(c);
                    if (k >= 0) {
                        out.write("\n\r\t\b\f".charAt(k));
                    } else if (c >= '0' && c <= '7') {
                        int end = i;
                        while (end < i + 3 && dict.charAt(end) >= '0' && dict.charAt(end) <= '7') {
                            end++;
                        }
                        out.write(Integer.parseInt(dict.substring(i, end), 8));
                        i = end - 1;
                    } else if (c != '\n' && c != '\r') {
                        out.write(c);
                    }
                    continue;
                }
                if (c == ')' && depth-- == 0) {
                    break;
                }
                if (c == '(') {
                    depth++;
                }
                out.write(c);
            }
        } else {
            return null;
        }
        byte[] b = out.toByteArray();
        if (b.length >= 2 && (b[0] & 0xff) == 0xfe && (b[1] & 0xff) == 0xff) {
            return new String(b, 2, b.length - 2, StandardCharsets.UTF_16BE);
        }
        return new String(b, StandardCharsets.ISO_8859_1);
    }
}

package com.zaldavel.fineepublib.epubviewer.epub;

import android.net.Uri;
import android.text.TextUtils;

import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.tree.Node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An .epub file: container.xml leads to the OPF package (metadata, manifest, spine), whose toc
 * item is the NCX contents. Resources are named by their path inside the container, e.g.
 * "OEBPS/Text/12.xhtml", and web views load them as URLs under BASE_URL.
 */
public class Book {

    /**
     * Made-up origin of the book's URLs; requests to it are served from the book.
     */
    public static final String BASE_URL = "https://epub.book/";

    private final ZipFile zip;
    private final Metadata metadata = new Metadata();
    private final HashMap<String, ManifestItem> manifest = new HashMap<>();
    private final ArrayList<ManifestItem> spine = new ArrayList<>();
    private TableOfContents tableOfContents;
    private String coverHref;

    public Book(String path) throws IOException {
        zip = new ZipFile(path);
        String opfPath = ((Element) parse("META-INF/container.xml")
                .getElementsByTagNameNS("*", "rootfile").item(0)).getAttribute("full-path");
        Document opf = parse(opfPath);
        metadata.title = text(opf.getDocumentElement(), "title");
        metadata.creator = text(opf.getDocumentElement(), "creator");

        HashMap<String, ManifestItem> byId = new HashMap<>();
        NodeList items = opf.getElementsByTagNameNS("*", "item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            ManifestItem manifestItem = new ManifestItem(item.getAttribute("id"),
                    resolve(opfPath, item.getAttribute("href")), item.getAttribute("media-type"));
            byId.put(manifestItem.getID(), manifestItem);
            manifest.put(manifestItem.getHref(), manifestItem);
            if (item.getAttribute("properties").contains("cover-image"))
                coverHref = manifestItem.getHref();
        }
        NodeList metas = opf.getElementsByTagNameNS("*", "meta");
        for (int i = 0; i < metas.getLength(); i++) {
            Element meta = (Element) metas.item(i);
            if ("cover".equals(meta.getAttribute("name")) && byId.containsKey(meta.getAttribute("content")))
                coverHref = byId.get(meta.getAttribute("content")).getHref();
        }

        Element spineElement = (Element) opf.getElementsByTagNameNS("*", "spine").item(0);
        NodeList refs = spineElement.getElementsByTagNameNS("*", "itemref");
        for (int i = 0; i < refs.getLength(); i++)
            spine.add(byId.get(((Element) refs.item(i)).getAttribute("idref")));

        ManifestItem ncx = byId.get(spineElement.getAttribute("toc"));
        if (ncx != null) {
            tableOfContents = new TableOfContents();
            Element navMap = (Element) parse(ncx.getHref()).getElementsByTagNameNS("*", "navMap").item(0);
            readNavPoints(navMap, ncx.getHref(), tableOfContents.getNavTree());
        }
    }

    /**
     * Turns a container path such as "OEBPS/Text/12.xhtml#h2" into the URL a web view loads; the
     * anchor is kept.
     */
    public static Uri resourceName2Url(String resourceName) {
        return Uri.parse(BASE_URL + Uri.encode(resourceName, "/#"));
    }

    /**
     * The container path of a book URL, without its anchor.
     */
    public static String url2ResourceName(Uri url) {
        String path = url.getPath();
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /**
     * Resolves href against the folder of the file base, e.g. "../Text/1.xhtml" in
     * "OEBPS/toc.ncx" gives "Text/1.xhtml" under the container root.
     */
    private static String resolve(String base, String href) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : (base.substring(0, base.lastIndexOf('/') + 1) + Uri.decode(href)).split("/")) {
            if (part.equals("..")) {
                if (!parts.isEmpty()) parts.remove(parts.size() - 1);
            } else if (!part.isEmpty() && !part.equals(".")) {
                parts.add(part);
            }
        }
        return TextUtils.join("/", parts);
    }

    private static String text(Element parent, String localName) {
        NodeList list = parent.getElementsByTagNameNS("*", localName);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }

    private Document parse(String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null)
            throw new IOException("Missing " + name);
        try (InputStream in = zip.getInputStream(entry)) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The NCX names a DTD; it is never fetched.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            return builder.parse(in);
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    /**
     * Adds the navPoint children of parent to the flat list in document order and to nodes as a
     * tree.
     */
    private void readNavPoints(Element parent, String ncxPath, ArrayList<Node<NavPoint>> nodes) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element) || !"navPoint".equals(children.item(i).getLocalName()))
                continue;
            Element element = (Element) children.item(i);
            NavPoint navPoint = new NavPoint(element.getAttribute("playOrder"));
            navPoint.navLabel = text(element, "text");
            navPoint.setContent(resolve(ncxPath,
                    ((Element) element.getElementsByTagNameNS("*", "content").item(0)).getAttribute("src")));
            tableOfContents.add(navPoint);
            Node<NavPoint> node = new Node<>(navPoint);
            nodes.add(node);
            readNavPoints(element, ncxPath, node.getChildren());
        }
    }

    /**
     * Spine position of a URL (its anchor ignored), or -1.
     */
    protected int indexOf(Uri url) {
        String name = url2ResourceName(url);
        for (int i = 0; i < spine.size(); i++) {
            if (spine.get(i).getHref().equalsIgnoreCase(name))
                return i;
        }
        return -1;
    }

    /**
     * The resource of the book at url, or null when the book has none there.
     */
    public ResourceResponse fetch(Uri url) {
        String name = url2ResourceName(url);
        ZipEntry entry = zip.getEntry(name);
        if (entry == null)
            return null;
        ManifestItem item = manifest.get(name);
        try {
            return new ResourceResponse(item != null ? item.mediaType : URLConnection.guessContentTypeFromName(name),
                    zip.getInputStream(entry));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getBookAuthor() {
        return metadata.creator;
    }

    public String getBookName() {
        return metadata.title;
    }

    public Uri getCoverImage() {
        return coverHref == null ? null : resourceName2Url(coverHref);
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Number of spine items.
     */
    public int getPageNumber() {
        return spine.size();
    }

    /**
     * A copy, so callers that reverse it leave the book's order alone.
     */
    public ArrayList<ManifestItem> getSpine() {
        return new ArrayList<>(spine);
    }

    public TableOfContents getTableOfContents() {
        return tableOfContents;
    }

    /**
     * URL of the spine item after current, or null at the end of the spine.
     */
    public Uri nextResource(Uri current) {
        return neighbour(current, 1);
    }

    /**
     * URL of the spine item before current, or null at the start of the spine.
     */
    public Uri previousResource(Uri current) {
        return neighbour(current, -1);
    }

    private Uri neighbour(Uri current, int step) {
        int index = indexOf(current);
        if (index < 0 || index + step < 0 || index + step >= spine.size())
            return null;
        return resourceName2Url(spine.get(index + step).getHref());
    }
}

/*
 * Holds one manifest entry (id, container path and media type) and carries it through a Parcel.
 * writeToParcel writes the three strings in a fixed order, and CREATOR reads them back in that
 * same order into the package-private constructor.
 */
package com.zaldavel.fineepublib.epubviewer.epub;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the OPF manifest. The href is the path inside the container, e.g.
 * "OEBPS/Text/12.xhtml".
 */
public class ManifestItem implements Parcelable {

    private final String id;
    private final String href;
    /**
     * Package-private with no getter, so only code in this package reads the media type.
     */
    final String mediaType;

    ManifestItem(String id, String href, String mediaType) {
        this.id = id;
        this.href = href;
        this.mediaType = mediaType;
    }

    public String getID() {
        return id;
    }

    public String getHref() {
        return href;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(href);
        dest.writeString(mediaType);
    }

    public static final Creator<ManifestItem> CREATOR = new Creator<ManifestItem>() {
        @Override
        public ManifestItem createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the three reads land as id, href,
            // mediaType, matching the order writeToParcel wrote them.
            return new ManifestItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ManifestItem[] newArray(int size) {
            return new ManifestItem[size];
        }
    };
}

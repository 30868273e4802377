package com.zaldavel.fineepublib.epubviewer.epub;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of the table of contents. The content is a container path that may end in an anchor,
 * e.g. "OEBPS/Text/12.xhtml#h2".
 */
public class NavPoint implements Parcelable {

    private final String playOrder;
    String navLabel;
    private String content;

    public NavPoint(String playOrder) {
        this.playOrder = playOrder;
    }

    public String getPlayOrder() {
        return playOrder;
    }

    public String getNavLabel() {
        return navLabel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The target without its anchor, as the URL Book.resourceName2Url gives.
     */
    public Uri getContentWithoutTag() {
        return Book.resourceName2Url(content.split("#")[0]);
    }

    /**
     * The anchor id after '#', or null when there is none.
     */
    public String getHashNavigation() {
        int hash = content.indexOf('#');
        return hash < 0 ? null : content.substring(hash + 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playOrder);
        dest.writeString(navLabel);
        dest.writeString(content);
    }

    public static final Creator<NavPoint> CREATOR = new Creator<NavPoint>() {
        @Override
        public NavPoint createFromParcel(Parcel in) {
            NavPoint navPoint = new NavPoint(in.readString());
            navPoint.navLabel = in.readString();
            navPoint.content = in.readString();
            return navPoint;
        }

        @Override
        public NavPoint[] newArray(int size) {
            return new NavPoint[size];
        }
    };
}

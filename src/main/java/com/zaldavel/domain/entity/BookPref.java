package com.zaldavel.domain.entity;

/**
 * Per-book reader state, stored as JSON: the last page and offset, and the style. The style
 * values are also CSS class names of the page (getClasses), and the page scripts setFontSize and
 * setLineHeight get the FontSize and LineSpace names.
 */
public class BookPref {

    private int lastSeenIndex;
    private float lastSeenPercent;
    private ReaderColor readerColor = ReaderColor.None;
    private FontName fontName = FontName.None;
    private FontSize fontSize = FontSize.Size3;
    private LineSpace lineSpace = LineSpace.Line2;

    /**
     * Font size steps, smallest first.
     */
    public enum FontSize {
        Size1, Size2, Size3, Size4, Size5, Size6, Size7;

        /**
         * The next larger size; the largest stays.
         */
        public FontSize next() {
            return values()[Math.min(ordinal() + 1, values().length - 1)];
        }

        /**
         * The next smaller size; the smallest stays.
         */
        public FontSize prev() {
            return values()[Math.max(ordinal() - 1, 0)];
        }

        public boolean equalsName(String name) {
            return name().equals(name);
        }
    }

    /**
     * Line space steps, narrowest first.
     */
    public enum LineSpace {
        Line1, Line2, Line3, Line4, Line5;

        public LineSpace next() {
            return values()[Math.min(ordinal() + 1, values().length - 1)];
        }

        public LineSpace prev() {
            return values()[Math.max(ordinal() - 1, 0)];
        }

        public boolean equalsName(String name) {
            return name().equals(name);
        }
    }

    public int getLastSeenIndex() {
        return lastSeenIndex;
    }

    public void setLastSeenIndex(int lastSeenIndex) {
        this.lastSeenIndex = lastSeenIndex;
    }

    public float getLastSeenPercent() {
        return lastSeenPercent;
    }

    public void setLastSeenPercent(float lastSeenPercent) {
        this.lastSeenPercent = lastSeenPercent;
    }

    public ReaderColor getReaderColor() {
        return readerColor;
    }

    public void setReaderColor(ReaderColor readerColor) {
        this.readerColor = readerColor;
    }

    public FontName getFontName() {
        return fontName;
    }

    public void setFontName(FontName fontName) {
        this.fontName = fontName;
    }

    public FontSize getFontSize() {
        return fontSize;
    }

    public void setFontSize(FontSize fontSize) {
        this.fontSize = fontSize;
    }

    public LineSpace getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(LineSpace lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * The style as CSS classes for the page body, e.g. "font-Vazir size-Size3 line-Line2 color-Cream".
     */
    public String getClasses() {
        return "font-" + fontName + " size-" + fontSize + " line-" + lineSpace + " color-" + readerColor;
    }
}

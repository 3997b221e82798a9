/*
 * Wraps text in simple HTML markup for bold, color and font size; the text is inserted as is.
 */
package com.solviren.android.ace.util;

public class HtmlStringUtil {

    public static final String BEGIN_BOLD = "<b>";
    public static final String END_BOLD = "</b>";
    public static final String BREAK = "<br>";
    public static final String FONT = "font";
    public static final String COLOR = "color";
    public static final String SIZE = "size";
    
    public static String addStringColor(String str, int color) {
        // Passing fontSize 0 makes addStringFontSizeAndColor leave out the size attribute.
        return addStringFontSizeAndColor(str, 0, color);
    }

    public static String addStringFontSizeAndColor(String str, int fontSize, int color) {
        StringBuilder fontString = new StringBuilder();
        fontString.append("<");
        fontString.append(FONT);
        if (fontSize > 0) {
            fontString.append(" " + SIZE + "=" + fontSize);
        }
        // Color is written as a decimal int, e.g. ("Hi", 3, 255) yields <font size=3
        // color=255>Hi</font>.
        fontString.append(" " + COLOR + "=" + color);
        fontString.append(">" + str);
        fontString.append("</font>");

        return fontString.toString();
    }

    public static String makeStringBold(String str) {
        return BEGIN_BOLD + str + END_BOLD;
    }
}

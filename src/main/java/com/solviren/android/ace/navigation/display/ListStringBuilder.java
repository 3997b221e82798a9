package com.solviren.android.ace.navigation.display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Can be used to easily construct a human readable string from a list of strings.
 * The mConjunction string lets you determine if you want an ", and " or if you want an ", or" or
 * some other preceding word.
 *
 * By default, there is one space between all things.
 */
public class ListStringBuilder {

    private final String mDelimiter;
    private final String mConjunction;
    private final String mSpacer;
    private final boolean mSerialDelimeter;
    private final List<String> mItems;


    /**
     * Construct a list without a conjunction
     * @param delimeter The string to use between items in the list.
     */
    public ListStringBuilder(String delimeter) {
        // No spacer is appended here, so the delimiter is used exactly as given and toString never
        // reads the conjunction.
        mDelimiter = delimeter;
        mConjunction = null;
        mSpacer = null;
        mSerialDelimeter = true;
        mItems = new ArrayList<String>();
    }

    /**
     * Constructs a list with one space between all items
     * @param delimiter  the delimeter between list items
     * @param conjunction the conjunction for the final item
     */
    public ListStringBuilder(String delimiter, String conjunction) {
        // The caller's delimiter gets one trailing space, so "," yields ", " between items; the
        // conjunction is wrapped in single spaces.
        mDelimiter = delimiter + " ";
        mConjunction = conjunction;
        mSpacer = " ";
        mSerialDelimeter = true;
        mItems = new ArrayList<String>();
    }

    /**
     * Constructs a list with one space between all items and specifies the conjunction
     * with serial delimiter option.
     * @param delimiter the delimiter between list items
     * @param conjunction the conjunction for the final item
     * @param useSerialDelimiter whether or not to use the serial delimiter
     */
    public ListStringBuilder(String delimiter, String conjunction, boolean useSerialDelimiter) {
        mDelimiter = delimiter + " ";
        mConjunction = conjunction;
        mSpacer = " ";
        mSerialDelimeter = useSerialDelimiter;
        mItems = new ArrayList<String>();
    }

    /**
     * Constructs the builder allowing you to specify delimiter conjunction and spacer strings.
     * @param delimiter the delimiter between list items
     * @param conjunction the conjunction for the final item
     * @param spacer the spacer inserted between the conjunction word and the other list items.
     * @param useSerialComma whether or not to use the serial delimiter
     */
    public ListStringBuilder(String delimiter, String conjunction, String spacer, boolean useSerialComma) {
        // The spacer follows every delimiter as well as sitting on both sides of the conjunction,
        // so a null spacer would append the text "null".
        mDelimiter = delimiter + spacer;
        mConjunction = conjunction;
        mSpacer = spacer;
        mSerialDelimeter = useSerialComma;
        mItems = new ArrayList<String>();
    }

    /**
     * Add an item to the list
     * @param item  string to add to the list.
     */
    public void append(String item) {
        mItems.add(item);
    }

    /**
     * Add strings to the list
     * @param items a list of items to add to the list.
     */
    public void appendAll(Collection<? extends String> items) {
        mItems.addAll(items);
    }


    /**
     * Produce the string representation of this list
     *
     * @return A single string representing the list.
     */
    public String toString() {

        StringBuilder stringBuilder;
        // Worked example with delimiter ",", conjunction "and", serial on: [a, b, c] gives "a, b,
        // and c", [a, b] gives "a and b", [a] gives "a", and an empty list gives "".
        int size = mItems.size();

        switch (size) {

            case 0:
                stringBuilder = new StringBuilder();
                break;

            case 1:
                stringBuilder = new StringBuilder(mItems.get(0));
                break;

            default:
                stringBuilder = new StringBuilder(mItems.get(0));

                // A null conjunction means the delimiter joins every item, the last one included.
                if (mConjunction != null) {

                    int last = size - 1;

                    // append delimiter separated list excluding the last item
                    for (int i = 1; i < last; i++) {
                        stringBuilder.append(mDelimiter).append(mItems.get(i));
                    }

                    // empty delimiter for list of 2, use mSerialDelimeter for others.
                    stringBuilder.append((size > 2 && mSerialDelimeter) ? mDelimiter : mSpacer)
                            .append(mConjunction)
                            .append(mSpacer)
                            .append(mItems.get(last));
                }
                else {
                    for (int i = 1; i < size; i++) {
                        stringBuilder.append(mDelimiter).append(mItems.get(i));
                    }
                }

        }

        return stringBuilder.toString();
    }
}

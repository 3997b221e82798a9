/*
 * Gives each link attribute a single-bit mask and decodes an int bitfield into the set of
 * attributes whose bits are set.
 */
package com.solviren.android.guidance;

import java.util.EnumSet;

public enum LinkAttribute {
    TRANSPONDER_ONLY(0x02),
    FERRY(0x04),
    LIMITED_ACCESS(0x08),
    STAIRS(0x10),
    TOLL_ROAD(0x20),
    PRIVATE_ROAD(0x40),
    NO_THROUGH_ROAD(0x80),
    UNPAVED_ROAD(0x1000),
    SCENIC(0x2000),
    SEASONAL_CLOSURE(0x4000),
    COUNTRY_CROSSING(0x8000);

    private final int mValue;

    LinkAttribute(int value) {
        this.mValue = value;
    }

    public static EnumSet<LinkAttribute> resultsFromValue(int value) {
        EnumSet<LinkAttribute> linkAttributes = EnumSet.noneOf(LinkAttribute.class);
        for (LinkAttribute linkAttribute : LinkAttribute.values()) {
            // Every mask is a positive single bit, so a test result above zero means that bit is
            // set; e.g. 0x24 yields FERRY and TOLL_ROAD.
            if ((linkAttribute.value() & value) > 0) {
                linkAttributes.add(linkAttribute);
            }
        }

        return linkAttributes;
    }

    public int value() {
        return mValue;
    }

}

package com.solviren.android.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The text rules that address display and search matching rest on.
 */
public class StringUtilsTest {

    @Test
    public void titleCaseKeepsHyphensAndTrailingSpaces() {
        assertEquals("New York-Presbyterian Hospital ", StringUtils.titleCase("NEW YORK-PRESBYTERIAN hospital "));
        assertEquals("Wilkes-", StringUtils.titleCase("wilkes-"));
    }

    @Test
    public void matchingFormsDropAccentsPunctuationAndWhitespace() {
        assertEquals("Cafe Zurich", StringUtils.removeAccents("Café Zürich"));
        assertEquals("StMarksPl", StringUtils.removeWhitespaceAndPunctuation("St. Mark's Pl"));
        assertArrayEquals(new String[]{"a", "b"}, StringUtils.splitOnWhitespace("  a \t b "));
        assertTrue(StringUtils.areAllBlank(" ", null));
        assertFalse(StringUtils.areAllBlank(" ", "x"));
    }

    @Test
    public void trimmingWhitespaceOnlyLeavesNothing() {
        assertEquals("", StringUtils.trimCharSequence(" \t\n").toString());
        assertEquals("a b", StringUtils.trimCharSequence("\na b ").toString());
    }
}

package com.solviren.android.ace.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AddressQueryUtilTest {

    @Test
    public void bareIdBecomesAnIdQueryAndBack() {
        assertTrue(AddressQueryUtil.isPotentialMqId("12345"));
        String query = AddressQueryUtil.makeIdQuery("12345");

        assertTrue(AddressQueryUtil.isIdQuery(query));
        assertFalse(AddressQueryUtil.isPotentialMqId(query));
        assertEquals("12345", AddressQueryUtil.extractNumberPortionFromIdQuery(query));
        assertEquals("", AddressQueryUtil.extractNumberPortionFromIdQuery("12345"));
    }

    @Test
    public void onlyIdAndSicQueriesAreValidAndZeroIsTrivial() {
        assertTrue(AddressQueryUtil.isSicQuery("sic:581208"));
        assertFalse(AddressQueryUtil.isSicQuery("sic:coffee"));
        assertTrue(AddressQueryUtil.isValidQuery("sic:581208"));
        assertFalse(AddressQueryUtil.isValidQuery("coffee"));
        assertFalse(AddressQueryUtil.isValidQuery(null));
        assertFalse(AddressQueryUtil.isPotentialMqId(""));

        assertTrue(AddressQueryUtil.isValidNonTrivialQuery(AddressQueryUtil.makeIdQuery("7")));
        assertFalse(AddressQueryUtil.isValidNonTrivialQuery(AddressQueryUtil.makeIdQuery("000")));
    }

}

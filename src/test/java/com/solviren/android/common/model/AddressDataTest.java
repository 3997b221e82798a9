package com.solviren.android.common.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solviren.android.ace.address.AddressDataSource;

import org.junit.Test;

public class AddressDataTest {

    @Test
    public void theFirstDataSourceOfAVendorIsFound() {
        AddressData data = new AddressData();
        AddressDataSource first = new AddressDataSource("1", "yelp", "http://127.0.0.1:8089/a");
        data.addDataSource(first);
        data.addDataSource(new AddressDataSource("2", "yelp", "http://127.0.0.1:8089/b"));

        assertSame(first, data.getDataSource("yelp"));
        assertNull(data.getDataSource("Yelp"));
    }

    @Test
    public void blankTextIsNoDetailAndAnIdMakesTheDataNonEmpty() {
        AddressData data = new AddressData();
        assertTrue(data.isEmpty());
        data.setDescriptionHtml("   ");
        assertFalse(data.hasMoreDetails());
        data.setDescriptionHtml("<b>Open late</b>");
        assertTrue(data.hasMoreDetails());

        data.setId("mq-1");
        assertFalse(data.isEmpty());
    }

    @Test
    public void aModelTypeMatchesTheMostSpecificTypeExactly() {
        AddressData data = new AddressData();
        data.setMostSpecificModelType(AddressData.MODEL_TYPE_POI);
        assertTrue(data.hasModelType(AddressData.MODEL_TYPE_POI));
        assertFalse(data.hasModelType(AddressData.MODEL_TYPE_LOCAL_BUSINESS));
    }
}

package com.solviren.android.ace.localstorage;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.MatrixCursor;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.commoncore.model.LatLng;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Favourites and recents are kept as database rows whose address is stored as JSON:
 * a saved place must read back as the same place.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDbModelTest {

    private static final String[] COLUMNS = {
            SearchDbTable.COL_NAME_ID, SearchDbTable.COL_NAME_CTIME, SearchDbTable.COL_NAME_ATIME,
            SearchDbTable.COL_NAME_CATEGORY, SearchDbTable.COL_NAME_DISPLAY_NAME,
            SearchDbTable.COL_NAME_MQID, SearchDbTable.COL_NAME_JSON};

    private static SearchDbModel readBack(SearchDbModel saved, long rowId) {
        ContentValues values = saved.toContentValues();
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(new Object[]{rowId, values.get(SearchDbTable.COL_NAME_CTIME),
                values.get(SearchDbTable.COL_NAME_ATIME), values.get(SearchDbTable.COL_NAME_CATEGORY),
                values.get(SearchDbTable.COL_NAME_DISPLAY_NAME), values.get(SearchDbTable.COL_NAME_MQID),
                values.get(SearchDbTable.COL_NAME_JSON)});
        cursor.moveToFirst();
        return SearchDbModel.of(cursor);
    }

    @Test
    public void savedFavoriteReadsBackAsTheSamePlace() {
        Address place = new Address();
        place.setStreet("1 Main St");
        place.setLocality("Lancaster");
        place.setRegionCode("PA");
        place.setPostalCode("17601");
        place.setCountryCode("US");
        place.setDisplayGeoPoint(new LatLng(40.0379f, -76.3055f));
        place.getData().setId("123456");
        place.getData().setName("Blue Door Cafe");
        place.getData().setPhone("555-0100");
        place.getData().setAverageRating(4.5);
        place.getData().setNumberOfRatings(12);
        place.getData().addGasPrice(new GasPrice(3.19, "Regular", 1700000000000L, new Date(1700000000000L)));
        place.setFavoriteType(Address.FavoriteType.FAVORITE);

        SearchDbModel read = readBack(SearchDbModel.of(Category.Fav, "Cafe", place), 7L);

        assertEquals(7L, read.getId());
        assertEquals(Category.Fav, read.getCategory());
        assertEquals("Cafe", read.getDisplayName());
        assertEquals(place.getData().getQuery(), read.getMqid());
        Address address = read.getAddress();
        assertEquals("1 Main St", address.getStreet());
        assertEquals("Lancaster", address.getLocality());
        assertEquals("PA", address.getRegionCode());
        assertEquals("17601", address.getPostalCode());
        assertEquals("US", address.getCountryCode());
        assertEquals(Address.FavoriteType.FAVORITE, address.getFavoriteType());
        assertEquals(40.0379f, address.getDisplayGeoPoint().getLatitude(), 1e-4f);
        assertEquals(-76.3055f, address.getDisplayGeoPoint().getLongitude(), 1e-4f);
        assertEquals("123456", address.getData().getMqId());
        assertEquals("Blue Door Cafe", address.getData().getName());
        assertEquals("555-0100", address.getData().getPhone());
        assertEquals(4.5, address.getData().getAverageRating(), 1e-9);
        assertEquals(12, address.getData().getNumberOfRatings());
        assertEquals(1, address.getData().getGasPrices().size());
        GasPrice price = address.getData().getGasPrices().get(0);
        assertEquals("Regular", price.product);
        assertEquals(3.19, price.price, 1e-9);
        assertEquals(1700000000000L, price.timestamp);
    }

    @Test
    public void rowWithUnreadableJsonStillGivesTheRecentEntry() {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        cursor.addRow(new Object[]{3L, 1L, 2L, Category.Query.toInt(), "coffee", "coffee", "{not json"});
        cursor.moveToFirst();

        SearchDbModel read = SearchDbModel.of(cursor);

        assertEquals(Category.Query, read.getCategory());
        assertEquals("coffee", read.getDisplayName());
        assertEquals(2L, read.getAtime());
    }
}

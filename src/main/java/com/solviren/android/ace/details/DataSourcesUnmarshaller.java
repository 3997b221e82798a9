/*
 * Reads the "vendorData" array into a list of AddressDataSource, each needing an id and carrying
 * an optional vendor and url. Entries without an id are dropped one by one. A missing array, or a
 * non-object element, stops parsing and returns whatever was read so far, so unmarshal does not
 * throw for these cases.
 */
package com.solviren.android.ace.details;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls {@link AddressDataSource}s from JSON data
 *
 */
public class DataSourcesUnmarshaller implements JsonObjectUnmarshaller<List<AddressDataSource>> {

    public static final DataSourcesUnmarshaller INSTANCE = new DataSourcesUnmarshaller();
    public static final String FIELD_DATA_SOURCES = "vendorData";
    private static final String FIELD_ID = "id";
    private static final String FIELD_URL = "url";

    private AddressDataSource unmarshalAddressDataSource(JSONObject dataSource) {
        AddressDataSource addressDataSource = null;
        try {
            String id = dataSource.getString(FIELD_ID);
            String vendor = DetailsUnmarshaller.getOptionalVendor(dataSource);
            // has() is checked first so an absent url gives null, while a present non-string url
            // is converted to text.
            String url = dataSource.has(FIELD_URL) ? dataSource.getString(FIELD_URL) : null;
            addressDataSource = new AddressDataSource(id, vendor, url);
        } catch (JSONException e) {
            // No-op
        }
        return addressDataSource;
    }

    @Override
    public List<AddressDataSource> unmarshal(JSONObject json) throws UnmarshallingException {
        List<AddressDataSource> dataSources = new ArrayList<>();
        try {
            JSONArray jsonDataSources = json.getJSONArray(FIELD_DATA_SOURCES);
            for (int i = 0; i < jsonDataSources.length(); ++i) {
                // getJSONObject throws for a non-object element, and the outer catch ends the
                // loop, so later entries are lost while earlier ones are returned.
                AddressDataSource addressDataSource =
                        unmarshalAddressDataSource(jsonDataSources.getJSONObject(i));
                // Drops the null that unmarshalAddressDataSource returns for an entry lacking an
                // id.
                ContainerUtil.addIfNotNull(dataSources, addressDataSource);
            }
        } catch (JSONException e) {
            // No-op
        }

        return dataSources;
    }

    private DataSourcesUnmarshaller() {
    }

}

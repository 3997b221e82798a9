/*
 * Reads the "vendorData" array into AddressDataSource entries, each of which needs an id and may
 * carry a vendor and a url. Entries without an id are dropped. A missing array or a non-object
 * element ends parsing and returns whatever was collected so far.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns {@link JSONObject}s that contain data source info into lists of {@link AddressDataSource}s.
 */
public class DataSourcesUnmarshaller implements JsonObjectUnmarshaller<List<AddressDataSource>> {

	public static final DataSourcesUnmarshaller INSTANCE = new DataSourcesUnmarshaller();
	public static final String FIELD_DATA_SOURCES = "vendorData";
	private static final String FIELD_ID = "id";
	private static final String FIELD_URL = "url";
	
	private DataSourcesUnmarshaller() {}
	
	/**
	 * Returns null rather than throwing when the id is missing, so the caller can filter the entry
	 * out.
	 */
	private AddressDataSource unmarshalAddressDataSource(final JSONObject jsonObject) {
		try {
			final String id = jsonObject.getString(FIELD_ID);
			final String vendor = DetailsUnmarshaller.getOptionalVendor(jsonObject);
			// has() is checked before getString, so an absent url stays null rather than becoming
			// an empty string.
			final String url = jsonObject.has(FIELD_URL) ? jsonObject.getString(FIELD_URL) : null;
			return new AddressDataSource(id, vendor, url);
		} catch (JSONException e) {
			return null;
		}
	}
	
	@Override
	public List<AddressDataSource> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
		final List<AddressDataSource> results = new ArrayList<>();
		try {
			final JSONArray vendorDataJson = jsonObject.getJSONArray(FIELD_DATA_SOURCES);
			for (int i = 0; i < vendorDataJson.length(); i++) {
				// addIgnoreNull skips entries for which unmarshalAddressDataSource returned null.
				CollectionUtils.addIgnoreNull(results, unmarshalAddressDataSource(vendorDataJson.getJSONObject(i)));
			}
		} catch (JSONException e) {
			return results;
		}
		return results;
	}
}

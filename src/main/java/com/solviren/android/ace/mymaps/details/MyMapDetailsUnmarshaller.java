package com.solviren.android.ace.mymaps.details;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.details.DetailsUnmarshaller;
import com.solviren.android.ace.mymaps.summary.GetCollectionsClient;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads one My Maps collection: its summary fields (as in the collections list) and its
 * "items". A "point" item carries its place in the place-service details form under "place";
 * items of any other type are left out.
 */
public enum MyMapDetailsUnmarshaller implements JsonObjectUnmarshaller<MyMapDetails> {
    INSTANCE;

    private static final String ITEMS_KEY = "items";
    private static final String TYPE_KEY = "type";
    private static final String ID_KEY = "id";
    private static final String TITLE_KEY = "title";
    private static final String NOTES_KEY = "notes";
    private static final String PLACE_KEY = "place";
    private static final String POINT_TYPE = "point";

    @Override
    public MyMapDetails unmarshal(JSONObject json) throws UnmarshallingException {
        MyMapDetails.Builder builder = new MyMapDetails.Builder(
                GetCollectionsClient.MyMapSummaryUnmarshaller.INSTANCE.unmarshal(json));
        JSONArray items = json.optJSONArray(ITEMS_KEY);
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null && POINT_TYPE.equals(item.optString(TYPE_KEY))) {
                    builder.addItem(unmarshalPoint(item));
                }
            }
        }
        return builder.build();
    }

    private MyMapPointItem unmarshalPoint(JSONObject item) throws UnmarshallingException {
        JSONObject place = item.optJSONObject(PLACE_KEY);
        if (place == null) {
            throw new UnmarshallingException("point item without a place");
        }
        Address address = new DetailsUnmarshaller(new Address()).unmarshal(place);
        // A point without a title of its own is listed under its place's name.
        String title = item.isNull(TITLE_KEY) ? address.getData().getName() : item.optString(TITLE_KEY);
        String notes = item.isNull(NOTES_KEY) ? null : item.optString(NOTES_KEY);
        return new MyMapPointItem(item.optString(ID_KEY), title, notes, address, true);
    }
}

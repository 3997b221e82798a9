/*
 * Turns the offers array of a details object into a list of Offer. unmarshalOffer reads title,
 * description and url in that order with getString, stops at the first field that is missing, and
 * logs nothing that escapes. unmarshal adds each non-null result. An entry that is not an object
 * makes getJSONObject throw, which ends the loop, and the offers gathered before it are returned.
 */
package com.solviren.android.ace.details;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.address.Offer;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;


import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersUnmarshaller implements JsonObjectUnmarshaller<List<Offer>> {
    public static final OffersUnmarshaller INSTANCE = new OffersUnmarshaller();

    /**
     * Public so that DetailsUnmarshaller calls this unmarshaller only when the key is present.
     */
    public static final String FIELD_OFFERS = "offers";

    private static final String FIELD_TITLE = "title";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_URL = "url";

    private OffersUnmarshaller() {
    }

    private Offer unmarshalOffer(JSONObject json) {
        Offer offer = null;
        try {
            offer = new Offer();
            offer.setTitle(json.getString(FIELD_TITLE));
            offer.setDescription(json.getString(FIELD_DESCRIPTION));
            offer.setUrl(json.getString(FIELD_URL));
        } catch (JSONException e) {
            new StringBuilder().append("Error parsing offer ").append(json);
        }

        return offer;
    }

    @Override
    public List<Offer> unmarshal(JSONObject json) throws UnmarshallingException {
        ArrayList<Offer> list = new ArrayList<>();

        try {
            JSONArray offers = json.optJSONArray(FIELD_OFFERS);
            if (offers != null && offers.length() > 0) {
                for (int i = 0; i < offers.length(); i++) {
                    Offer offer = unmarshalOffer(offers.getJSONObject(i));
                    // addIfNotNull keeps null results out of the list.
                    ContainerUtil.addIfNotNull(list, offer);
                }
            }
        } catch (JSONException ignored) {
        }

        return list;
    }

}

/*
 * Collects the "offers" array of a JSON object into a list of Offer values, each filled with a
 * title, description and url by unmarshalOffer. unmarshal never throws; a missing or empty array
 * gives an empty list.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.Offer;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OffersUnmarshaller implements JsonObjectUnmarshaller<List<Offer>> {

    public static final String FIELD_OFFERS = "offers";
    private static final String FIELD_TITLE = "title";
    private static final String FIELD_DESCRIPTION = "description";
    private static final String FIELD_URL = "url";

    public static final OffersUnmarshaller INSTANCE = new OffersUnmarshaller();

    private OffersUnmarshaller() {
    }


    private Offer unmarshalOffer(JSONObject json) {
        Offer returnOffer = null;
        try {
            returnOffer = new Offer();
            returnOffer.setTitle(json.getString(FIELD_TITLE));
            returnOffer.setDescription(json.getString(FIELD_DESCRIPTION));
            returnOffer.setUrl(json.getString(FIELD_URL));
        } catch (JSONException e) {
            String message = "Error parsing offer " + json;
        }
        return returnOffer;
    }

    @Override
    public List<Offer> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        List<Offer> returnOffers = new ArrayList<Offer>();

        try {
            JSONArray offers = jsonObject.optJSONArray(FIELD_OFFERS);
            if (offers != null && offers.length() > 0) {
                for (int i = 0; i < offers.length(); i++) {
                    // getJSONObject throws on a non-object element, and the catch sits outside the
                    // loop, so offers before that element stay in the list and those after it are
                    // not read.
                    JSONObject offer = offers.getJSONObject(i);
                    // addIgnoreNull keeps any null result of unmarshalOffer out of the list.
                    CollectionUtils.addIgnoreNull(returnOffers, unmarshalOffer(offer));
                }
            }
        } catch (JSONException e) {
            //unlikely but do nothing
        }

        return returnOffers;
    }
}

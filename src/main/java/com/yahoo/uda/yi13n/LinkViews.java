package com.yahoo.uda.yi13n;

import com.yahoo.uda.yi13n.internal.LinkView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * LinkViews is extended from ArrayList and it is used to set the views for current link event.
 */
public class LinkViews extends ArrayList<LinkView> {
    /**
     * ArrayList is Serializable, so a fixed id keeps serialized forms of this class compatible.
     */
    private static final long serialVersionUID = 89168302396711004L;

    /**
     * A null list yields an empty LinkViews. Otherwise each map becomes one LinkView, in list
     * order.
     */
    public LinkViews(final List<Map<String, String>> linkViews) {
        if (linkViews != null) {
            for (final Map<String, String> view: linkViews) {
                addView(view);
            }
        }
    }

    /**
     * bind view as an list item in linkViews
     *
     * @param linkParams  contains views key value pairs
     */
    public void addView(Map<String, String> linkParams) {
        add(new LinkView(linkParams));
    }

    /**
     * @return JSONArray containing 0 or more LinkView objects as JSON.
     */
    public JSONArray toJSON() {
        // Keeps list order; an empty list gives an empty array.
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size(); ++i) {
            final LinkView view = get(i);
            jsonArray.put(view.toJson());
        }
        return jsonArray;
    }
}

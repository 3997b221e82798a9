/*
 * Turns a campaigns JSON response into TraceCampaign and AdvertisementCampaign objects, which are
 * collected in two lists that the getters expose. parseJSONFromStream reads the stream as text and
 * hands it to parseJSONFromString, which walks the Campaigns array and dispatches each entry by
 * its type field. Both campaign kinds read their own fields first and then share
 * parseCommonAttributes for id, description, triggers, expiry and polygon geometry. A malformed
 * entry is logged and skipped, so one bad campaign does not stop the rest.
 */
package com.solviren.android.geofencing;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.geofencing.ads.AdvertisementCampaign;
import com.solviren.android.geofencing.ads.Tracker;
import com.solviren.android.geofencing.trace.TraceCampaign;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CampaignParser {

    /**
     * Both lists only grow: nothing here clears them, so parsing a second response appends to the
     * first one's results.
     */
    private final List<TraceCampaign> mTraceCampaigns = new ArrayList<TraceCampaign>();
    private final List<AdvertisementCampaign> mAdvertisementCampaigns = new ArrayList<AdvertisementCampaign>();

    /**
     * Copies the elements in order; an empty array yields a Tracker with no URLs.
     */
    private Tracker jsonArrayToTracker(JSONArray jsonArray) throws JSONException {
        List<String> trackerList = new ArrayList<String>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); i++) {
            String url = jsonArray.getString(i);
            trackerList.add(url);
        }

        return new Tracker(trackerList);
    }

    /**
     * Every key read here is required, and a missing one throws JSONException, which drops the
     * whole campaign in parseJSONFromString.
     */
    private AdvertisementCampaign parseAdvertisementCampaign(JSONObject jo) throws ParseException, JSONException {
        AdvertisementCampaign ad = new AdvertisementCampaign();

        JSONObject iconJSON = jo.getJSONObject("icon");
        JSONObject unselectedIconJSON = jo.getJSONObject("iconUnselected");
        JSONObject genericTrackers = jo.getJSONObject("poiTrackingFallbacks");
        JSONObject fenceJSON = jo.getJSONObject("fence");

        // The icon object supplies both its own trackers and the selected-icon URLs, while
        // iconUnselected supplies the plain icon URLs and poiTrackingFallbacks supplies the
        // details-page trackers.
        ad.setIconImpressionTracker(jsonArrayToTracker(iconJSON.getJSONArray("impressionTracker")));
        ad.setIconClickTracker(jsonArrayToTracker(iconJSON.getJSONArray("clickTracker")));
        ad.setInfoSheetImpressionTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageGoHereButtonImpressionTracker")));
        ad.setRouteToPoiClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageGoHereButtonClickTracker")));
        ad.setWebsiteLinkClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageWebsiteLinkClickTracker")));
        ad.setPhoneNumberClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPagePhoneNumberClickTracker")));
        ad.setCustomButtonClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageCustomButtonClickTracker")));
        ad.setShareButtonClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageShareButtonClickTracker")));
        ad.setFavoriteButtonClickTracker(jsonArrayToTracker(genericTrackers.getJSONArray("detailsPageFavoriteButtonClickTracker")));

        ad.setMdpiIconUrl(unselectedIconJSON.getString("mdpi"));
        ad.setHdpiIconUrl(unselectedIconJSON.getString("hdpi"));
        ad.setXhdpiIconUrl(unselectedIconJSON.getString("xhdpi"));
        ad.setMdpiSelectedIconUrl(iconJSON.getString("mdpi"));
        ad.setHdpiSelectedIconUrl(iconJSON.getString("hdpi"));
        ad.setXhdpiSelectedIconUrl(iconJSON.getString("xhdpi"));

        ad.setMdpiBannerContent(jo.getJSONObject("detailsPageBrandingBanner").getString("mdpi"));
        ad.setHdpiBannerContent(jo.getJSONObject("detailsPageBrandingBanner").getString("hdpi"));
        ad.setXhdpiBannerContent(jo.getJSONObject("detailsPageBrandingBanner").getString("xhdpi"));

        // point radius is given in miles; convert to meters
        ad.setFenceTolerance(fenceJSON.getJSONObject("tolerance").getInt("pointRadius") * GeoUtil.METERS_PER_MILE);

        // The query radius is stored as given, with no unit conversion, unlike the tolerance
        // above.
        ad.setQueryRadius(fenceJSON.getJSONObject("geometry").getInt("queryRadius"));
        ad.setQuery(fenceJSON.getJSONObject("geometry").getString("query"));

        parseCommonAttributes(jo, ad);

        return ad;
    }

    private void parseCommonAttributes(JSONObject jo, Campaign campaign) throws ParseException, JSONException {
        campaign.setId(jo.getString("id"));
        campaign.setDescription(jo.getString("description"));
        campaign.setLocationPolicies(jo.getInt("triggers"));
        // The pattern has no zone, so SimpleDateFormat reads the time in the default time zone,
        // and parse(String) ignores trailing text after the seconds; a non-matching string throws
        // ParseException and the campaign is skipped.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        String d = jo.getString("date");
        campaign.setExpiry(formatter.parse(d));
        // Features whose geometry type is not Polygon, compared case-insensitively, are skipped
        // without error.
        JSONArray featuresJA = jo.getJSONObject("geometry").getJSONArray("features");
        for (int i = 0; i < featuresJA.length(); i++) {
            JSONObject feature = featuresJA.getJSONObject(i);
            JSONObject geometryJO = feature.getJSONObject("geometry");
            if (geometryJO.getString("type").equalsIgnoreCase("Polygon")) {
                Polygon polygon = parsePolygonJSON(geometryJO);
                campaign.addGeometry(polygon);
            }
        }
    }

    /**
     * Uses only the first ring of the coordinates array, which is the outer boundary of a GeoJSON
     * polygon; any further rings are ignored.
     */
    private Polygon parsePolygonJSON(JSONObject geometryJO) throws JSONException {
        Polygon polygon = new Polygon();
        JSONArray polygonArray = geometryJO.getJSONArray("coordinates");
        JSONArray coordinatesArray = polygonArray.getJSONArray(0);
        List<LatLng> polygonData = new ArrayList<LatLng>(coordinatesArray.length());
        for (int i = 0; i < coordinatesArray.length(); i++) {
            JSONArray point = coordinatesArray.getJSONArray(i);
            // A position with a third value, such as an altitude, throws here and drops the whole
            // campaign.
            if (point.length() != 2) {
                throw new JSONException("Invalid geometry coordinate.");
            }
            // Positions are ordered longitude then latitude, so [13.4, 52.5] gives latitude 52.5
            // and longitude 13.4, both narrowed to float.
            polygonData.add(LatLng.toValidClamp((float)point.getDouble(1), (float)point.getDouble(0)));
        }
        polygon.setData(polygonData);
        return polygon;
    }

    /**
     * Reads the two frequencies before the shared attributes; if either is missing, the campaign
     * is skipped.
     */
    private TraceCampaign parseTraceCampaign(JSONObject jo) throws ParseException, JSONException {
        TraceCampaign campaign = new TraceCampaign();
        campaign.setSampleFrequency(jo.getInt("sampleFrequency"));
        campaign.setReportFrequency(jo.getInt("reportFrequency"));

        parseCommonAttributes(jo, campaign);
        return campaign;
    }

    /**
     * Returns the live list, so callers see later parses and can change the parser's contents.
     */
    public List<AdvertisementCampaign> getAdvertisementCampaigns() {
        return mAdvertisementCampaigns;
    }

    public List<TraceCampaign> getTraceCampaigns() {
        return mTraceCampaigns;
    }

    /**
     * Reads the whole stream as UTF-8 text before any parsing starts.
     */
    public void parseJSONFromStream(InputStream inputStream) throws IOException, JSONException {
        parseJSONFromString(FileUtil.convertStreamToString(inputStream, "UTF-8"));
    }

    /**
     * Only an unreadable document or a missing CampaignsResponse.Campaigns path throws; errors
     * inside an entry are caught per entry, and entries of other types are ignored.
     */
    public void parseJSONFromString(String jsonStr) throws JSONException {
        JSONObject jo = new JSONObject(jsonStr);
        JSONArray campaignArray = jo.getJSONObject("CampaignsResponse").getJSONArray("Campaigns");

        for (int i = 0; i < campaignArray.length(); i++) {
            try {
                JSONObject campaignJo = campaignArray.getJSONObject(i);
                String type = campaignJo.getString("type");
                if ("TracePolicy".equalsIgnoreCase(type)) {
                    mTraceCampaigns.add(parseTraceCampaign(campaignJo));
                } else if ("AdvertisementPolicy".equalsIgnoreCase(type)) {
                    mAdvertisementCampaigns.add(parseAdvertisementCampaign(campaignJo));
                }
            } catch (JSONException e) {
                L.e("Failed to parse JSON for campaign", e);
            } catch (ParseException e) {
                L.e("Failed to parse date for campaign", e);
            }
        }
    }
}

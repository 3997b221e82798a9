/*
 * Runs a campaign's search query over HTTP, parses the JSON into a search response and passes the
 * results, with the caller's coordinates, to the location updater. The network and parsing work
 * runs on a background task, and the updater is called back on completion only when results exist.
 * Any failure is logged and ends as no update rather than an exception.
 */
package com.solviren.android.geofencing.ads.services;

import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonParseException;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.geofencing.ads.AdLocationUpdater;
import com.solviren.android.search.SearchParser;
import com.solviren.android.search.SearchResponse;

import java.io.IOException;

public class SearchAdCampaignAddressService implements AdCampaignAddressService {

    AdLocationUpdater mUpdater;

    public SearchAdCampaignAddressService(AdLocationUpdater updater) {
        mUpdater = updater;
    }

    @Override
    public void updateAdCampaignAddresses(final String id, final String query, final float lat, final float lng) {
        // Each call builds and runs a new task, so overlapping calls for the same id may each
        // deliver an update, in whatever order they finish.
        new AsyncTask<Void, Void, SearchResponse>() {
            @Override
            protected SearchResponse doInBackground(Void... params) {
                return getSearchResults(id, query);
            }
            @Override
            protected void onPostExecute(SearchResponse searchResponse) {
                // A null response, from any failure in getSearchResults, or a null result list
                // skips the updater entirely.
                if (searchResponse != null && searchResponse.getSearchResults() != null) {
                    mUpdater.handleUpdatedAdLocations(lat, lng, searchResponse.getSearchResults());
                }
            }
        }.execute();
    }

    /**
     * The query string itself is the URL given to HttpUtil, and the id is used only in log
     * messages.
     */
    final SearchResponse getSearchResults(String id, String query) {
        L.d("Getting new locations for campaign " + id + ": " + query);
        SearchResponse response = null;
        SearchParser parser = new SearchParser();
        try {
            String json = HttpUtil.execute(query);
            parser.parseJson(json);
            response = parser.getResult();
        } catch (JsonParseException ex) {
            L.e("Error parsing search response for AdvertisementCampaign", ex);
        } catch (IOException ex) {
            L.e("Error retrieving search response for AdvertisementCampaign", ex);
        } catch (Exception ex) {
            L.e("Error while attempting to retrieve and parse search response for AdvertisementCampaign", ex);
        }
        // Stays null when the fetch or parse throws, which the caller reads as nothing to update.
        return response;
    }
}

/*
 * Builds a Google search ad view from a GoogleSearchAdConfig and a query, and as an AdListener
 * logs ad load failures. getGoogleAd needs the config to be a GoogleSearchAdConfig and the map
 * view to be an Activity, because both are cast. The view is 320 by 60 and carries the client id.
 * The request carries the query, the test flag, the channel and fixed colours before loading
 * starts. Only the failure callback does anything; the other listener callbacks are empty.
 */
package com.solviren.android.ace.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.searchads.SearchAdRequest;
import com.solviren.android.ace.IMapView;

public class GoogleAd implements AdListener {

    private static final String LOG_TAG = "mq.ace.ads.google";

    public View getGoogleAd(AdConfig adConfig, IMapView activity, String adQuery) {
        GoogleSearchAdConfig gsac = (GoogleSearchAdConfig) adConfig;
        AdView adView = new AdView((Activity) activity, new AdSize(320, 60), gsac.clientId);
        adView.setPadding(5, 0, 0, 0);
        SearchAdRequest adRequest = new SearchAdRequest();
        adRequest.setQuery(adQuery);
        // adTest from the config decides whether a test request is sent.
        adRequest.setTesting(gsac.adTest);
        adRequest.setCustomChannels(gsac.channelId);
        adRequest.setBackgroundColor(Color.rgb(235, 235, 235)); // #eb,eb,eb
        adRequest.setHeaderTextColor(Color.rgb(78, 78, 78));    // #4e,4e,4e
        adRequest.setDescriptionTextColor(Color.rgb(78, 78, 78));
        adRequest.setAnchorTextColor(Color.rgb(100, 114, 173)); // #64,72,ad
        adView.loadAd(adRequest);

        Log.d(LOG_TAG, "GoogleAd.getAd: " + adView);
        return adView;
    }

    @Override
    public void onDismissScreen(Ad gad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad gad, AdRequest.ErrorCode error) {
        StringBuffer sb = new StringBuffer();
        sb.append("onFailedToReceiveAd");
        sb.append(" (").append(error).append(")");
        Log.w(LOG_TAG, sb.toString());
    }

    @Override
    public void onLeaveApplication(Ad gad) {
    }

    @Override
    public void onPresentScreen(Ad gad) {
    }

    @Override
    public void onReceiveAd(Ad gad) {
    }
}

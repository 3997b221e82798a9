package com.solviren.android.geofencing;

import android.location.Location;

import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.common.util.UrlUtil;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.geofencing.ads.AdvertisementCampaign;
import com.solviren.android.geofencing.trace.TraceCampaign;
import com.solviren.android.geofencing.trace.TraceReporter;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches campaign configurations for a location. Each trace campaign gets a reporter, and each ad
 * campaign gets the API key.
 */
public class CampaignLoader {

  /**
   * Filled with the base URL, the encoded API key, then the encoded JSON below.
   */
  private final String URL_PARAMS = "%s?key=%s&json=%s";
  private GeofencingAdapter mAdapter;
  private List<AdvertisementCampaign> mAdvertisementCampaigns;
  /**
   * Placeholders in order: latitude, longitude, application, application version, device model, OS
   * release.
   */
  private final String JSON_PARAM = "{'latLng':{'lat':%s,'lng':%s},'application':'%s','applicationVersion':'%s','device':'%s','deviceVersion':'%s'}";
  private List<TraceCampaign> mTraceCampaigns;

  /**
   * Constructor for CampaignLoader.
   * 
   * @param adapter - Custom adapter for geofencing use cases (ex: URL, API key, etc.)
   */
  public CampaignLoader(GeofencingAdapter adapter) {
    mAdapter = adapter;
    mTraceCampaigns = new ArrayList<TraceCampaign>();
    mAdvertisementCampaigns = new ArrayList<AdvertisementCampaign>();
  }

  /**
   * Percent encode the input data in UTF-8. If an error occurs just return the
   * original string.
   * 
   * @param string - String to encode
   * @return Percent encoded text
   */
  private String encode(String string) {
    String retString;
    try {
      retString = URLEncoder.encode(string, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // We can just log it and use the original string.
      L.w("Failed to encode.", e);
      retString = string;
    }
    return retString;
  }

  /**
   * Generate the request URL for the given location.
   * 
   * @param location the device location
   * @param clientKey the API key
   * @return the campaign request URL
   */
  private String makeURLStringForLocation(Location location, String clientKey) {
    String application = mAdapter.getPackageName();
    // Blank values are sent as "unknown" so every JSON field has a value.
    if (StringUtils.isBlank(application)) {
      application = "unknown";
    }

    String appVersion = mAdapter.getAppVersionName();
    if (StringUtils.isBlank(appVersion)) {
      appVersion = "unknown";
    }

    String device = android.os.Build.MODEL;

    String deviceVersion = android.os.Build.VERSION.RELEASE;

    String json = String.format(JSON_PARAM, location.getLatitude(), location.getLongitude(), application, appVersion,
        device, deviceVersion);
    String url = mAdapter.getGeoCampaignsUrl();
    // The whole JSON object becomes one percent-encoded query value. For example, '{' is sent as
    // %7B.
    return String.format(URL_PARAMS, url, UrlUtil.encode(clientKey), encode(json));
  }

  public List<AdvertisementCampaign> getAdvertisementCampaigns() {
    return mAdvertisementCampaigns;
  }

  public List<TraceCampaign> getTraceCampaigns() {
    return mTraceCampaigns;
  }

  /**
   * Loads all geofencing campaign configurations.
   *
   * @return false if fetching or parsing the campaigns failed
   */
  public boolean loadCampaignsWithLocation(Location location, String transactionId) {
    // Without a trace report URL or an API key nothing is loaded, and both lists stay empty.
    if (mAdapter.getTraceReportUrl() == null || mAdapter.getApiKey() == null) {
      return true;
    }
    URL url = null;
    try {
      // If the trace report URL is malformed, the error is logged and url stays null. That null
      // url is still handed to every TraceReporter below.
      url = new URL(UrlUtil.urlToUriBuilder(mAdapter.getTraceReportUrl().toString())
          .appendQueryParameter("key", mAdapter.getApiKey()).toString());
    } catch (MalformedURLException e1) {
      final HockeyAppLoggingException exception = new HockeyAppLoggingException("Malformed campaign URL.", e1);
      HockeyAppLogger.logException(exception);
    }

    // Any failure while fetching or parsing is logged and reported by returning false, so the
    // caller can keep the campaigns it has.
    try {
      // Requests the campaign configuration for the current location of the device.
      String urlString = makeURLStringForLocation(location, mAdapter.getApiKey());
      // Logs only the base URL, not the full request with the key.
      L.d("Requesting campaign config from: " + mAdapter.getGeoCampaignsUrl());
      InputStream data = HttpUtil.executeAsStream(urlString);

      CampaignParser campaignParser = new CampaignParser();
      campaignParser.parseJSONFromStream(data);
      mTraceCampaigns = campaignParser.getTraceCampaigns();
      mAdvertisementCampaigns = campaignParser.getAdvertisementCampaigns();
    } catch (Exception e1) {
      L.e("CampaignLoader failed to load campaigns with exception: ", e1);
      return false;
    }

    // Attach a trace reporter to each trace campaign.
    for (TraceCampaign campaign : mTraceCampaigns) {
      // Every reporter shares the trace URL and transaction id but gets its own campaign id.
      TraceReporter traceReporter = new TraceReporter(url, campaign.getId(), mAdapter);

      // Set the transaction id for this session.
      traceReporter.setTransactionId(transactionId);
      campaign.setReporter(traceReporter);
    }

    // Set the client key for the ad campaigns.
    for (AdvertisementCampaign campaign : mAdvertisementCampaigns) {
      campaign.setClientKey(mAdapter.getApiKey());
    }
    return true;
  }
}

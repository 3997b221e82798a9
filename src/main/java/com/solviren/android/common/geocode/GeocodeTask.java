/*
 * networkCall performs the HTTP fetch, logs the raw reply and parses it into a GeocodeResponse,
 * returning null if the fetch or parse throws. onSuccess hands a GeocodeResponse result to the
 * handler's handleGeocodeResponse and reports any other result, null included, as NULL_RESPONSE;
 * onNetworkError reports GENERAL. With a null handler both callbacks only log or do nothing.
 */
package com.solviren.android.common.geocode;

import android.net.Uri;

import com.solviren.android.common.json.AddressListJsonReader;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkHandler;
import com.solviren.android.commoncore.network.NetworkRequest;

/**
 * Network request that calls a geocode server with the given URL. The resulting JSON is parsed
 * and sent to the handler.
 */
public class GeocodeTask extends NetworkRequest {

  private static final String INPUT_FORMAT = "kvp";
  private static final String OUTPUT_FORMAT = "json";

  private final String mRequestUrl;
  private final GeocodeHandler mHandler;

  public GeocodeTask(String requestUrl, GeocodeHandler handler) {
    mRequestUrl = requestUrl;
    mHandler = handler;
  }

  public GeocodeTask(
      String serverUrl, String key, double latitude, double longitude, GeocodeHandler handler) {
    // Query values pass through Uri.Builder encoding; the location uses Java's double-to-string
    // form, so latitude 40.5 and longitude -3.25 give the value 40.5,-3.25.
    mRequestUrl = Uri.parse(serverUrl).buildUpon()
        .appendQueryParameter("key", key)
        .appendQueryParameter("inFormat", INPUT_FORMAT)
        .appendQueryParameter("outFormat", OUTPUT_FORMAT)
        .appendQueryParameter("location", latitude + "," + longitude)
        .build().toString();

    mHandler = handler;
  }

  @Override
  public GeocodeTask clone() {
    // Builds a new, unexecuted request with the same finished URL and handler, for resending a
    // query after this one has run.
    return new GeocodeTask(mRequestUrl, mHandler);
  }

  @Override
  protected GeocodeResponse networkCall() {
    L.d("Sending Geocode URL: " + mRequestUrl);
    GeocodeResponse result;
    try {
      String json = HttpUtil.execute(mRequestUrl);
      L.d("Response: " + json);
      result = new GeocodeResponse();
      AddressListJsonReader reader = new AddressListJsonReader();
      reader.parseJson(json);
      result.setLocations(reader.getResult());
    }
    catch (Exception ex) {
      L.e("unable to parse geocode result", ex);
      result = null;
    }
    return result;
  }

  @Override
  public void onNetworkError() {
    if (mHandler != null) {
      mHandler.handleNetworkError(NetworkHandler.NetworkError.GENERAL);
    }
  }

  @Override
  public void onSuccess(Object result) {
    if (mHandler != null) {
      if (result != null && result instanceof GeocodeResponse) {
        GeocodeResponse response = (GeocodeResponse) result;
        mHandler.handleGeocodeResponse(response);
      } else {
        L.d("NULL Geocode Response.");
        mHandler.handleNetworkError(NetworkHandler.NetworkError.NULL_RESPONSE);
      }
    } else {
      L.d("No GeocodeHandler has been added to this task.");
    }
  }
}

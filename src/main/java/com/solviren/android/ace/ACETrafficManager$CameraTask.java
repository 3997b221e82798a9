/*
 * Fetches traffic cameras for a map extent as a network request. It builds a camera URL from the
 * stored base URL, key and extent, reads the response through TrafficCameraParser, and passes the
 * parsed list to the owning manager in onSuccess. Failures in building the URL, fetching or
 * parsing are caught and leave the result null.
 */
package com.solviren.android.ace;

import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.network.NetworkRequest;
import com.solviren.android.common.traffic.Camera;
import com.solviren.android.common.traffic.TrafficCameraParser;
import com.solviren.android.common.traffic.TrafficCameraURLBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.List;

class ACETrafficManager$CameraTask extends NetworkRequest
{
  private static final String LOG_TAG = "mq.ace.traffic";
  String apiKey = "";
  String baseUrl = "";
  LatLngExtent extent;
  final ACETrafficManager trafficManager;

  public ACETrafficManager$CameraTask(ACETrafficManager manager, String baseUrl, String apiKey, LatLngExtent extent)
  {
    this.trafficManager = manager;
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.extent = extent;
  }

  /**
   * Makes a fresh task with the same manager, URL, key and extent, and the extent object is shared
   * between the two tasks.
   */
  public NetworkRequest clone()
  {
    return new ACETrafficManager$CameraTask(this.trafficManager, this.baseUrl, this.apiKey, this.extent);
  }

  protected Object networkCall()
  {
    List<Camera> cameras = null;
    TrafficCameraURLBuilder builder;
    try
    {
      builder = new TrafficCameraURLBuilder(this.baseUrl, this.apiKey);
    }
    catch (Exception e)
    {
      return cameras;
    }
    // The corners come from the extent's bounds: for latitudes 40 to 41 and longitudes -75 to -74,
    // upper-left is (41, -75) and lower-right is (40, -74).
    LatLng upperLeft = new LatLng(this.extent.getMaxLat(), this.extent.getMinLng());
    LatLng lowerRight = new LatLng(this.extent.getMinLat(), this.extent.getMaxLng());
    builder.boundingBox = new BoundingBox(upperLeft, lowerRight);
    String url = builder.toString();
    new StringBuilder().append("CameraTask: ").append(url);
    InputStream stream = null;
    try
    {
      // Any Exception from the HTTP call or the parser is printed and leaves cameras null.
      stream = HttpUtil.executeAsStream(url);
      TrafficCameraParser parser = new TrafficCameraParser();
      parser.parseJSON(stream);
      cameras = parser.getResult();
      if (cameras != null)
        new StringBuilder().append("Cameras found: ").append(cameras.size());
    }
    catch (OutOfMemoryError e)
    {
      // OutOfMemoryError needs its own handler because it is an Error, which the Exception handler
      // below does not catch.
      new StringBuilder().append("Ran out of memory requesting traffic cameras: ").append(e.getMessage());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // Errors while closing are swallowed so they cannot replace a list that was already parsed.
      try
      {
        if (stream != null)
          stream.close();
      }
      catch (Exception e)
      {
      }
    }
    return cameras;
  }

  public void onNetworkError()
  {
  }

  /**
   * The result is null after any failure and is passed on unchecked as a raw List.
   */
  public void onSuccess(Object result)
  {
    this.trafficManager.handleCameras((List)result);
  }
}

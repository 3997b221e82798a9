/*
 * Fetches traffic incidents for a map extent as a network request. It turns the stored base URL,
 * key and extent into an incident URL, parses the streamed response with TrafficIncidentParser,
 * and gives the resulting list to the owning manager in onSuccess. URL-builder, fetch and parse
 * failures are caught, so the result is then null.
 */
package com.solviren.android.ace;

import com.solviren.android.common.model.BoundingBox;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.network.NetworkRequest;
import com.solviren.android.common.traffic.Incident;
import com.solviren.android.common.traffic.TrafficIncidentParser;
import com.solviren.android.common.traffic.TrafficIncidentURLBuilder;
import com.solviren.android.common.util.HttpUtil;

import java.io.InputStream;
import java.util.List;

class ACETrafficManager$IncidentTask extends NetworkRequest
{
  private static final String LOG_TAG = "mq.ace.traffic";
  private String apiKey;
  private String baseUrl;
  LatLngExtent extent;
  final ACETrafficManager trafficManager;

  public ACETrafficManager$IncidentTask(ACETrafficManager manager, String baseUrl, String apiKey, LatLngExtent extent)
  {
    this.trafficManager = manager;
    this.baseUrl = baseUrl;
    this.apiKey = apiKey;
    this.extent = extent;
  }

  /**
   * Copies the constructor arguments into a new task, so the copy refers to the same manager and
   * extent objects.
   */
  public NetworkRequest clone()
  {
    return new ACETrafficManager$IncidentTask(this.trafficManager, this.baseUrl, this.apiKey, this.extent);
  }

  /**
   * Returns null at once if the TrafficIncidentURLBuilder constructor throws; otherwise the URL is
   * built around the extent's bounding box.
   */
  protected Object networkCall()
  {
    List<Incident> incidents = null;
    TrafficIncidentURLBuilder builder;
    try
    {
      builder = new TrafficIncidentURLBuilder(this.baseUrl, this.apiKey);
    }
    catch (Exception e)
    {
      return incidents;
    }
    // For latitudes 51.0 to 51.5 and longitudes -0.5 to 0.2, upper-left becomes (51.5, -0.5) and
    // lower-right becomes (51.0, 0.2).
    LatLng upperLeft = new LatLng(this.extent.getMaxLat(), this.extent.getMinLng());
    LatLng lowerRight = new LatLng(this.extent.getMinLat(), this.extent.getMaxLng());
    builder.boundingBox = new BoundingBox(upperLeft, lowerRight);
    String url = builder.toString();
    new StringBuilder().append("IncidentTask: ").append(url);
    InputStream stream = null;
    try
    {
      // An Exception thrown while fetching or parsing is printed, and incidents keeps its null
      // value.
      stream = HttpUtil.executeAsStream(url);
      TrafficIncidentParser parser = new TrafficIncidentParser();
      parser.parseJSON(stream);
      incidents = parser.getResult();
      if (incidents != null)
        new StringBuilder().append("Incidents found: ").append(incidents.size());
    }
    catch (OutOfMemoryError e)
    {
      // Caught apart from Exception because OutOfMemoryError is an Error, not an Exception.
      new StringBuilder().append("Ran out of memory requesting traffic incidents: ").append(e.getMessage());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      // A failure to close the stream is ignored, so the parsed incidents are still returned.
      try
      {
        if (stream != null)
          stream.close();
      }
      catch (Exception e)
      {
      }
    }
    return incidents;
  }

  public void onNetworkError()
  {
  }

  /**
   * Receives the list from networkCall, which may be null, and hands it to handleIncidents as a
   * raw List.
   */
  public void onSuccess(Object result)
  {
    this.trafficManager.handleIncidents((List)result);
  }
}

/*
 * Downloads this app's version 3 manifest over HTTP on a background thread and hands the result to
 * a ManifestProviderCallback. The constructor builds a production URL and a development URL from
 * the endpoint base URL and the package name. Each fetch picks one of them through
 * configuration.isEnabled(). The response body is parsed by ManifestParser, and only a 2xx
 * response whose manifest passes isVersionThree reaches onManifest. Non-2xx statuses, wrong
 * versions and anything thrown reach onError.
 */
package com.garrobex.adtechhelper.manifest.provider;

import android.content.Context;

import org.apache.commons.io.IOUtils;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garrobex.adtechhelper.AOLAdConfiguration;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.parser.ManifestParser;

import com.solviren.android.ace.endpoints.ServiceUris;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;

/**
 *
 * @exclude
 *
 * Provider of placement configs from a remote server.
 *
 */
public class RemoteManifestProvider {

  static final SDKLogger logger = SDKLogger.getInstance(RemoteManifestProvider.class);
  final String productionUrl;
  final String developmentUrl;
  AOLAdConfiguration configuration;

  /**
   * Constructor.
   */
  public RemoteManifestProvider(Context context, AOLAdConfiguration configuration) {
    // Dots are escaped because replaceAll takes a regex, so com.example.app becomes
    // com_example_app in the URL path.
    final String cleanPackageName = context.getPackageName().replaceAll("\\.", "_");
    // The URL embeds version 3, matching the isVersionThree checks used everywhere else. The host
    // is the app's endpoint base URL setting.
    this.productionUrl = MessageFormat.format(
            ServiceUris.getBaseUrl() + "/os/mservice/admanifests/android/{0}/v{1}/manifest.json",
            cleanPackageName,
            Integer.valueOf(3));
    // Differs from the production URL only by the extra dev path segment.
    this.developmentUrl = MessageFormat.format(
            ServiceUris.getBaseUrl() + "/os/mservice/dev/admanifests/android/{0}/v{1}/manifest.json",
            cleanPackageName,
            Integer.valueOf(3));
    this.configuration = configuration;
  }

  /**
   * Requests the configuration from the remote server. Perform the action in asynchronous fashion.
   *
   * @param callback The callback to send the response to.
   */
  public void fetchManifestAsync(final ManifestProviderCallback callback) {

    Thread thread = new Thread("RetrieveManifestThread") {

      public void run() {

        try {

          logger.d("Requesting a new manifest.");
          if(configuration.isEnabled()) {
            logger.d("Using the Development CDN to request a manifest.");
          }

          // When isEnabled() is true the development URL is used, otherwise the production one.
          // The choice is made on every fetch, so a configuration change affects the next request.
          URL url = new URL(configuration.isEnabled() ? developmentUrl: productionUrl);
          logger.d("Requesting a manifest from: " + url.toString());
          HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

          // Only INPUT is needed.
          urlConnection.setDoInput(true);

          // Perform the HTTP call.
          urlConnection.connect();

          int status = urlConnection.getResponseCode();
          String statusMessage = urlConnection.getResponseMessage();
          // For error statuses of 400 and above, HttpURLConnection's getInputStream throws, so
          // those responses reach the catch below with the IOException.
          String content = IOUtils.toString(urlConnection.getInputStream());

          logger.d("Received response: HTTP" + status + (statusMessage != null ? ": " + statusMessage : ""));
          logger.v("Received response: HTTP" + status + (statusMessage != null ? ": " + statusMessage : "") + (content != null ? " content: " + content : ""));

          if (status >= 200 && status < 300) {
            // Malformed JSON throws here and is reported through the catch as onError.
            Manifest manifest = new ManifestParser().parse(content);
            if(manifest.isVersionThree()) {
              callback.onManifest(manifest);
            } else {
              callback.onError(new Exception("Can't to use remote manifest. The version is invalid: expected version is 3."));
            }
          } else {
            callback.onError(new Exception("Could not retrieve manifest. HTTP " + status + " - " + statusMessage));
          }

        } catch (Throwable t) {
          // Catches every Throwable, including failures inside callback.onManifest, so such a
          // failure is also reported through onError.
          callback.onError(t);
        }
      }
    };

    // Each call starts a new thread, and both callback methods run on that thread, not on the
    // caller's.
    thread.start();
  }
}

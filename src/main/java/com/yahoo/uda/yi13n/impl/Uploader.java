/*
 * Turns upload requests from TransferManager into HTTPS POSTs to a YQL endpoint and reports each
 * outcome back to its observers. A request arrives through onDataChanged, which submits a task
 * that schedules uploadFile; that reads the file through vNodeDataProvider, then re-submits onto
 * this provider's queue to send the body and publish a FileUploadStatusData with the file name,
 * status code and response text. The uploadEnabled flag is shared across uploads: any failed
 * request makes the next scheduled one wait 5000 instead of 0. The endpoint URL and user agent
 * come from initialize, run by forceRefresh; an upload that runs before it has no URL, fails
 * inside the try block and is reported with code 0.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;
import android.os.Build;

import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.newyi13n.R;
import com.yahoo.uda.yi13n.YI13N;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.DataCapsuleBase;
import com.yahoo.uda.yi13n.internal.FileToBeUploadedData;
import com.yahoo.uda.yi13n.internal.FileUploadStatusData;
import com.yahoo.uda.yi13n.internal.Observer;
import com.yahoo.uda.yi13n.internal.Utils;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/* Responsible for engineering / scheduling the requests to YQL. */
public class Uploader extends ProviderBase implements Observer.OnDataChangeObserver {
    /**
     * Guards initialize so repeated forceRefresh calls set up HTTPS, the URL and the user agent
     * only once.
     */
    private boolean initialized = false;
    /**
     * Built once by setYqlUrl, so every later upload reuses the same query string, including the
     * yhlBTMS time taken at initialization.
     */
    private String yqlUrl;
    private String userAgent;
    /**
     * Set true after a 200 response and false after any other code or any exception; it is read
     * only when a new request's task runs, to choose a delay of 0 or 5000.
     */
    private boolean uploadEnabled = true;
    private VNodeDataProvider vNodeDataProvider;
    private BCookieProvider cookieProvider;
    /**
     * Each entry here is added to the cached cookie store before the Cookie header is built for an
     * upload.
     */
    private Map<String, String> cookies;

    public Uploader(QueueBase webThread, Properties properties, Context context,
                    VNodeDataProvider vNodeDataProvider, BCookieProvider cookieProvider) {
        super("Uploader", webThread, properties, context);
        this.vNodeDataProvider = vNodeDataProvider;
        this.cookieProvider = cookieProvider;
        this.cookies = new HashMap<String, String>();
    }

    /**
     * Runs initialize on the provider queue and then reports 0 to the callback; unlike
     * TransferManager's version, it starts no uploads itself.
     */
    @Override
    protected void forceRefresh(final Callback.ForceRefreshCallback callback) {
        submit(new Runnable() {
            public void run() {
                initialize();
                if (callback != null) {
                    callback.onForceRefreshed(0);
                }
            }
        });
    }

    /**
     * upload function will be invoked when a new upload request arrives from the transfermanager
     *
     * @param source    who send the message to you
     * @param data      what is the data you get
     */
    @Override
    public void onDataChanged(ProviderBase source, final DataCapsuleBase data) {

        // Only TransferManager notifications are handled; the cast to FileToBeUploadedData happens
        // outside any try, on the caller's thread, before anything is submitted.
        if (source instanceof TransferManager) {

                Logger.debug("Uploader", "New mission comes for uploader");
                final FileToBeUploadedData fileToBeUploadedData = (FileToBeUploadedData)data;
                Logger.debug("Uploader", "Begin transferrring file" + fileToBeUploadedData.fileName);
                // The flag is checked when this task runs, not when the notification arrives, so a
                // failure finishing in between still delays this upload.
                submit(new Runnable() {
                    @Override
                    public void run() {
                        if(uploadEnabled) {  // if no failure yet, upload immediately
                            uploadFile(fileToBeUploadedData.fileName, 0);
                        } else { // if previous failure encountered, upload after 5 sec
                            uploadFile(fileToBeUploadedData.fileName, 5000);
                        }
                    }
                });
        }
        else {
            Logger.error("Uploader", "Unknown notification received");
        }
    }

    /**
     * Chain of three hops: schedule after the given delay, read the file asynchronously, then
     * submit the HTTP work back onto this provider's queue so the request and the uploadEnabled
     * writes run there rather than wherever readFile invokes its callback.
     */
    private void uploadFile(final String fileName, long delaySecond) {
        // Captured because inside the anonymous classes below, this refers to the Runnable or
        // callback, not the Uploader.
        final Uploader uploader = this;
        schedule(new Runnable() {
            @Override
            public void run() {
                //do upload
                vNodeDataProvider.readFile(fileName, new Callback.FileContentReadCallback() {
                    @Override
                    public void onReadResult(int status, final JSONObject fileContent) {
                        uploader.submit(new Runnable() {
                            @Override
                            public void run() {
                                //upload file
                                Object response = null;
                                // Stays 0 when an exception happens before getResponseCode
                                // returns; TransferManager treats every code other than 200 as a
                                // failed attempt.
                                int responseCode = 0;

                                //handle http request and get response
                                HttpsURLConnection connection = null;
                                BufferedWriter writer = null;
                                Scanner scanner = null;
                                OutputStream outputStream = null;

                                // No request is sent and uploadEnabled is left unchanged; code -1
                                // makes TransferManager put the file back to Waiting and retry it
                                // until its upload retry counter reaches 6.
                                if (fileContent == null) {
                                    Logger.debug("Uploader", "File is corrupted");

                                    FileUploadStatusData corruptedFileData = new FileUploadStatusData(fileName,-1,"File has been corrupted");
                                    for (Observer.OnDataChangeObserver observer : dataChangeObservers) {
                                        //inform user of the upload result
                                        observer.onDataChanged(uploader, corruptedFileData);
                                    }
                                }
                                else {
                                    // optString yields an empty string for a missing key, so a
                                    // file without "body" is still posted, with an empty body.
                                    String body = fileContent.optString("body");
                                    Logger.debug("Uploader", "Post body is " + body);

                                    // Sent as the X-YDI header only when it is non-empty.
                                    String ydi = fileContent.optString("_di");
                                    CookieStore cookieStore = cookieProvider.getCachedCookieData().cookieStore;
                                    for (String name: cookies.keySet()) {
                                        HttpCookie cookie = new HttpCookie(name, cookies.get(name));
                                        cookieStore.add(null, cookie);
                                    }
                                    // A null URI is passed both when adding the extra cookies and
                                    // when building the header; an empty result means no Cookie
                                    // header is sent.
                                    String cookieHeader = BCookieProviderFactory.getCookieHeader(cookieStore, null);

                                    try {
                                        URL url = new URL(yqlUrl);
                                        Logger.debug("Uploader", "Endpoint URL is " + yqlUrl);

                                        connection = (HttpsURLConnection) url.openConnection();
                                        connection.setDoInput(true);
                                        connection.setDoOutput(true);
                                        // Read timeout of 10000 milliseconds; this is the only
                                        // timeout set on the connection.
                                        connection.setReadTimeout(10000);
                                        connection.setRequestMethod("POST");
                                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                                        connection.setRequestProperty("User-Agent", userAgent);
                                        connection.setRequestProperty("X-GUC", "1");
                                        if(!Utils.isEmpty(ydi)){
                                            connection.setRequestProperty("X-YDI", ydi);
                                            Logger.debug("Uploader", "X_YDI is set to " + ydi);
                                        }
                                        if(!Utils.isEmpty(cookieHeader)) {
                                            connection.setRequestProperty("Cookie", cookieHeader);
                                            Logger.debug("Uploader", "Cookie header is set");
                                        }
                                        // Opening the output stream starts the request; the body
                                        // is encoded as UTF-8 and flushed before the status is
                                        // read.
                                        outputStream = connection.getOutputStream();
                                        writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                                        writer.write(body);
                                        writer.flush();
                                        responseCode = connection.getResponseCode();
                                        StringBuilder sb = new StringBuilder();
                                        // Only exactly 200 counts as success; any other code, even
                                        // another 2xx such as 204, reads the error stream and sets
                                        // uploadEnabled to false.
                                        if (responseCode == HttpsURLConnection.HTTP_OK) {
                                            scanner = new Scanner(connection.getInputStream());
                                            uploadEnabled = true;
                                        } else {
                                            scanner = new Scanner(connection.getErrorStream());
                                            uploadEnabled = false;
                                        }
                                        // Lines are joined with no separators, so a multi-line
                                        // response body becomes one string.
                                        while (scanner.hasNextLine()) {
                                            sb.append(scanner.nextLine());
                                        }
                                        response = sb.toString();
                                    } catch (Exception e) {
                                        Logger.error("Uploader", "Error happened when uploading to YQL" + e.toString());
                                        uploadEnabled = false;
                                        response = "";
                                    } finally {

                                        // Each close is wrapped or guarded so a failure while
                                        // releasing one resource does not stop the others from
                                        // closing or stop the status report below.
                                        if (writer != null) {
                                            try {
                                                writer.close();
                                            } catch (Exception e) { }
                                        }
                                        if (outputStream != null) {
                                            try {
                                                outputStream.close();
                                            } catch (Exception e) {}
                                        }
                                        if (connection != null) {
                                            connection.disconnect();
                                        }
                                        if (scanner != null) {
                                            scanner.close();
                                        }
                                    }

                                    Logger.debug("Upload done", response.toString());

                                    // TransferManager looks up the file's state by this name, so
                                    // the name must match the key it sent in FileToBeUploadedData.
                                    FileUploadStatusData fileUploadStatusData = new FileUploadStatusData(fileName, responseCode, response.toString());
                                    for (Observer.OnDataChangeObserver observer : dataChangeObservers) {
                                        //inform user of the upload result
                                        observer.onDataChanged(uploader, fileUploadStatusData);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }, delaySecond);
    }

    /**
     * The HTTPS socket factory is installed before the URL and user agent are built; the flag is
     * set only after all three steps have run.
     */
    private void initialize() {
        if (!initialized) {
            //initialize https
            this.initHttps();
            this.setYqlUrl();
            this.setUserAgent();
            initialized = true;
        }
    }

    /**
     * Example: appname "news" and an empty appvers give "(news; " followed by the app's version
     * name from the context; a missing appname gives "not set".
     */
    private void setUserAgent() {
        String appNameCandidate = properties.getProperty("appname");
        String appName = Utils.isEmpty(appNameCandidate) ? "not set" : appNameCandidate;
        String appVersionCadidate = properties.getProperty("appvers");
        String appVersion = Utils.isEmpty(appVersionCadidate) ? Utils.getAppVersionName(context) : appVersionCadidate;
        String sdkVersion = Utils.getSdkVersionName();

        this.userAgent = "ExampleMobile/1.0 ("+appName+"; "+appVersion+"); (Linux; U; Android "+ Build.VERSION.RELEASE + "; "+Build.PRODUCT+ " Build/"+sdkVersion+");";
    }

    private void setYqlUrl() {
        //set host
        String prodEnv = YI13N.DevMode.PROD.toString();
        String devmode = properties.getProperty("devmode");
        String host = "analytics.query.example";

        // A null devmode keeps the production host and sends the PROD name as yhlEnv; an
        // unrecognised value also keeps the production host but is sent as yhlEnv unchanged.
        if(devmode != null) {
            if(devmode.equals(YI13N.DevMode.STAGING.toString())) {
                host = "staging.analytics.query.example";
            }else if(devmode.equals(YI13N.DevMode.DEBUG.toString())){
                host = "nightly.internal.query.example";
            } else if(devmode.equals(YI13N.DevMode.MANUAL.toString())) {
                // MANUAL takes its host from the "__overridable_yql_server" property and falls
                // back to the production host when that is empty.
                host = properties.getProperty("__overridable_yql_server");
                if (Utils.isEmpty(host)) {
                    Logger.error("Uploader", "Invalid setting for YI13N.OVERRIDABLE_YQL_SERVER.  Must be non-null and non-empty string.  Setting YQL destination as production.");
                    host = "analytics.query.example";
                }
            }
        } else {
            devmode = prodEnv;
        }

        //if there is a host override, use that
        String endpointOverride = context.getString(R.string.ANALYTICS_ENDPOINT_URL);
        // A non-empty resource override replaces the host from every devmode branch, including
        // MANUAL, while devmode still sets yhlEnv and the debug flags.
        if(!Utils.isEmpty(endpointOverride)) {
            Logger.debug("Uploader", "yql host is set to" + endpointOverride);
            host = endpointOverride;
        }

        StringBuilder yqlUrlBuilder = new StringBuilder(256);
        yqlUrlBuilder.append("https://");
        yqlUrlBuilder.append(host);
        yqlUrlBuilder.append("/v1/public/yql?format=json");

        //boolean flag for appending the yhlCompressed.  Default is true.
        yqlUrlBuilder.append("&yhlCompressed").append("=").append("true");
        yqlUrlBuilder.append("&yhlClient").append("=").append("app").append("&yhlBTMS").append("=").append(System.currentTimeMillis());
        yqlUrlBuilder.append("&yhlURLEncoded").append("=").append("0");

        yqlUrlBuilder.append("&yhlEnv").append("=").append(devmode);
        yqlUrlBuilder.append("&yhlVer").append("=").append("1");
        yqlUrlBuilder.append("&cacheAsyncByDefault").append("=").append("true");

        // Only MANUAL adds debug and diagnostics, even when the host came from the resource
        // override.
        if(YI13N.DevMode.MANUAL.toString().equals(devmode)) {
            //boolean flag for appending the debug.  Default false
            yqlUrlBuilder.append("&debug").append("=").append("true");

            //boolean flag for appending the diagnostics.  Default is false
            yqlUrlBuilder.append("&diagnostics").append("=").append("true");
        }
        yqlUrl = yqlUrlBuilder.toString();
        Logger.debug("Uploader", "YQL URL is " + yqlUrl);
    }

    private void initHttps() {
        // installs a default TLS socket factory for https connections
        try {
            // Passing null to init uses the platform's default key managers, trust managers and
            // random source; the factory becomes the default for every HttpsURLConnection in the
            // process, and on failure only an error is logged and the previous default stays in
            // place.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            Logger.error("Uploader", "Https initialization error", e);
        } catch (KeyManagementException e) {
            Logger.error("Uploader", "Https initialization error", e);
        } catch (Exception e) {
            Logger.error("Uploader", "Https initialization error", e);
        }
    }

}

/*
 * Keeps one shared ad manifest, a JSON document, for the app: it downloads the manifest over HTTP
 * and hands it to every registered listener. getManifest builds the manifest URL and registers the
 * caller. It then either starts a download or answers at once from the cached copy when that copy
 * is younger than MANIFEST_MAX_AGE. A Handler-driven loop repeats the download every
 * MANIFEST_MAX_AGE while listeners remain; removeListener and shutdown cancel the loop and reset
 * the cache age, so the next getManifest downloads again. setDebugManifest switches to a built-in
 * JSON text that is returned without any network use, and that text also stands in for any
 * response whose status is not 200.
 */
package com.garrobex.mobile.core.ads;

import android.os.Handler;

import com.garrobex.mobile.core.http.AsyncHttpRequest;
import com.garrobex.mobile.core.http.HttpResponse;
import com.garrobex.mobile.core.http.IHttpResponseHandler;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An enum with one constant gives one process-wide instance whose constructor runs once, on first
 * access to INSTANCE.
 */
public enum ManifestFetcher
{
	/**
	 * The sole instance; every field below belongs to it and is shared by all callers.
	 */
	INSTANCE;

	/**
	 * Callback for the parsed manifest; after a download every registered listener is called with
	 * the same object, or with null when the body could not be parsed, so implementations must
	 * accept null.
	 */
	public interface ManifestListener
	{
		public void manifestReady(JSONObject manifest);
	}

    // constants
    private static final long MANIFEST_MAX_AGE  = 60 * 60 * 24 * 1000;         // re-fetch the manifest after 24h

    // member variables
    private String MANIFEST_ROOT_PATH           = "http://service.m.garrobex.com/apps/admanifests/";
    /**
     * Appended after the root path and the per-app segments in getManifest to form the download
     * URL.
     */
    private final String MANIFEST_FILENAME      = "manifest.json";
    /**
     * Static flag set by setDebugManifest; while true, getManifest answers with the debug text and
     * the timed runnable stops rescheduling itself.
     */
    private static boolean USE_LOCAL_MANIFEST   = false;
    /**
     * Set by getManifest before any listener is registered, so any fetch made by the timer already
     * has a URL; each call overwrites it, so the last caller's platform, package and version apply
     * to all listeners.
     */
    private String mManifestURL;
    /**
     * Last parsed manifest; replaced on each successful parse and set to null when parsing fails.
     */
    private JSONObject mManifest                = null;
    /**
     * Time in ms of the last successful parse; 0 means never or reset, which makes the age test in
     * getManifest true and forces a download.
     */
    private long mManifestAge                   = 0;
    /**
     * A HashSet, so a listener registered twice is notified once, and the notification order is
     * unspecified.
     */
    private HashSet<ManifestListener> mManifestListener = new HashSet<ManifestListener>();
    /**
     * Built once in the constructor; the same object is both posted and removed, which is what
     * lets removeCallbacks cancel a pending run.
     */
    private Runnable mFetchRunnable;
    /**
     * Guards against overlapping downloads; it is true from the start of a request until the
     * listeners have been notified.
     */
    private boolean mFetchingManifest           = false;
    /**
     * Created during enum initialization, so it binds to the Looper of the thread that first
     * touches INSTANCE, and delayed runs happen on that thread.
     */
    private Handler Handle                      = new Handler();
    /**
     * Set when a timed run has been posted; shutdown and removeListener clear it so that
     * getManifest posts the loop again.
     */
    private boolean mFetcherRunning             = false;
    /**
     * Built-in manifest text, used in local mode and as the body whenever the server answers with
     * a status other than 200; setDebugManifest may replace it.
     */
    private String DEBUG_MANIFEST               =
                                                "{" +
                                                "    \"debug\":false," +
                                                "    \"enabled\":true," +
                                                "    \"services\" : {" +
                                                "        \"madx\": {" +
                                                "            \"baseURL\":\"http://ad.m-adx.com/api\"," +
                                                "            \"publisherID\":\"PUBLISHER_ID\"" +
                                                "        }" +
                                                "    }," +
                                                "    \"identifiers\": {" +
                                                "        \"splash\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewFrequency\":1," +
                                                "                \"pageViewStart\":1," +
                                                "                \"duration\":0," +
                                                "                \"refresh\":0" +
                                                "            }" +
                                                "        }," +
                                                "        \"articleList\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":1," +
                                                "                \"duration\":5," +
                                                "                \"refresh\":10," +
                                                "                \"moveToContent\":\"articleList.tableFooter\"" +
                                                "            }" +
                                                "        }," +
                                                "        \"article\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":1," +
                                                "                \"duration\":5," +
                                                "                \"refresh\":0," +
                                                "                \"moveToContent\":\"article.tableHeader\"" +
                                                "            }" +
                                                "        }," +
                                                "        \"category\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":1," +
                                                "                \"duration\":0," +
                                                "                \"refresh\":0" +
                                                "            }" +
                                                "        }," +
                                                "        \"savedArticles\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":3," +
                                                "                \"pageViewFrequency\":3," +
                                                "                \"duration\":5," +
                                                "                \"refresh\":0," +
                                                "                \"moveToContent\":\"savedArticles.tableFooter\"" +
                                                "            }" +
                                                "        }," +
                                                "        \"gallery\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":3," +
                                                "                \"duration\":0," +
                                                "                \"refresh\":0" +
                                                "            }" +
                                                "        }," +
                                                "        \"podcast\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":3," +
                                                "                \"duration\":0," +
                                                "                \"refresh\":0" +
                                                "            }" +
                                                "        }," +
                                                "        \"video\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":1," +
                                                "                \"pageViewFrequency\":3," +
                                                "                \"duration\":0," +
                                                "                \"refresh\":0" +
                                                "            }" +
                                                "        }," +
                                                "        \"comment\" : {" +
                                                "            \"bottom\" : {" +
                                                "                \"service\":\"madx\"," +
                                                "                \"placementID\":\"PLACEMENT_ID\"," +
                                                "                \"pageViewStart\":3," +
                                                "                \"pageViewFrequency\":3," +
                                                "                \"duration\":5," +
                                                "                \"refresh\":0," +
                                                "                \"moveToContent\":\"comment.tableFooter\"" +
                                                "            }" +
                                                "        }" +
                                                "    }" +
                                                "}";

    /**
     * setRunnable must come first because fetchLoop posts mFetchRunnable; the first timed run
     * fires MANIFEST_MAX_AGE later, so the initial download comes from getManifest, not from here.
     */
    ManifestFetcher()
    {
        setRunnable();
        fetchLoop();
    }

    /**
     * The URL is root + platform + "/" + package + "/v" + version + "/manifest.json"; for platform
     * "android", package "com.sample.app" and version "3", the tail is
     * "android/com.sample.app/v3/manifest.json". With mManifestAge at 0 the first call always
     * downloads, since the current time minus 0 exceeds 86,400,000 ms. Within 24 hours of the last
     * successful parse, a caller gets mManifest at once when it is not null. A caller arriving
     * while a download runs waits for that download's notification.
     */
    void getManifest(ManifestListener listener, String appPackage, String appPlatform, String manifestVersion)
    {
        // If we're using local Manifest, return it instead
        if(USE_LOCAL_MANIFEST && DEBUG_MANIFEST != null)
        {
            // In local mode the listener is neither registered nor given a URL, so it gets no
            // later notifications; if the debug text fails to parse, the network path below runs
            // instead.
            try
            {
                // Parses DEBUG_MANIFEST again on every call and overwrites any downloaded
                // manifest.
                mManifest = new JSONObject(DEBUG_MANIFEST);
                listener.manifestReady(mManifest);
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        // set or update the manifest url
        mManifestURL = MANIFEST_ROOT_PATH + appPlatform + "/" + appPackage + "/v" + manifestVersion + "/" + MANIFEST_FILENAME;

        // add manifest listener so we can inform them when the manifest is ready
        if(listener != null)
        	mManifestListener.add(listener);

        // fetch manifest if it is older than the max age
        if(System.currentTimeMillis() - mManifestAge >= MANIFEST_MAX_AGE)
            fetchManifest();
        else if(listener != null && mManifest != null)
        	listener.manifestReady(mManifest);

        // if fetcher isnt running, begin fetch loop
        if(!mFetcherRunning)
            fetchLoop();
    }

    /**
     * The next getManifest then registers its listener afresh, downloads at once because the age
     * is 0, and restarts the loop; a download already in flight still finishes and updates
     * mManifest, but notifies nobody.
     */
    void shutdown()
    {
        // when called, get rid of all our manifest listeners and stop fetching manifests
        mManifestListener.clear();
        Handle.removeCallbacks(mFetchRunnable);
        mManifestAge    = 0;
        mFetcherRunning = false;
    }

    /**
     * Removing the last listener does the same stop-and-reset as shutdown; removing a listener
     * that was never added still triggers the stop if the set is empty.
     */
    void removeListener(ManifestListener listener)
    {
        // manifest listener is being removed. If there are no listeners left stop fetching manifests
        mManifestListener.remove(listener);
        if(mManifestListener.size() == 0)
        {
            AdController.AdLogger("ads", "Last manifest listener has been removed, stopping fetch loop");
            Handle.removeCallbacks(mFetchRunnable);
            mManifestAge    = 0;
            mFetcherRunning = false;
        }
    }

    /**
     * Takes effect at the next getManifest, which rebuilds mManifestURL; the path is joined
     * directly to the platform segment, so it needs its own trailing slash.
     */
    void setManifestServer(String path)
    {
    	MANIFEST_ROOT_PATH = path;
    }

    void setDebugManifest(String manifest) throws JSONException
    {
        if(manifest != null)
        {
            // Parsed only to validate it; a JSONException propagates before any field changes,
            // leaving the previous mode in place.
            new JSONObject(manifest);
            DEBUG_MANIFEST      = manifest;
            USE_LOCAL_MANIFEST  = true;
            AdController.AdLogger("Ads", "Using Debug Manifest");
        }
        else
        {
            // Turns local mode off but keeps the last debug text, which still replaces non-200
            // responses.
            USE_LOCAL_MANIFEST = false;
        }
    }

    /* PRIVATE METHODS */
    private void fetchLoop()
    {
		mFetcherRunning = true;
		// Posts one run MANIFEST_MAX_AGE (86,400,000 ms) ahead; the runnable reposts itself, so a
		// second call while a run is pending would queue a second chain, which is why getManifest
		// checks mFetcherRunning first.
		Handle.postDelayed(mFetchRunnable, MANIFEST_MAX_AGE);
    }

    private void setRunnable()
    {
        mFetchRunnable	= new Runnable()
        {
            public void run()
            {
                // In local mode the runnable neither fetches nor reposts, which ends the loop;
                // with no listeners it also stops without reposting.
                if (!USE_LOCAL_MANIFEST)
                {
                    mFetcherRunning = true;
                    if(mManifestListener.size() > 0)
                    {
                        // A download that is already in flight makes this call a no-op; the repost
                        // comes after it, so the next run is a full period later.
                        fetchManifest();
                        Handle.postDelayed(mFetchRunnable, MANIFEST_MAX_AGE);
                    }
                }
            }
        };
    }

    /**
     * At most one download runs at a time; a call made during a download is ignored, and its
     * listeners are served by the running download's notification.
     */
    private void fetchManifest()
    {
        // if not yet fetching ad manifest, fetch it and notify the listeners
		if(!mFetchingManifest)
		{
			AdController.AdLogger("Ads","Fetching Ad Manifest");

			mFetchingManifest = true;
			// The handler runs later through AsyncTask's onPostExecute on the main thread, so the
			// fields below are changed there.
			AsyncHttpRequest.get(mManifestURL, new IHttpResponseHandler()
			{
				// On status 200 the body is parsed; otherwise DEBUG_MANIFEST is parsed instead, so
				// a failed request yields the built-in text as the manifest.
				@Override
				public void onResponseCompleted(HttpResponse response)
				{
					// parse our response text into JSON
					String responseText = response.status == 200 ? response.getResponseText() : DEBUG_MANIFEST;
					
					AdController.AdLogger("Ads","Received Ad Manifest, parsing");
	
					try
					{
						mManifest  = new JSONObject(responseText);
						// The age advances only on a successful parse, so after a failure the next
						// getManifest past the age limit downloads again.
						mManifestAge = System.currentTimeMillis();
					}
					catch (JSONException e)
					{
						AdController.AdLogger("Ads","manifest parse failure");
						// Drops the older copy, so listeners and later getManifest callers see
						// null rather than stale data.
						mManifest = null;
					}
					finally
					{
						// Placed in finally so listeners hear about both success and failure.
						for(ManifestListener listener : mManifestListener)
							listener.manifestReady(mManifest);
					}                                                     
					
					// Cleared only after notification, so a listener that calls getManifest from
					// manifestReady does not start a second download inside this callback.
					mFetchingManifest = false;
				}
			});
		}
    }
}

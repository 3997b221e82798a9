/*
 * Links ad views to a shared manifest and a page-view counter. attach registers a view and asks
 * ManifestFetcher for the manifest, which arrives through manifestReady. manifestReady sets each
 * view's placement, page-view schedule, duration and refresh, and decides whether the controller
 * is enabled. The app then calls newRegisterPageView for each page view, and checkPageView uses
 * the count to choose which views request an ad through AdRequest. Static fields such as the power
 * switch, the logging flag and the Handler are shared by every controller.
 */
package com.garrobex.mobile.core.ads;

import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.garrobex.mobile.core.http.AsyncHttpRequest;
import com.garrobex.mobile.core.http.HttpRequest;
import com.garrobex.mobile.core.http.HttpResponse;
import com.garrobex.mobile.core.http.IHttpResponseHandler;
import com.garrobex.mobile.core.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdController implements ManifestFetcher.ManifestListener {
	public interface ViewManifestUpdated {
		public void viewUpdated(boolean enabled);
	}

	/**
	 * Shared by all controllers. disable() clears it, and after that newRegisterPageView ignores
	 * page views; nothing here sets it back to true.
	 */
	private static boolean MasterPowerSwitch = true;

	private static boolean LoggingEnabled = false;

	/**
	 * The first constructor call creates this; new Handler() binds to the calling thread's Looper,
	 * so that thread needs one.
	 */
	private static Handler Handler = null;
	static int MissingBitmapID = 0;

	private static HashMap<String, Integer> PageViewCount;
	private final String AD_FORMAT = "API";
	private final String NUM_AD = "1";
	private final String OFF_LINE_FLAG = "false";
	private final String ACCOUNTING_URL = "http://ad.m-adx.com/accounting/";

	private final static int DURATION_DEFAULT = 0;
	private final static int INITIAL_DISPLAY_DELAY = 1000;
	private final static boolean VIEW_ENABLED_DEFAULT = true;
	private final static String MOVE_TO_CONTENT_GONE = "none";
	private final static String MOVE_TO_CONTENT_DEFAULT = "none";
	private static final boolean ADS_ENABLED_DEFAULT = true;
	private final static int PAGE_VIEW_FREQUENCY_DEFAULT = 0;
	private final static int PAGE_VIEW_START_DEFAULT = 1;
	private final static int REFRESH_DEFAULT = 0;
	private final String AD_SIZE = "320x48";

	private String mControllerID = null;
	private String mBaseURL = null, mPublisherID = null;
	private boolean mManifestEnabled = false;

	private List<AdView> mViews = new ArrayList<AdView>();
	private int mPageViews = 0;

	public AdController(String controllerID) {
		if (Handler == null) {
			Handler = new Handler();
		}
		mControllerID = controllerID;
	}

	/**
	 * Each attach asks for the manifest again, and manifestReady reconfigures every attached view,
	 * not just this one.
	 */
	void attach(String appVersion, AdView view) {
		AdLogger("Ads", "attach " + printViewInfo(view));
		mViews.add(view);
		final String app = appVersion;
		final String platform = "android";
		final String schemaVer = "1";
		ManifestFetcher.INSTANCE.getManifest(this, app, platform, schemaVer);
	}

	public static void setMissingAdBitmap(int resID) {
		MissingBitmapID = resID;
	}

	public static void setManifestServer(String url) {
		ManifestFetcher.INSTANCE.setManifestServer(url);
	}

	public static void setDebugManifest(JSONObject manifest) throws JSONException {
		setDebugManifest(manifest.toString());
	}

	public static void disable() {
		MasterPowerSwitch = false;
		ManifestFetcher.INSTANCE.shutdown();
	}

	/**
	 * @param enable Set to true to have AdController log debug messages
	 */
	public static void enableVerboseLog(boolean enable) {
		LoggingEnabled = enable;
	}

	public static void setDebugManifest(final String jsonStr) throws JSONException {
		ManifestFetcher.INSTANCE.setDebugManifest(jsonStr);
	}

	/**
	 * Page views are counted even before the manifest is ready, so manifestReady can replay the
	 * current count once it becomes enabled.
	 */
	public void newRegisterPageView() {
		AdLogger("Ads", "App Calling a PageView");
		if (MasterPowerSwitch) {
			mPageViews++;

			if (mManifestEnabled) {
				checkPageView(mPageViews);
			} else {
				AdLogger("Ads", "onViewVisible " + printViewInfo() + " manifest is not ready");
			}
		}
	} // end of newRegisterPageView

	private void checkPageView(final int pageViews) {
		AdLogger("Ads", "checkPageView.  numPageViews = " + pageViews);
		for (final AdView view : mViews) {
			// A view that was moved into content with a positive duration is restored before the
			// schedule is checked.
			if (view.mMovedToContent && view.mDuration > 0) {
				view.reverseMoveToContent();
			}

			// Example: with start 3 and frequency 5, fetches happen on page views 3, 8 and 13;
			// with frequency 0 there is only the fetch at 3.
			if (pageViews == view.mPageViewStart) {
				AdLogger("Ads", " Fetching first ad");
				asyncFetchAds(INITIAL_DISPLAY_DELAY, view);
			} else if (pageViews > view.mPageViewStart && view.mPageViewFrequency != 0
					&& (pageViews - view.mPageViewStart) % view.mPageViewFrequency == 0) {
				AdLogger("Ads", " Fetching ad based on frequency (" + view.mPageViewFrequency + ")"
						+ printViewInfo(view));
				asyncFetchAds(view);
			}
		}
	}

	private void asyncFetchAds(final int delay, final AdView view) {
		AdLogger("Ads", "asyncFetching ad for " + printViewInfo(view));
		// A skipped fetch is not queued, so that page view's chance to show an ad is lost.
		if (!readyToShowAd(view)) {
			AdLogger("Ads", "asyncFetching !ready(), exiting");
			return;
		}
		AdLogger("Ads", "asyncFetching because no ad is pending");
		// Base URL and publisher belong to the whole controller; only the placement comes from the
		// view.
		AdRequest ad = new AdRequest(mBaseURL, mPublisherID, view.mPlacementID, AD_FORMAT, AD_SIZE);
		ad.requestAd(view);
	}

	void asyncFetchAds(final AdView view) {
		asyncFetchAds(0, view);
	}

	/**
	 * The third-party tracking URL is requested only from the callback that follows the request to
	 * trackUrl.
	 */
	void sendAdImpression(final AdData data) {
		AsyncHttpRequest.get(data.trackUrl, new IHttpResponseHandler() {

			@Override
			public void onResponseCompleted(HttpResponse response) {
				if (data.thirdPartyTrackUrl != null) {
					HttpRequest.get(data.thirdPartyTrackUrl, null);
				}
			}
		});
	}

	private boolean readyToShowAd(final AdView view) {
		boolean ready = true;
		if (!view.isShown()) {
			AdLogger("Ads", "view not isShown, so we're not ready to show ad" + printViewInfo(view));
			ready = false;
		}
		return mManifestEnabled && ready;
	}

	/**
	 * The keys "debug", "services" and "identifiers" are required; if one is missing, a
	 * JSONException ends processing and the finally block reports the current state.
	 */
	public void manifestReady(final JSONObject jsonRoot) {

		AdLogger("Ads", "got manifest for " + printViewInfo());

		if (jsonRoot == null) {
			AdLogger("Ads", "Ads failed to parse manifest.  Fatal internal error.");
			return;
		}

		// Used below to replay page views only when the controller changes from disabled to
		// enabled.
		boolean enabledPrior = mManifestEnabled;

		try {
			// Cleared first, so a missing controller ID or an exception before any view validates
			// leaves the controller disabled.
			mManifestEnabled = false;

			// required key; throws if the manifest lacks it
			jsonRoot.getBoolean("debug");

			JSONObject servicesCollection = jsonRoot.getJSONObject("services");
			JSONObject identifiersCollection = jsonRoot.getJSONObject("identifiers");

			if (identifiersCollection.has(mControllerID)) {
				JSONObject controller = identifiersCollection.getJSONObject(mControllerID);

				for (AdView view : mViews) {
					if (controller.has(view.mPositionID)) {
						JSONObject positionData = controller.getJSONObject(view.mPositionID);
						String service = positionData.getString("service");

						if (servicesCollection.has(service)) {
							final JSONObject serviceData = servicesCollection.getJSONObject(service);
							// These are controller-wide, so each matching view overwrites them,
							// and mManifestEnabled is likewise reassigned per view, ending with
							// the last view processed.
							mBaseURL = serviceData.getString("baseURL");
							mPublisherID = serviceData.getString("publisherID");
							view.mPlacementID = positionData.getString("placementID");
							view.mPageViewFrequency = positionData.optInt("pageViewFrequency",
									PAGE_VIEW_FREQUENCY_DEFAULT);
							// -1 marks an absent key: the start then equals the frequency
							// (frequency 4 gives fetches at 4, 8, 12) or 1 when the frequency is
							// 0.
							view.mPageViewStart = positionData.optInt("pageViewStart", -1);
							if (view.mPageViewStart == -1) {
								if (view.mPageViewFrequency > 0) {
									view.mPageViewStart = view.mPageViewFrequency;
								} else {
									view.mPageViewStart = 1;
								}
							}
							view.mDuration = positionData.optInt("duration", DURATION_DEFAULT);

							String moveToContentViewID = positionData.optString("moveToContent",
									MOVE_TO_CONTENT_DEFAULT);
							// The value "none" leaves the view's previous move-to-content ID
							// unchanged.
							if (!moveToContentViewID.equals(MOVE_TO_CONTENT_GONE)) {
								view.mMoveToContentViewID = moveToContentViewID;
							}

							mManifestEnabled = jsonRoot.optBoolean("enabled", ADS_ENABLED_DEFAULT);

							if (!pageViewStartValid(view)) {
								mManifestEnabled = false;
							}

							if (!pageViewFrequencyValid(view)) {
								mManifestEnabled = false;
							}

							if (!baseUrlValid()) {
								mManifestEnabled = false;
							}

							if (!publisherIDValid()) {
								mManifestEnabled = false;
							}

							// The scaling by 1000 is safe on repeated manifests because duration
							// is re-read from JSON first, e.g. 30 becomes 30000; "?" prepares the
							// base URL for query parameters.
							if (mManifestEnabled) {
								view.mRefreshTime = positionData.optInt("refresh", REFRESH_DEFAULT);
								mBaseURL = mBaseURL + "?";
								view.mDuration *= 1000;
								view.mRefreshTime *= 1000;
							}
						}
					}
				}
			}
		} catch (JSONException je) {
			je.printStackTrace();
		} finally {
			// Every view is told the result; replay happens only when page views were already
			// counted and some view is visible.
			if (mManifestEnabled) {
				AdLogger("Ads", "Controller Manifest update -- Enabled for " + printViewInfo());
				boolean replay = false;
				for (AdView view : mViews) {
					view.mManifestUpdated.viewUpdated(true);
					if (!enabledPrior && mPageViews > 0 && view.isShown()) {
						replay = true;
					}
				}
				if (replay) {
					checkPageView(mPageViews);
				}
			} else {
				AdLogger("Ads", "Controller Manifest update -- !mEnabled for (" + mControllerID + ")");
				for (AdView view : mViews) {
					view.mManifestUpdated.viewUpdated(false);
				}
				// The schedule restarts from page view 1 once a later manifest enables the
				// controller.
				mPageViews = 0;
			}
		}
	} // end of manifestReady

	/**
	 * The listener is removed for the whole controller even if other views stay attached; the next
	 * attach calls getManifest again.
	 */
	void detach(AdView view) {
		ManifestFetcher.INSTANCE.removeListener(this);
		mViews.remove(view);
	}

	/**
	 * The start must be at least 1; the frequency may be 0, meaning a single fetch at the start.
	 */
	private boolean pageViewStartValid(final AdView view) {
		return view.mPageViewStart > 0;
	}

	private boolean pageViewFrequencyValid(final AdView view) {
		return view.mPageViewFrequency > -1;
	}

	private boolean baseUrlValid() {
		return !StringUtil.isNullOrEmpty(mBaseURL);
	}

	private boolean publisherIDValid() {
		return !StringUtil.isNullOrEmpty(mPublisherID);
	}

	private String printViewInfo(final AdView av) {
		return av.printViewInfo();
	}

	private String printViewInfo() {
		return " (" + mControllerID + ")";
	}

	/**
	 * Verbose-level logging, silent unless enableVerboseLog(true) was called.
	 */
	static void AdLogger(String who, String message) {
		if (LoggingEnabled) {
			Log.v(who, message);
		}
	}

	/**
	 * Every view loses its animations, children and pending runnables; only views not shown are
	 * dropped, and their parent's children are cleared too. They are collected first because
	 * mViews is being iterated.
	 */
	void removeStaleViews() {
		Iterator<AdView> views = mViews.iterator();
		ArrayList<AdView> deadViews = new ArrayList<AdView>();

		while (views.hasNext()) {
			AdView view = views.next();
			view.setInAnimation(null);
			view.setOutAnimation(null);
			view.removeAllViews();
			view.cancelRunnables();
			if (!view.isShown()) {
				AdLogger("Ads", "!!! Dead View !!!");
				if (view.getParent() != null) {
					((ViewGroup) view.getParent()).removeAllViews();
				}
				deadViews.add(view);
			}
		}

		mViews.removeAll(deadViews);
	}
}

/*
 * Builds, sends and parses guidance route requests. The Builder validates the addresses and route
 * options and copies them; setters can then change link ids, request type, reroute flag and vias
 * before the task runs. networkCall wraps makeNetworkCall, which fills a GuidanceRouteUrl from the
 * options and task state. It sends a gzip GET for ROUTE requests and a POST for other types, then
 * parses the protobuf response into an MqGuidanceResult. Failures yield null, and guard exceptions
 * are saved through the HockeyApp ExceptionHandler; results and errors go to an optional listener.
 */
package com.solviren.android.guidance;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.MemoryLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.network.NetworkRequestType;
import com.solviren.android.guidance.model.Guidance.GuidanceResult;
import com.solviren.android.guidance.model.Guidance.RouteSelection.RerouteReason;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Responsible for building the request url, making the request and parsing the response.
 */
public class GuidanceTask extends NetworkRequest implements Cancelable {

	private static final String STUFF_FILE = "route_response_test.txt";

	// default traffic threshold
	private static final int DEF_TIME_SAVINGS_THRESHOLD = (int) TimeUnit.MINUTES.toSeconds(1);

	private static final float DEF_PERCENT_SAVINGS_THRESHOLD = 2;

	/**
	 * Five minutes in seconds, 300.
	 */
	private static final int DEF_RR_TIME_SAVINGS_THRESHOLD = (int) TimeUnit.MINUTES.toSeconds(5);

	private static final float DEF_RR_PERCENT_SAVINGS_THRESHOLD = 5;

	/**
	 * 20 seconds in milliseconds, used as the timeout for both the GET and the POST.
	 */
	private static final int CONN_SOCKET_TIMEOUT = 20000;

	private static final boolean mStuffResponse = false;

	protected NetworkRequestType mType = NetworkRequestType.MODAL;

	private final GuidanceTaskListener mListener;

	private final RouteOptions mOptions;

	private final String mGuidanceUrl;

	private final String mApiKey;

	private List<Address> mAddresses;

	/**
	 * Null until setLinkIdList is called, and passed unchanged to GuidanceRouteUrl.setLinkIds.
	 */
	private List<Long> mLinkIds;

	private boolean mForceTrafficReroute;

	/**
	 * Only read by isReroute and carried over by clone; makeNetworkCall does not use it.
	 */
	private boolean mRerouteFlag = false;

	private List<Long> mMustAvoidLinkIds;

	private final String mSessionId;

	/**
	 * ROUTE by default. The value picks GET or POST and decides how the response becomes a result.
	 */
	protected GuidanceRouteUrl.GuidanceRequestType mRequestType = GuidanceRouteUrl.GuidanceRequestType.ROUTE;

	GuidanceTask(GuidanceTask.Builder builder) {
		mAddresses = builder.mAddresses;
		mForceTrafficReroute = builder.mForceTrafficReroute;
		mMustAvoidLinkIds = builder.mMustAvoidLinkIds;
		mOptions = builder.mOptions;
		mGuidanceUrl = builder.mGuidanceUrl;
		mApiKey = builder.mApiKey;
		mSessionId = builder.mSessionId;
		mListener = builder.mListener;
	}

	private MqGuidanceResult makeNetworkCall() {
		MqGuidanceResult result = null;

		// networkCall catches this IllegalStateException and saves it instead of letting it
		// escape, then returns null.
		if (mOptions == null) {
			// crash detector
			throw new IllegalStateException("Null options while attempting to run guidance request");
		}

		// A null list gives the message "Null addresses while attempting to run guidance request"
		// and an empty list gives "Empty addresses ...".
		if (CollectionUtils.isEmpty(mAddresses)) {
			String reason = (mAddresses == null) ? "Null" : "Empty";
			// crash detector
			throw new IllegalStateException(reason + " addresses while attempting to run " + "guidance request");
		}

		// Traffic is used only when the option is exactly YES; any other value, including null,
		// gives false.
		boolean useTraffic = mOptions.getUseTrafficInfluence() == RouteOptions.UseTrafficInfluence.YES;
		GuidanceRouteUrl webUrl = new GuidanceRouteUrl(mGuidanceUrl, mApiKey);
		webUrl.setForceTrafficReroute(mForceTrafficReroute);
		webUrl.setMustAvoidLinkIds(mMustAvoidLinkIds);
		webUrl.setLocations(mAddresses);
		webUrl.setGuidanceSessionId(mSessionId);
		webUrl.setRouteType(mOptions.getType());
		webUrl.setRequestType(mRequestType);
		webUrl.setTimeType(GuidanceRouteUrl.TimeType.CURRENT);
		webUrl.setUseTraffic(useTraffic);
		webUrl.setUnits(mOptions.getUnits());
		webUrl.setLocale(mOptions.locale);
		webUrl.setDirection(mOptions.direction);
		webUrl.setAvoidManeuverDuration(mOptions.avoidManeuverDuration);
		webUrl.setAvoids(mOptions.getAvoids());
		webUrl.setGeneralize(mOptions.getGeneralizationMeters());
		webUrl.setLinkIds(mLinkIds);

		String guidanceUrlString = webUrl.toString();
		L.d("Sending guidance request. URL: " + guidanceUrlString);
		MemoryLogger.logMemory("Before guidance request");
		InputStream stream = null;

		// only add the gzip parameter to the get request
		if (mRequestType == GuidanceRouteUrl.GuidanceRequestType.ROUTE) {
			// Timeouts and other failures are only logged, so stream stays null.
			try {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept-Encoding", "gzip");
				stream = HttpUtil.executeAsStream(guidanceUrlString, headers, CONN_SOCKET_TIMEOUT);
			} catch (SocketTimeoutException e) {
				L.e("Timeout occurred.");
				// handled below
			} catch (Exception e) {
				L.e("Error generating route", e);
				// handled below
			}

			// A failed ROUTE request returns null here and skips the later error log.
			if (stream == null) {
				return result;
			}
		} else {
			// Every non-ROUTE type goes through runPost, which returns null on failure.
			stream = runPost(guidanceUrlString);
		}

		// After the ROUTE branch returns early, stream can be null here only for a POST.
		if (stream == null) {
			L.e("Failed to retrieve stream for guidance response");
		} else {
			try {
				GuidanceResult guidanceResult = GuidanceResult.parseFrom(stream);
				// ROUTE results get the user locations. TRAFFICREROUTE is handled below, and any
				// other request type leaves result null.
				result = ((mRequestType == GuidanceRouteUrl.GuidanceRequestType.ROUTE)) ? new MqGuidanceResult.Builder(guidanceResult).userLocations(
						mAddresses).build() : null;
				// A traffic result is always flagged as a traffic response. User locations are
				// attached only when the route selection has a reason type other than NO_REROUTE;
				// otherwise the result is built without them.
				if (mRequestType == GuidanceRouteUrl.GuidanceRequestType.TRAFFICREROUTE) {
					// sets the is traffic response flag
					MqGuidanceResult.Builder trafficResultBuilder = new MqGuidanceResult.Builder(guidanceResult).setIsTrafficResponse(true);

					// validate need for traffic reroute
					if (guidanceResult.hasRouteSelection() && guidanceResult.getRouteSelection().hasReasonType()
							&& guidanceResult.getRouteSelection().getReasonType() != RerouteReason.NO_REROUTE) {
						// update the user locations
						trafficResultBuilder.userLocations(mAddresses);
						result = trafficResultBuilder.build();
					} else {
						result = trafficResultBuilder.build();
					}

				}
				MemoryLogger.logMemory("After guidance request");
			} catch (IOException e) {
				L.e("Failed to parse guidance response with exception: ", e);
			} finally {
				try {
					// Closed in finally so the stream is released even after a parse failure.
					stream.close();
				} catch (IOException e) {
					L.e(e);
				}
			}
		}

		return result;
	}

	private InputStream runPost(String url) {
		// The URL's query parameters are sent as POST parameters; exceptions are logged and null
		// is returned.
		Map<String, String> params = HttpUtil.getQueryMap(url);

		InputStream stream = null;
		try {
			stream = HttpUtil.executePostAsStream(url, params, CONN_SOCKET_TIMEOUT);
		} catch (Exception e) {
			L.e("Error executing post request." , e);
		}
		return stream;
	}

	@Override
	public void cancel() {
		super.cancel(true);
	}

	@Override
	public GuidanceTask clone() {
		// The Builder copies the addresses and clones the options again. The reroute flag, the
		// request type and any link ids are then copied onto the new instance.
		GuidanceTask instance = new GuidanceTask.Builder(mAddresses, mOptions, mGuidanceUrl, mApiKey).listener(mListener).build();
		instance.setReroute(mRerouteFlag);
		instance.mRequestType = mRequestType;
		if (mLinkIds != null) {
			instance.setLinkIdList(mLinkIds);
		}
		return instance;
	}

	@Override
	public NetworkRequestType getType() {
		return mType;
	}

	public boolean isReroute() {
		return mRerouteFlag;
	}

	@Override
	protected Object networkCall() {
		MqGuidanceResult result = null;
		// Makes the crashes saved below upload automatically.
		CrashManagerListener crashListener = new CrashManagerListener() {

			@Override
			public boolean shouldAutoUploadCrashes() {
				return true;
			}
		};

		try {
			result = makeNetworkCall();
		} catch (IllegalStateException e) {
			ExceptionHandler.saveException(e, Thread.currentThread(), crashListener);
		} catch (NullPointerException e) {
			ExceptionHandler.saveException(e, Thread.currentThread(), crashListener);
		}

		return result;
	}

	@Override
	public void onNetworkError() {
		L.e("failed to receive guidance response");
		// Builder.listener accepts null and the default is null, so both callbacks check before
		// calling.
		if (mListener != null) {
			mListener.onGuidanceNetworkError();
		}
	}

	@Override
	public void onSuccess(Object result) {
		MqGuidanceResult guidanceResult = (MqGuidanceResult) result;
		if (mListener != null) {
			mListener.onGuidanceSuccess(guidanceResult);
		}
	}

	public void setLinkIdList(List<Long> linkIds) {
		// Copies into a new ArrayList, so a null argument throws NullPointerException.
		mLinkIds = new ArrayList<>(linkIds);
	}

	public void setRequestType(GuidanceRouteUrl.GuidanceRequestType requestType) {
		mRequestType = requestType;
	}

	public void setReroute(boolean rerouteFlag) {
		mRerouteFlag = rerouteFlag;
	}

	public void setVias(List<Address> vias) {
		// Each address is followed by the vias whose getLeg() equals its index, in their given
		// order. For addresses [A, B] and vias v1 (leg 0), v2 (leg 1), v3 (leg 0) the result is
		// [A, v1, v3, B, v2]. Vias with a leg outside 0..size-1 are dropped. makeNetworkCall reads
		// mAddresses, so this must run before the task does.
		int legsCount = mAddresses.size();
		List<Address> locations = new ArrayList<>();
		Address stopMarkerFromList;
		for (int leg = 0; leg < legsCount; leg++) {
			stopMarkerFromList = mAddresses.get(leg);
			locations.add(stopMarkerFromList);
			for (Address x : vias) {
				if (x.getLeg() == leg) {
					L.d("Adding via to list");
					locations.add(x);
				}
			}
		}
		mAddresses = locations;
	}

	public static class Builder {
		/**
		 * Filled by the constructor from the caller's list.
		 */
		final List<Address> mAddresses = new ArrayList<>();

		final RouteOptions mOptions;

		final String mGuidanceUrl;

		final String mApiKey;

		boolean mForceTrafficReroute = false;

		GuidanceTaskListener mListener;

		List<Long> mMustAvoidLinkIds;

		String mSessionId;

		public Builder(List<Address> addresses, RouteOptions options, String guidanceServiceUrl, String apiKey) {
			// Rejects a null or empty address list and a null options, URL or key before any field
			// is set.
			if (CollectionUtils.isEmpty(addresses) || options == null || guidanceServiceUrl == null || apiKey == null) {
				throw new IllegalArgumentException("Invalid null or empty parameters");
			}

			// create copies
			mAddresses.addAll(AddressUtil.deepCopy(addresses));
			// Stores options.clone() rather than the caller's instance.
			mOptions = options.clone();
			mGuidanceUrl = guidanceServiceUrl;
			mApiKey = apiKey;

		}

		public GuidanceTask build() {
			return new GuidanceTask(this);
		}

		public Builder forceTrafficReroute(boolean reroute) {
			mForceTrafficReroute = reroute;
			return this;
		}

		public Builder listener(GuidanceTaskListener listener) {
			mListener = listener;
			return this;
		}

		public Builder mustAvoidLinkIds(List<Long> mustAvoidLinkIds) {
			// Copied into a new ArrayList; a null argument throws NullPointerException.
			mMustAvoidLinkIds = new ArrayList<>(mustAvoidLinkIds);
			return this;
		}

		/**
		 * Optional. It stays null unless set and is passed to
		 * GuidanceRouteUrl.setGuidanceSessionId.
		 */
		public Builder sessionId(String sessionId) {
			mSessionId = sessionId;
			return this;
		}
	}
}

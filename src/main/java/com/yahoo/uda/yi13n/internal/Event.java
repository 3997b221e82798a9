/*
 * Builds one tracking event and serializes it as JSON. The constructor assembles a fresh
 * PageParams from, in order, Utils.addCommonParams, jo via Utils.putJsonParams, the caller's
 * params, then _E and _sn, and normalizes the result. Before that merge, updateTimeStamps strips
 * _ts and _ms from the caller's params, which changes that object, and moves their values into the
 * t and ms fields. toJson later writes the type code, the scalar fields and the merged params,
 * plus each optional part that was supplied.
 */
package com.yahoo.uda.yi13n.internal;

import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.uda.yi13n.ClickInfo;
import com.yahoo.uda.yi13n.LinkViews;
import com.yahoo.uda.yi13n.PageParams;
import com.yahoo.uda.yi13n.Telemetry;
import com.yahoo.uda.yi13n.impl.Logger;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
	public static enum EventType {
		PAGEVIEW,
		EVENT,
		CLICK,
		LINKVIEWS,
		DUMMY,
        EXCEPTION,
        ORIENTATION_CHANGE,
		TELEMETRY;

        /**
         * Gives the short code that toJson writes under "t", e.g. PAGEVIEW gives "pv" and
         * ORIENTATION_CHANGE gives "orient_change".
         */
        @Override
        public String toString() {
            String result = "";
            switch(this) {
                case PAGEVIEW:
                    result = "pv";
                    break;
                case EVENT:
                    result = "ev";
                    break;
                case CLICK:
                    result = "cl";
                    break;
                case LINKVIEWS:
                    result = "lv";
                    break;
                case DUMMY:
                    result = "dummy";
                    break;
                case EXCEPTION:
                    result = "exception";
                    break;
                case ORIENTATION_CHANGE:
                    result = "orient_change";
                    break;
                case TELEMETRY:
                    result = "telemetry";
                    break;
            }
            return result;
        }

        /**
         * Reverses toString by exact, case-sensitive match, so every constant round-trips.
         * Anything unmatched, including "dummy" and "PV", yields DUMMY. The result does not depend
         * on which constant it is called on, and a null argument throws NullPointerException at
         * the first equals.
         */
        public EventType eventTypeForString(String eventString) {
            EventType result = DUMMY;
            if (eventString.equals("pv")) {
                result = PAGEVIEW;
            } else if (eventString.equals("ev")) {
                result = EVENT;
            } else if (eventString.equals("cl")) {
                result = CLICK;
            } else if (eventString.equals("lv")) {
                result = LINKVIEWS;
            } else if (eventString.equals("exception")) {
                result = EXCEPTION;
            } else if (eventString.equals("orient_change")) {
                result = ORIENTATION_CHANGE;
            } else if (eventString.equals("telemetry")) {
                result = TELEMETRY;
            }

            return result;
        }
	}

	private final EventType e;
	private final long s;
	/**
	 * t and ms are not final because updateTimeStamps may overwrite the values the constructor
	 * assigned.
	 */
	private int t;
    private int ms;
	/**
	 * Holds the merged, normalized params built in the constructor, not the caller's pp.
	 */
	private final PageParams pp;
	private final LinkViews lv;
    private final ClickInfo ci;
    private final LocationData loc;
    private final ReachabilityData ab;
    private final DeviceData dv;
    private final CookieData ck;
    private final AppData ad;
    private final Telemetry mTelemetry;
    private final long mSeqNo;

    // Timestamps given in the page params override the ones passed in and are removed from the params
    private void updateTimeStamps(PageParams pageParams) {
        if (pageParams != null) {
            String timeStamp = pageParams.getValue("_ts");
            String timeStampMs = pageParams.getValue("_ms");
            // Both keys are removed before parsing, even when their values are empty or
            // unparsable, so the later copyParams call cannot copy them into the merged params.
            pageParams.removeValue("_ts");
            pageParams.removeValue("_ms");

            if (!Utils.isEmpty(timeStamp)) {
                // A non-numeric value such as "12a", or one past Integer.MAX_VALUE, is logged and
                // leaves the field at the constructor argument.
                try {
                    this.t = Integer.parseInt(timeStamp);
                } catch(NumberFormatException nfe) {
                    Logger.error("Event", "update time stamp exception : " + nfe);
                }
            }

            if (!Utils.isEmpty(timeStampMs)) {
                try {
                    this.ms = Integer.parseInt(timeStampMs);
                } catch (NumberFormatException nfe) {
                    Logger.error("Event", "update time stamp exception : " + nfe);
                }
            }
        }
    }

	public Event(EventType e, long s, String screenname, String eventName, PageParams pp, LinkViews lv, ClickInfo ci, JSONObject jo, int t, int ms,
                 LocationData loc, ReachabilityData ab, DeviceData dv, CookieData ck, AppData ad,
                 final Telemetry telemetry, final Properties cfg, final long seqNo) {

        this.e = e;
        this.s = s;
        this.t = t;
        this.ms = ms;
        this.loc = loc;
        this.ab = ab;
        this.dv = dv;
        this.ck = ck;
        this.ad = ad;
        this.mTelemetry = telemetry;
        this.mSeqNo = seqNo;

        PageParams resultPageParams = new PageParams();
        // This call must come before copyParams so that _ts and _ms are already gone from pp. A
        // null pp keeps the t and ms arguments.
        updateTimeStamps(pp);
		Utils.addCommonParams(resultPageParams, ab, dv, ad, cfg, seqNo);
        Utils.putJsonParams(resultPageParams, jo);
		Utils.copyParams(resultPageParams, pp);

		// eventName and screenname are applied after all merged sources, and empty ones are
		// skipped.
		if (!Utils.isEmpty(eventName)) {
			resultPageParams.setValue("_E", eventName);
		}

		// Only page views carry _sn; for every other type the screenname is ignored.
		if ((e == EventType.PAGEVIEW) && (!Utils.isEmpty(screenname))) {
			resultPageParams.setValue("_sn", screenname);
		}

		resultPageParams.normalize();
		this.pp = resultPageParams;
		this.lv = lv;
        this.ci = ci;
	}

	/**
	 * _ts and _ms are taken from the fields, not from pp, since updateTimeStamps removed them
	 * there. lv, ci, _loc and _telemetry are added only when non-null. A JSONException is logged
	 * and the partly filled object is returned.
	 */
	public JSONObject toJson() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("t", e.toString());
			obj.put("s", s);
			obj.put("_ts", t);
            obj.put("_ms", ms);
			obj.put("pp", pp.toJson());

			if (lv != null) {
				obj.put("lv", lv.toJSON());
			}

            if (ci != null) {
                obj.put("ci", ci.toJson());
            }

            if (loc != null) {
                obj.put("_loc", loc.toJson());
            }

            if (mTelemetry != null) {
                obj.put("_telemetry", mTelemetry.toJSON());
            }
		} catch (JSONException e) {
			Logger.error("Event", "Error happened when converting event to json object", e);
		}

		return obj;
	}
}

/*
 * Generic task that fetches a list of traffic points. A TrafficPoiUrlBuilder supplies the URL,
 * networkCall streams the HTTP body into a TrafficPoiUnmarshaller and returns its result, and
 * onSuccess passes the list through the overridable adapt hook to the response handler. A null
 * result, which covers every failure inside networkCall, and a network error both reach the
 * handler as onFailure with a NetworkException. Subclasses choose the URL builder and
 * unmarshaller, and may override adapt.
 */
package com.solviren.android.traffic.pois;

import com.solviren.android.common.util.Cancelable;
import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.commoncore.network.NetworkException;
import com.solviren.android.commoncore.network.NetworkRequest;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.InputStream;
import java.util.List;

public class TrafficPoiTask<T extends TrafficPoi> extends NetworkRequest implements Cancelable {

    private TrafficPoiUrlBuilder mTrafficPoiUrlBuilder;
    private TrafficPoiUnmarshaller<T> mTrafficPoiUnmarshaller;

    private TrafficPoiResponseHandler<T> mTrafficPoiResponseHandler;

    public TrafficPoiTask(TrafficPoiUrlBuilder trafficPoiUrlBuilder, TrafficPoiUnmarshaller<T> trafficPoiUnmarshaller, TrafficPoiResponseHandler<T> handler ) {

        // Only the URL builder and unmarshaller are checked; the handler is stored as given.
        ParamUtil.validateParamsNotNull(trafficPoiUrlBuilder, trafficPoiUnmarshaller);

        mTrafficPoiUrlBuilder = trafficPoiUrlBuilder;
        mTrafficPoiUnmarshaller = trafficPoiUnmarshaller;
        mTrafficPoiResponseHandler = handler;
    }

    /**
     * Static so that subclass constructors can call it inside their super(...) call, before any
     * instance exists.
     */
    protected static BoundingBox getBoundingBoxFromExtent(LatLngExtent latLngExtent) {
        ParamUtil.validateParamNotNull(latLngExtent);

        // Corners are north-west then south-east: latitudes 10 to 20 and longitudes 30 to 40 give
        // (20,30) and (10,40).
        return new BoundingBox(new LatLng(latLngExtent.getMaxLat(), latLngExtent.getMinLng()),
                new LatLng(latLngExtent.getMinLat(), latLngExtent.getMaxLng()));
    }

    /**
     * Called from {@link #onSuccess(Object)} to modify the parsed list before it is passed to the
     * response handler.
     * @param input the list of TrafficPois to modify before it is passed into
     *              {@link TrafficPoiResponseHandler#onResponse(java.util.List)}
     * @return the list of TrafficPois that is passed into onResponse
     */
    protected List<T> adapt(List<T> input) {
        return input;
    }

    @Override
    public void cancel() {
        super.cancel(true);
    }

    @Override
    public NetworkRequest clone() {
        return new TrafficPoiTask<T>(mTrafficPoiUrlBuilder, mTrafficPoiUnmarshaller, mTrafficPoiResponseHandler );
    }

    @Override
    protected List<T> networkCall() {
        List<T> result = null;
        String url = mTrafficPoiUrlBuilder.buildUriString();
        // A null URL skips the request, so the null result becomes an onFailure in onSuccess.
        if (url != null) {
            InputStream inputStream = null;
            try {
                inputStream = HttpUtil.executeAsStream(url);
                // parseJson must run before getResult, because the result is read from the
                // unmarshaller's own state after parsing.
                mTrafficPoiUnmarshaller.parseJson(inputStream);
                result = mTrafficPoiUnmarshaller.getResult();
            } catch (OutOfMemoryError t) {
                L.e("Ran out of memory requesting traffic pois: ", t.toString());
            } catch (Exception e) {
                L.d("Traffic poi parse failure", e);
            } finally {
                // Closes the stream on every path once it has been opened. Close errors are
                // ignored so that they cannot replace the result.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    @Override
    public void onNetworkError() {
        mTrafficPoiResponseHandler.onFailure(new NetworkException("Traffic poi request failed"));
    }

    @Override
    public void onSuccess(final Object result) {
        if ( result == null ) {
            mTrafficPoiResponseHandler.onFailure(new NetworkException("Traffic poi request failed"));
        } else {
            // The unchecked cast relies on networkCall returning a List<T>; adapt runs before the
            // handler sees the list.
            mTrafficPoiResponseHandler.onResponse(adapt((List<T>)result));
        }
    }

}

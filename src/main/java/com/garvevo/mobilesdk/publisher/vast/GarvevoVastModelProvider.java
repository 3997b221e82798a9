package com.garvevo.mobilesdk.publisher.vast;

import android.content.Context;

import com.garvevo.mobilesdk.commons.deviceinfo.DeviceInformationProvider;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.monitors.DeviceMonitors;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.adprovider.net.AdRequestURLFactory;
import com.garvevo.mobilesdk.publisher.compatibility.DeviceCompatibilities;
import com.garvevo.mobilesdk.publisher.vast.model.VastResponse;
import com.garvevo.mobilesdk.publisher.vast.request.VastRequester;

/**
 * See the {@link #fetchVastModel(BaseVideoConfiguration, int, GarvevoVastModelProviderCallback)} method
 * for more details.
 */
public class GarvevoVastModelProvider {

    private static final SDKLogger LOGGER = SDKLogger.getInstance(GarvevoVastModelProvider.class);
    /**
     * Necessary in order to access the device and network-related data.
     */
    private Context context;

    public GarvevoVastModelProvider(final Context context) {
        this.context = context;
    }

    /**
     * Requests the VAST response from the given URL on a background thread and reports
     * the result or the failure to the callback.
     */
    private void fetchModel(BaseVideoConfiguration configuration, final GarvevoVastModelProviderCallback callback,
                            final String url) {

        // The request runs on its own thread so fetchVastModel returns at once; the callback is
        // invoked on that worker thread, not the caller's.
        Thread thread = new Thread(new SafeRunnable() {
            @Override
            public void safeRun() {
                VastResponse vastResponse;
                // Any exception from the request or from onVastModelProvided itself ends in
                // onError, so a callback that throws on success is also told of an error.
                try {
                    VastRequester requester = new VastRequester();
                    vastResponse = requester.getVastResponse(url);
                    callback.onVastModelProvided(vastResponse);
                }catch (Exception e) {
                    callback.onError();
                }
            }
        });
        thread.start();

    }

    /**
     * Linear types are checked in a fixed order: with both FLAG_PREROLL and FLAG_POSTROLL set
     * (0x05), PRE_ROLL wins. Returns null when no linear flag is set.
     */
    private AdType getFirstLinearAdTypeFromConfiguration(VastModelBitMaskFlags flags) {
        return flags.hasFlag(VastModelBitMaskFlags.FLAG_PREROLL) ? AdType.PRE_ROLL :
                flags.hasFlag(VastModelBitMaskFlags.FLAG_MIDROLL) ? AdType.MID_ROLL :
                        flags.hasFlag(VastModelBitMaskFlags.FLAG_POSTROLL) ? AdType.POST_ROLL : null;
    }

    /**
     * <p>Fetch a VAST Model from the Garvevo Ad Server.
     * The provided callback is called in cases of both success and error.
     * <p>
     * You must provide the ad format that you need.<br>
     * It actually means that you need to build the request URL to match the wanted format. For instance,
     * if you need an overlay, you must provide the {@link VastModelBitMaskFlags#FLAG_OVERLAY} and just this one.
     * </p>
     *
     * @param adConfiguration
     *            The {@link GarvevoVideoConfiguration} instance previously created which contains the request data.
     * @param adRequestOptions
     *            Bitmask for request options, such as the ad type: (pre-roll, overlay, etc.).<br>
     *            (see {@link VastModelBitMaskFlags} for a list of available values)
     * @param callback
     *            A class that will be called when the request is successfully fulfilled. The provided callback is
     *            called in cases of both success and error.
     *
     */
    public void fetchVastModel(BaseVideoConfiguration adConfiguration, int adRequestOptions,
                               GarvevoVastModelProviderCallback callback) {

        // The monitors are created per call and always destroyed in the finally block, even when
        // URL building throws.
        DeviceMonitors monitors = new DeviceMonitors(context);

        try {
            monitors.reload(context);
            final AdRequestURLFactory adRequestURLFactory = new AdRequestURLFactory();
            final DeviceInformationProvider deviceInformationProvider = new DeviceInformationProvider(this.context,
                    monitors.getNetworkMonitor());
            final String playerVersion = DeviceCompatibilities.getFlashPlayerVersion(context);
            VastModelBitMaskFlags adRequestOptionsFlag = new VastModelBitMaskFlags(adRequestOptions);
            AdType adtype = getFirstLinearAdTypeFromConfiguration(adRequestOptionsFlag);
            String url;
            // A private request URI takes precedence over the flags; the linear and overlay
            // builders are then skipped entirely.
            if (adConfiguration.privateRequestURI != null) {
                url = adConfiguration.privateRequestURI;
            } else if (adtype != null) {
                url = adRequestURLFactory.createLinearVideoAdURL(adConfiguration, deviceInformationProvider,
                        adtype,
                        playerVersion, adRequestOptions, monitors.getLocationMonitor());
            } else if (adRequestOptionsFlag.hasFlag(VastModelBitMaskFlags.FLAG_OVERLAY)) {
                url = adRequestURLFactory.createNonLinearVideoAdURL(adConfiguration,
                        deviceInformationProvider, playerVersion,
                        monitors.getLocationMonitor());
            } else {
                // Reached when neither a linear nor the overlay flag is set, e.g. 0 or only
                // companion flags; caught below and reported through onError.
                throw new IllegalArgumentException(
                        "No linear or overlay ad found in provided option. Please check the method or SDK documentation.");
            }

            LOGGER.d("Will fetch VAST Model from URL: " + url);
            fetchModel(adConfiguration, callback, url);
        } catch(Exception e) {
            LOGGER.e(e.getMessage());
            callback.onError();
            return;
        } finally {
            // Runs right after the worker thread is started, so the monitors are released before
            // the request completes; the URL is already built by then.
            monitors.destroy();
        }
    }

}

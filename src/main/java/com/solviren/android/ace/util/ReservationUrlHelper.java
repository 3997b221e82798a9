package com.solviren.android.ace.util;

import com.damnhandy.uri.template.UriTemplate;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.config.App;

import com.solviren.android.common.util.StringUtils;

/**
 * Helper to handle reservation URL based on vendor.
 */
public class ReservationUrlHelper {

    private static final String REF_CLICK_ID_PARAM = "refclickid";
    private static final String REF_ID_PARAM = "refid";

    private final String mRefIdValue;
    private final String mRefClickIdValue;

    public ReservationUrlHelper(String refIdValue, String refClickIdValue) {
        mRefIdValue = refIdValue;
        mRefClickIdValue = refClickIdValue;
    }

    /**
     * Builds reservation URL for Priceline vendor; {@code null} is returned if {@code pricelineReservationUrl} is invalid.
     */
    private String buildPricelineReservationUrl(String pricelineReservationUrl) {

        // Stays null for a blank template and is returned as is.
        String reservationUrl = null;

        if (StringUtils.hasText(pricelineReservationUrl)) {
            // Fills refid and refclickid in the URI template. Template variables other than these
            // two are expanded as undefined.
            reservationUrl = UriTemplate.fromTemplate(pricelineReservationUrl)
                    .set(REF_ID_PARAM, mRefIdValue)
                    .set(REF_CLICK_ID_PARAM, mRefClickIdValue)
                    .expand();
        }

        return reservationUrl;
    }

    /**
     * Factory to create an instance of this class for the app.
     */
    public static ReservationUrlHelper forApp() {

        // Reads the config on every call, so later config changes apply to new helpers.
        return new ReservationUrlHelper(App.app.getConfig().getPricelineReservationUrlRefId(),
                                                App.app.getConfig().getPricelineReservationUrlRefClickId());
    }

    /**
     * Gets the appropriate reservation URL for the given {@link AddressData} depending upon its vendor.
     */
    public String urlFor(AddressData addressData) {

        // Non-Priceline URLs are returned unchanged, including null.
        String reservationUrl = addressData.isPriceline() ? buildPricelineReservationUrl(addressData.getReservationUrl())
                                                          : addressData.getReservationUrl();

        return reservationUrl;
    }
}

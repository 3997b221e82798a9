/*
 * Builds a deep-link Uri for a ride app by filling a URL-encoded URI template with pickup and
 * dropoff nicknames taken from a Route. The constructor takes two helpers, and buildDeepLinkingUri
 * uses both through buildAddressNickname: one detects the current-location placeholder and the
 * other supplies an address title. The package name is returned separately for callers that need
 * to target the app.
 */
package com.solviren.android.ace.route.linking;

import android.net.Uri;

import com.damnhandy.uri.template.UriTemplate;
import com.solviren.android.ace.route.Route;
import com.solviren.android.common.util.CurrentLocationHelper;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.lang3.StringUtils;

/**
 * Responsible for building deep link URIs to Uber.
 */
public class UberRequestCarLinker {

    private static final String UBER_PACKAGE_NAME = "com.ubercab";

    // These keys are used as template parameters for the pickup and dropoff nicknames
    private static final String PICKUP_NICKNAME_KEY = "uberPickupNickname";
    /**
     * Both keys are set on every template this class expands, so the template's variables must use
     * these exact names to receive the nicknames.
     */
    private static final String DROPOFF_NICKNAME_KEY = "uberDropoffNickname";

    private static final String NICKNAME_TITLE_SEPARATOR = " : ";

    private CurrentLocationHelper mCurrentLocationHelper;
    private AddressDisplayUtil mAddressDisplayUtil;

    public UberRequestCarLinker(CurrentLocationHelper currentLocationHelper, AddressDisplayUtil addressDisplayUtil) {
        ParamUtil.validateParamsNotNull(currentLocationHelper, addressDisplayUtil);
        mCurrentLocationHelper = currentLocationHelper;
        mAddressDisplayUtil = addressDisplayUtil;
    }

    public String getAppPackageName() {
        return UBER_PACKAGE_NAME;
    }

    public Uri buildDeepLinkingUri(Route route, String encodedUriTemplate) {
        ParamUtil.validateParamsNotNull(route, encodedUriTemplate);

        Uri result = null;
        try {
            // The template arrives URL-encoded, so it is decoded first to restore its braces and
            // other reserved characters before UriTemplate parses it.
            String uriTemplate = URLDecoder.decode(encodedUriTemplate, "UTF-8");
            UriTemplate template = UriTemplate.fromTemplate(uriTemplate);
            template.set(PICKUP_NICKNAME_KEY, buildAddressNickname(route.getOrigin()));
            template.set(DROPOFF_NICKNAME_KEY, buildAddressNickname(route.getDestination()));
            String uri = template.expand();
            result = Uri.parse(uri);
        } catch (UnsupportedEncodingException e) {
            // Should never happen
        }
        // The result stays null only when the UTF-8 decode throws UnsupportedEncodingException;
        // other exceptions propagate to the caller.
        return result;
    }

    private String buildAddressNickname(Address address) {
        // Returns "" for the current-location placeholder. Otherwise it returns the single-line
        // address, prefixed by the title and " : " when the title is non-empty: for title T and
        // line L the nickname is "T : L", and with no title it is just L.
        if (mCurrentLocationHelper.isCurrentLocationPlaceholder(address)) {
            return "";
        }
        String nickname = "";
        if (StringUtils.isNotEmpty(mAddressDisplayUtil.getAddressTitle(address))) {
            nickname += mAddressDisplayUtil.getAddressTitle(address);
            nickname += NICKNAME_TITLE_SEPARATOR;
        }
        nickname += AddressDisplayUtil.getAddressAsSingleLine(address);
        return nickname;
    }

}

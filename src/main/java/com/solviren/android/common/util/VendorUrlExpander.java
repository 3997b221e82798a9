package com.solviren.android.common.util;

import com.damnhandy.uri.template.UriTemplate;
import com.solviren.android.common.model.vendor.AttributedValue;

import java.util.Collections;
import java.util.Map;

public class VendorUrlExpander {

    /**
     * Maps a vendor id to its template variables. The map is stored as passed, so later outside
     * changes are visible here.
     */
    private final Map<String, Map<String, Object>> mTemplateValuesByVendor;

    public VendorUrlExpander(Map<String, Map<String, Object>> templateValuesByVendor) {
        mTemplateValuesByVendor = templateValuesByVendor;
    }

    /**
     * Can call with a <code>null</code> AttributedValue
     * @param vendorUrl the vendor url whose value is expanded in place
     */
    public void expandUrl(AttributedValue<String> vendorUrl) {
        if (vendorUrl != null) {
            String value = vendorUrl.getValue();
            String expandedValue = expandUrl(value, vendorUrl.getVendorId());
            // The value is replaced even when the expanded value equals the original.
            vendorUrl.setValue(expandedValue);
        }
    }

    /**
     * Expands the vendor specific URL template into an actual URL using the
     * herein stored vendor specific template variables.
     * @param vendorUrl url template to expand using vendor data
     * @param vendorId vendor id
     * @return the expanded vendor specific url, or the unchanged url if it is blank
     */
    public String expandUrl(String vendorUrl, String vendorId) {
        // The template is expanded only for non-blank input. A blank or null URL is returned as it
        // is.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(vendorUrl)) {
            Map<String, Object> variables = mTemplateValuesByVendor.get(vendorId);
            // An unknown vendor expands with no variables. How undefined variables are rendered is
            // left to the template library.
            if (variables == null) {
                // just to avoid NPE on the expand call below
                variables = Collections.emptyMap();
            }
            UriTemplate uriTemplate = UriTemplate.fromTemplate(vendorUrl);
            uriTemplate.set(variables);
            return uriTemplate.expand();
        }
        // blank urls are returned unchanged
        return vendorUrl;
    }

}

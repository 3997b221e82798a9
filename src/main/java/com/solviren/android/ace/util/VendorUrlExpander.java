/*
 * Expands URI templates in URLs using value maps keyed by vendor id, which are supplied at
 * construction. The AttributedValue overload rewrites a value in place, using that value's own
 * vendor id.
 */
package com.solviren.android.ace.util;

import com.damnhandy.uri.template.UriTemplate;
import com.solviren.android.ace.address.AttributedValue;

import com.solviren.android.common.util.StringUtils;

import java.util.Collections;
import java.util.Map;

/**
 * Expands any vendor specific data in a URL with URI template logic and vendor specific details.
 */
public class VendorUrlExpander {

    private final Map<String, Map<String, Object>> mTemplateValuesByVendor;

    public VendorUrlExpander(Map<String, Map<String, Object>> templateValuesByVendor) {
        mTemplateValuesByVendor = templateValuesByVendor;
    }

    public void expandUrl(AttributedValue<String> urlValue) {
        if (urlValue != null) {
            urlValue.setValue(expandUrl(urlValue.getValue(), urlValue.getVendorId()));
        }
    }

    public String expandUrl(String url, String vendorId) {
        // A URL with no text is returned as given, without being parsed.
        if (StringUtils.hasText(url)) {
            Map<String, Object> templateValues = mTemplateValuesByVendor.get(vendorId);
            if (templateValues == null) {
                // With no map for the vendor, each template variable is undefined, and URI
                // template rules drop undefined variables.
                templateValues = Collections.emptyMap();
            }
            url = UriTemplate.fromTemplate(url).set(templateValues).expand();
        }
        return url;
    }
}

/*
 * Supplies the parent expander with fixed per-vendor template values: the single vendor key "78"
 * maps to an affiliate-id parameter. The static block builds both map levels once and makes each
 * unmodifiable, so every instance shares the same read-only table.
 */
package com.solviren.android.ace.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AceVendorUrlExpander extends VendorUrlExpander {

    private static final String GRUBHUB_AFFILIATE_ID_KEY = "affId";

    private static final int GRUBHUB_AFFILIATE_ID = 1132;

    private static final Map<String, Map<String, Object>> TEMPLATE_VALUES_BY_VENDOR;

    static {
        Map<String, Map<String, Object>> tempMap = new HashMap<>();
        tempMap.put("78", buildGrubHubUrlTemplateParameters());
        TEMPLATE_VALUES_BY_VENDOR = Collections.unmodifiableMap(tempMap);
    }

    public AceVendorUrlExpander() {
        super(TEMPLATE_VALUES_BY_VENDOR);
    }

    private static Map<String, Object> buildGrubHubUrlTemplateParameters() {
        Map<String, Object> values = new HashMap<>();
        // The affiliate id is stored as an Integer, not a string.
        values.put(GRUBHUB_AFFILIATE_ID_KEY, GRUBHUB_AFFILIATE_ID);
        return Collections.unmodifiableMap(values);
    }
}

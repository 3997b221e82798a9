/*
 * Immutable map style holding style names keyed by type name, a URL pattern pair and a host range.
 * The constructor rejects a null part with IllegalArgumentException when
 * ContainerUtil.containsNull reports one. It copies the name map, so later changes to the caller's
 * map are not seen.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import com.solviren.android.common.util.ContainerUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class Style {

    private final HostRange mHostRange;

    private final Map<String, String> mStyleName;

    private final SslUrlPatternPair mUrlPattern;

    public Style(Map<String, String> styleName, SslUrlPatternPair urlPattern,
            HostRange hostRange) {
        validate(styleName, urlPattern, hostRange);
        mStyleName = Collections.unmodifiableMap(new HashMap<String, String>(styleName));
        mUrlPattern = urlPattern;
        mHostRange = hostRange;
    }

    private boolean isInvalid(Map<String, String> styleName, SslUrlPatternPair urlPattern, HostRange hostRange) {
        return ContainerUtil.containsNull(styleName, urlPattern, hostRange);
    }

    private String replaceHostRange(String pattern) {
        return replacePattern(pattern, "hostrange", mHostRange.getLo());
    }

    private String replacePattern(String pattern, CharSequence name, int value) {
        return replacePattern(pattern, name, String.valueOf(value));
    }

    private String replacePattern(String pattern, CharSequence name, String value) {
        // Replaces every occurrence of {$name}. getStyleUrl fills only {$hostrange}, so any other
        // placeholder stays in the returned URL.
        return StringUtils.replace(pattern, String.format("{$%s}", name), value);
    }

    private void validate(Map<String, String> styleName, SslUrlPatternPair urlPattern, HostRange hostRange) {
        if (isInvalid(styleName, urlPattern, hostRange)) {
            throw new IllegalArgumentException();
        }
    }

    public String getStyleName(StyleType styleType) {
        return mStyleName.get(styleType.getName());
    }

    public String getStyleUrl() {
        String urlPattern = mUrlPattern.getUrlPattern();

        if (urlPattern != null) {
            // Uses the host range's low bound, so the pattern s{$hostrange}/style with range 1 to
            // 4 becomes s1/style.
            urlPattern = replaceHostRange(urlPattern);
        }

        return urlPattern;
    }
}

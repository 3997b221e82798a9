package com.solviren.android.vector.model.mapprovider;

import com.solviren.android.common.util.ContainerUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Style names keyed by StyleType name, plus a style URL template.
 */
public class Style {
    private final HostRange mHostRange;
    private final Map<String, String> mStyleName;
    private final SslUrlPatternPair mUrlPattern;

    public Style(Map<String, String> styleName, SslUrlPatternPair urlPattern, HostRange hostRange) {
        // Validation runs before copying, so a null map throws IllegalArgumentException rather
        // than failing in the HashMap copy.
        validate(styleName, urlPattern, hostRange);

        mStyleName = Collections.unmodifiableMap(new HashMap<String, String>(styleName));
        mUrlPattern = urlPattern;
        mHostRange = hostRange;
    }

    private boolean isInvalid(Map<String, String> styleName, SslUrlPatternPair urlPattern, HostRange hostRange) {
        return ContainerUtil.containsNull(styleName, urlPattern, hostRange);
    }

    private String replaceHostRange(String url) {
        // As in MapLayer, only the low end of the host range is substituted.
        return replacePattern(url, "hostrange", mHostRange.getLo());
    }

    private String replacePattern(String template, CharSequence pattern, int replacement) {
        return replacePattern(template, pattern, String.valueOf(replacement));
    }

    private String replacePattern(String template, CharSequence pattern, String replacement) {
        String fullPattern = String.format("{$%s}", pattern);
        return StringUtils.replace(template, fullPattern, replacement);
    }

    private void validate(Map<String, String> styleName, SslUrlPatternPair urlPattern, HostRange hostRange) {
        if (isInvalid(styleName, urlPattern, hostRange)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Retrieves the name of the style for the type given.
     *
     * @param styleType The style type for which to retrieve the name.
     * @return The name of the style for the type given.
     */
    public String getStyleName(StyleType styleType) {
        // Returns null when the map has no entry for this type's name.
        return mStyleName.get(styleType.getName());
    }

    /**
     * Retrieves the full style url, with the host range replaced.
     *
     * @return The full style url, with the host range replaced.
     */
    public String getStyleUrl() {
        final String urlPattern = mUrlPattern.getUrlPattern();

        String styleUrlTemplate = urlPattern;
        // A null pattern gives a null style URL.
        if (styleUrlTemplate != null) {
            styleUrlTemplate = replaceHostRange(styleUrlTemplate);
        }

        return styleUrlTemplate;
    }
}

/*
 * Immutable tile layer created by MapLayer$Builder. It turns x, y and z tile coordinates into a
 * tile URL by filling placeholders of the form {$name} in the layer's non-SSL URL pattern.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MapLayer {

    private final String mName;

    private final String mDescription;

    private final SslUrlPatternPair mUrlPattern;

    private final List<String> mExt;

    private final HostRange mHostRange;

    MapLayer(MapLayer$Builder builder) {
        mName = builder.mName;
        mDescription = builder.mDescription;
        mUrlPattern = builder.mUrlPattern;
        mExt = Collections.unmodifiableList(builder.mExt);
        mHostRange = builder.mHostRange;
    }

    public static MapLayer$Builder builder() {
        return new MapLayer$Builder();
    }

    private String replaceExt(String pattern, String ext) {
        return replacePattern(pattern, "ext", ext);
    }

    private String replaceHostRange(String pattern) {
        return replacePattern(pattern, "hostrange", mHostRange.getLo());
    }

    private String replacePattern(String pattern, CharSequence name, int value) {
        return replacePattern(pattern, name, String.valueOf(value));
    }

    /**
     * StringUtils.replace swaps every occurrence of the placeholder and leaves the pattern
     * unchanged when the placeholder is absent. For name "x" the searched text is "{$x}".
     */
    private String replacePattern(String pattern, CharSequence name, String value) {
        return StringUtils.replace(pattern, String.format("{$%s}", name), value);
    }

    private String replaceX(String pattern, int x) {
        return replacePattern(pattern, "x", x);
    }

    private String replaceY(String pattern, int y) {
        return replacePattern(pattern, "y", y);
    }

    private String replaceZ(String pattern, int z) {
        return replacePattern(pattern, "z", z);
    }

    public String getDescription() {
        return mDescription;
    }

    public List<String> getExt() {
        return mExt;
    }

    public String getName() {
        return mName;
    }

    public String getTileUrl(int x, int y, int z) {
        String urlPattern = mUrlPattern.getUrlPattern();

        if (urlPattern != null) {
            // Fills hostrange with the host range's low bound, then x, y and z, and finally ext
            // with only the first extension. For example, {$z}/{$x}/{$y}.{$ext} with x 3, y 5, z 7
            // and extensions [png, jpg] becomes 7/3/5.png.
            urlPattern = replaceExt(replaceZ(replaceY(replaceX(replaceHostRange(urlPattern), x), y), z), getExt().get(0));
        }

        return urlPattern;
    }
}

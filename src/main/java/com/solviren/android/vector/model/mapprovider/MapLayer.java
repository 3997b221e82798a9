package com.solviren.android.vector.model.mapprovider;

import com.solviren.android.common.util.ContainerUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Represents a layer of a map including the name, description and url pattern for the layer.
 */
public class MapLayer {
    private final String mDescription;
    private final List<String> mExt;
    private final HostRange mHostRange;
    private final String mName;
    private final SslUrlPatternPair mUrlPattern;

    MapLayer(Builder builder) {
        mName = builder.mName;
        mDescription = builder.mDescription;
        mUrlPattern = builder.mUrlPattern;
        mExt = Collections.unmodifiableList(builder.mExt);
        mHostRange = builder.mHostRange;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills the "{$ext}" placeholder in a URL template.
     */
    private String replaceExt(String url, String ext) {
        return replacePattern(url, "ext", ext);
    }

    /**
     * Only the low end of the host range is used, so a "{$hostrange}" placeholder always becomes
     * the same host number.
     */
    private String replaceHostRange(String url) {
        return replacePattern(url, "hostrange", mHostRange.getLo());
    }

    private String replacePattern(String template, CharSequence pattern, int replacement) {
        return replacePattern(template, pattern, String.valueOf(replacement));
    }

    /**
     * Placeholders take the form "{$name}", so pattern "x" matches the literal text "{$x}".
     */
    private String replacePattern(String template, CharSequence pattern, String replacement) {
        String fullPattern = String.format("{$%s}", pattern);
        return StringUtils.replace(template, fullPattern, replacement);
    }

    private String replaceX(String url, int replacement) {
        return replacePattern(url, "x", replacement);
    }

    private String replaceY(String url, int replacement) {
        return replacePattern(url, "y", replacement);
    }

    private String replaceZ(String url, int replacement) {
        return replacePattern(url, "z", replacement);
    }

    /**
     * Returns the description for the map layer.
     *
     * @return The description for the map layer.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns list of file types the map supports. Cannot be null.
     *
     * @return The file types.
     */
    public List<String> getExt() {
        return mExt;
    }

    /**
     * Returns the name of the map layer. Cannot be null.
     *
     * @return The name of the map layer.
     */
    public String getName() {
        return mName;
    }

    /**
     * Returns the full url of a tile with replaced location parameters.
     *
     * @param x location parameter x
     * @param y location parameter y
     * @param z location parameter z
     * @return The full url with replaced location parameters
     */
    public String getTileUrl(int x, int y, int z) {
        // Only the plain pattern is used here; the SSL pattern is ignored.
        final String urlPattern = mUrlPattern.getUrlPattern();

        String tileUrl = urlPattern;
        // A null pattern is passed through as a null tile URL.
        if (tileUrl != null) {
            // Worked example: "t{$hostrange}.h/{$z}/{$x}/{$y}.{$ext}" with host range 1..4, x=3,
            // y=5, z=7 and ext ["png"] gives "t1.h/7/3/5.png".
            tileUrl = replaceHostRange(tileUrl);
            tileUrl = replaceX(tileUrl, x);
            tileUrl = replaceY(tileUrl, y);
            tileUrl = replaceZ(tileUrl, z);
            // Only the first extension is ever used; build() has already rejected a null or empty
            // list.
            tileUrl = replaceExt(tileUrl, getExt().get(0));
        }

        return tileUrl;
    }

    public static class Builder {
        String mDescription;
        List<String> mExt;
        HostRange mHostRange;
        String mName;
        SslUrlPatternPair mUrlPattern;

        /**
         * Rejects a blank name or description, a null URL pattern, a null or empty extension list
         * or one holding a blank entry, and a null host range.
         */
        private boolean isInvalid() {
            return StringUtils.isAnyBlank(new CharSequence[] { mName, mDescription })
                    || mUrlPattern == null
                    || ContainerUtil.isNullOrContainsBlank(mExt)
                    || mExt.isEmpty()
                    || mHostRange == null;
        }

        private void validate() {
            if (isInvalid()) {
                throw new IllegalArgumentException();
            }
        }

        public MapLayer build() {
            validate();
            return new MapLayer(this);
        }

        public Builder description(String description) {
            mDescription = description;
            return this;
        }

        /**
         * The list is backed by the array that was passed in, so later writes to that array show
         * up in the layer.
         */
        public Builder ext(String[] ext) {
            mExt = Arrays.asList(ext);
            return this;
        }

        public Builder hostRange(HostRange hostRange) {
            this.mHostRange = hostRange;
            return this;
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder urlPattern(SslUrlPatternPair urlPattern) {
            mUrlPattern = urlPattern;
            return this;
        }
    }
}

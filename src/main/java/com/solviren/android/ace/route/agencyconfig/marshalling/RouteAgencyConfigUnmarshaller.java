/*
 * Parses a route agency config JSON object in two steps. It first reads
 * meta.documentStructureVersion as a dotted major.minor.revision string and checks that it lies
 * between 2.0.0 and 2.0.Integer.MAX_VALUE. It then hands the whole object to a
 * RouteAgencyConfigV2Unmarshaller built with the device density group and symbol chooser. A
 * missing or malformed version, an out-of-range version and a failure in the V2 parse all reach
 * the caller as UnmarshallingException.
 */
package com.solviren.android.ace.route.agencyconfig.marshalling;

import com.solviren.android.ace.route.agencyconfig.model.RouteAgencyConfig;
import com.solviren.android.common.model.DeviceDensityGroup;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteAgencyConfigUnmarshaller implements JsonObjectUnmarshaller<RouteAgencyConfig> {

    /**
     * Orders versions by major, then minor, then revision, and is used only for the range check in
     * getVersionSpecificUnmarshaller.
     */
    private static class DocumentStructureVersion implements Comparable<DocumentStructureVersion> {
        private final int mMajorVersion;
        private final int mMinorVersion;
        private final int mRevisionVersion;

        public DocumentStructureVersion(int majorVersion, int minorVersion, int revisionVersion) {
            // Major must be at least 1 and minor and revision at least 0.
            ParamUtil.validateParamTrue(majorVersion >= 1 && minorVersion >= 0 && revisionVersion >= 0);
            mMajorVersion = majorVersion;
            mMinorVersion = minorVersion;
            mRevisionVersion = revisionVersion;
        }

        @Override
        public int compareTo(DocumentStructureVersion second) {
            if (mMajorVersion != second.mMajorVersion) {
                // Each part is non-negative, so the differences here cannot overflow. For example,
                // comparing 2.0.5 with 2.1.0 reaches the minor branch and returns 0 - 1 = -1.
                return mMajorVersion - second.mMajorVersion;
            } else if (mMinorVersion != second.mMinorVersion) {
                return mMinorVersion - second.mMinorVersion;
            } else return mRevisionVersion - second.mRevisionVersion;
        }
    }

    private static final String FIELD_META = "meta";
    private static final String FIELD_STRUCTURE_VERSION = "documentStructureVersion";
    private static final DocumentStructureVersion MINIMUM_SUPPORTED_DOCUMENT_STRUCTURE_VERSION = new DocumentStructureVersion(2, 0, 0);
    /**
     * A revision of Integer.MAX_VALUE admits every 2.0.x. A version such as 2.1.0 is still
     * rejected, because its minor part 1 exceeds 0.
     */
    private static final DocumentStructureVersion MAXIMUM_SUPPORTED_DOCUMENT_STRUCTURE_VERSION = new DocumentStructureVersion(2, 0, Integer.MAX_VALUE);
    private DeviceDensityGroup mDeviceDensityGroup;
    private MeansSymbolChooser mSymbolStringChooser;

    public RouteAgencyConfigUnmarshaller(DeviceDensityGroup deviceDensityGroup, MeansSymbolChooser symbolStringChooser) {
        mDeviceDensityGroup = deviceDensityGroup;
        mSymbolStringChooser = symbolStringChooser;
    }

    @Override
    public RouteAgencyConfig unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        JsonObjectUnmarshaller<RouteAgencyConfig> unmarshaller = getVersionSpecificUnmarshaller(jsonObject);
        return unmarshaller.unmarshal(jsonObject);
    }

    private JsonObjectUnmarshaller<RouteAgencyConfig> getVersionSpecificUnmarshaller(JSONObject jsonObject) throws UnmarshallingException {
        DocumentStructureVersion version = unmarshalDocumentStructureVersion(jsonObject);

        // For 2.0.7, the maximum comparison gives MAX_VALUE - 7 > 0 and the minimum gives 0 - 7 <
        // 0, so it is accepted. For 1.9.0, the minimum comparison returns 2 - 1 = 1 > 0, so it
        // throws.
        if (MAXIMUM_SUPPORTED_DOCUMENT_STRUCTURE_VERSION.compareTo(version) < 0 ||
                MINIMUM_SUPPORTED_DOCUMENT_STRUCTURE_VERSION.compareTo(version) > 0) {

            throw new UnmarshallingException("Unsupported document structure: " + version);
        }
        // Every document in range is parsed by a new V2 unmarshaller, created on each call.
        return new RouteAgencyConfigV2Unmarshaller(mDeviceDensityGroup, mSymbolStringChooser);
    }

    private DocumentStructureVersion unmarshalDocumentStructureVersion(JSONObject jsonObject) throws UnmarshallingException {
        String[] versionParts;
        try {
            // String.split takes a regular expression in which a bare "." matches any character,
            // so the dot is quoted to split on literal dots.
            versionParts = jsonObject.getJSONObject(FIELD_META).
                    getString(FIELD_STRUCTURE_VERSION).split(Pattern.quote("."));
        } catch (JSONException e) {
            throw new UnmarshallingException("Error parsing document structure version", e);
        }
        if (versionParts.length < 3) {
            throw new UnmarshallingException("invalid document structure version");
        }
        try {
            // A non-numeric part such as "2.x.0" makes Integer.parseInt throw
            // NumberFormatException, a subclass of IllegalArgumentException, which the catch below
            // turns into an UnmarshallingException.
            return new DocumentStructureVersion(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]), Integer.parseInt(versionParts[2]));
        } catch (IllegalArgumentException e) {
            throw new UnmarshallingException("invalid document structure version", e);
        }
    }
}

/*
 * Parses app version strings into comparable major/minor/revision triples. It also checks whether
 * a prompt's optional version range contains the running app's version. AppVersionNumParser never
 * fails on malformed parts and turns them into zeros. isValid compares the parsed bounds from
 * PromptInfo against the current version.
 */
package com.solviren.android.ace.prompts;

import com.solviren.android.ace.config.App;
import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

public class PromptUtil {

    public enum PromptType {
        UPGRADE,
        GENERIC_MESSAGE
    }
    
    /**
     * Minor and revision default to 0 when null, so 2 and 2.0.0 compare as equal.
     */
    static class AppVersionNum extends AbstractModel implements
            Comparable<AppVersionNum> {

        private final int mMajor;
        private final int mMinor;
        private final int mRevision;

        AppVersionNum(int major,
                      Integer minor,
                      Integer revision) {
            mMajor = major;
            mMinor = (minor == null) ? 0 : minor;
            mRevision = (revision != null) ? revision : 0;
        }
        
        /**
         * Compares the fields in order: major, then minor, then revision. For example, 2.10.0
         * against 2.9.5 has equal majors, and minor 10 above 9 gives a positive result.
         */
        @Override
        public int compareTo(AppVersionNum another) {
            ParamUtil.validateParamNotNull(another);

            int compareVal = Integer.compare(this.mMajor, another.mMajor);
            if (compareVal != 0) {
                return compareVal;
            }

            compareVal = Integer.compare(this.mMinor, another.mMinor);
            if (compareVal != 0) {
                return compareVal;
            }

            return Integer.compare(this.mRevision, another.mRevision);
        }
    }

    enum AppVersionNumParser implements
            Unmarshaller<String, AppVersionNum> {

        INSTANCE;
        
        AppVersionNumParser() {
        }

        /**
         * A missing part (index past the end) or a non-numeric part becomes 0. For example, "3.x"
         * parses to 3.0.0.
         */
        private int getVersionPart(String[] parts, int i) {
            int num;
            try {
                num = (i < parts.length) ? Integer.parseInt(parts[i]) : 0;
            } catch (NumberFormatException e) {
                num = 0;
            }
            return num;
        }

        @Override
        public AppVersionNum unmarshal(String input) {
            ParamUtil.validateParamNotNull(input);
            // Drops everything from the first "-". For example, "3.4.1-rc2" becomes "3.4.1", which
            // is then split into 3, 4 and 1.
            String sansMaintenanceRev = StringUtils.substringBefore(input, "-");
            // The dot is escaped because split takes a regular expression.
            String[] parts = sansMaintenanceRev.split("\\.");
            int majorVersion = getVersionPart(parts, 0);
            int minorVersion = getVersionPart(parts, 1);
            int maintenanceRev = getVersionPart(parts, 2);
            return new AppVersionNum(majorVersion,
                    minorVersion,
                    maintenanceRev);
        }
    }

    public static AppVersionNum getCurrentVersion() {
        return AppVersionNumParser.INSTANCE
                    .unmarshal(App.app.getAppVersionName());
    }
    
    /**
     * Returns true if the current app version number falls between the range
     * specified in the prompt info, false otherwise.
     */
    public static boolean isValid(PromptInfo promptInfo) {
        return isValid(promptInfo, getCurrentVersion());
    }

    /**
     * The minimum bound is inclusive and the maximum is exclusive. For example, with bounds 2.0
     * and 3.0, version 2.5.1 passes. Version 3.0.0 fails because the maximum compares equal, not
     * greater.
     */
    static boolean isValid(PromptInfo promptInfo, AppVersionNum currentVersion) {
        return ((promptInfo.getMinVersion() == null) || (promptInfo.getMinVersion().compareTo(currentVersion) <= 0))
                && ((promptInfo.getMaxVersion() == null) || (promptInfo.getMaxVersion().compareTo(currentVersion) > 0));
    }
}

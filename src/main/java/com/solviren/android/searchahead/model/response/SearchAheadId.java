/*
 * Wraps a result id string and can tell whether it is an mqId-prefixed numeric id; in that case it
 * returns just the digits.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.math.NumberUtils;

public class SearchAheadId {

    private static final String DELIMINATOR = ":";
    private static final String MQID_PREFIX = "mqId:";

    private String mId;

    public SearchAheadId(String id) {
        ParamUtil.validateParamNotNull(id);
        mId = id;
    }

    private String extractSecondPortion() {
        // Takes everything after the first colon. With no colon, indexOf returns -1, so the whole
        // id is returned.
        return mId.substring(mId.indexOf(DELIMINATOR) + 1);
    }

    public String getFullId() {
        return mId;
    }

    public String getMqId() {
        if (!isMqId()) {
            return null;
        }
        return extractSecondPortion();
    }

    public boolean isMqId() {
        // Both checks are needed: "mqId:123" qualifies and getMqId returns "123", while "mqId:12a"
        // and "other:123" do not, so getMqId returns null for them.
        return mId.startsWith(MQID_PREFIX) && NumberUtils.isDigits(extractSecondPortion());
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mId", mId);
        return toStringBuilder.toString();
    }

}

package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The unique identifier for use within the searchahead service.
 *
 */
public class SearchAheadId {


    /**
     * Only the first ":" splits the id; everything after it is kept, including further colons.
     */
    private static final String DELIMINATOR = ":";
    private static final String MQID_PREFIX = "mqId:";

    /** the full Id string that came with the search */
    private String mId;

    public SearchAheadId(String id) {
        ParamUtil.validateParamNotNull(id);
        this.mId = id;
    }

    private String extractSecondPortion() {
        // Returns everything after the first ":", so "mqId:123" gives "123"; with no ":" the index
        // is -1 and the whole id is returned.
        return mId.substring(mId.indexOf(DELIMINATOR)+1);
    }

    public String getMqId() {
        // Returns null unless the id starts with "mqId:" and has a non-blank part after it, so
        // "mqId:" alone gives null.
        if (!isMqId()) {
            return null;
        }
        return extractSecondPortion();
    }

    /**
     * Determines whether or not this id is in mqId form
     *
     * @return
     */
    public boolean isMqId() {
        return mId.startsWith(MQID_PREFIX) && StringUtils.isNotBlank(extractSecondPortion());
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mId", mId)
                .toString();
    }

    public String getFullId() {
        return mId;
    }
}

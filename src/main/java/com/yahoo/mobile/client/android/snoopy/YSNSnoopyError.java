/*
 * Errors passed to callbacks such as the bcookie fetch. Each constant carries a short readable
 * message.
 */
package com.yahoo.mobile.client.android.snoopy;

/**
 * The enum to wrap snoopy error for transfer.
 *
 * @deprecated
 */
@Deprecated
public enum YSNSnoopyError {

    SNOOPY_ERR_NETWORK("network not available"),

    SNOOPY_ERR_YI13N_NOT_INITIALIZED("yi13n not initialized"),

    SNOOPY_ERR_BC_INVALID_FORMAT("bcookie not valid"),

    SNOOPY_ERR_BC_MATCH_NOTFOUND("bcookie doesn't match the bcookie we have cached"),

    SNOOPY_ERR_BC_NOT_AVAILABLE("bcookie can not be retrieved from YQL"),

    SNOOPY_ERR_UNKNOWN("unknown error"),

    SNOOPY_ERR_UNKNOWN_YI13N_ERROR("unknown yi13n error");

    /**
     * Message text supplied by each constant and returned by getMsg.
     */
    private String mMsg;

    YSNSnoopyError(final String msg) {
        mMsg = msg;
    }

    public String getMsg() { return mMsg;}
}

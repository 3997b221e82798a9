/*
 * Holds the previous and current user ids carried by onUserChanged. Both are fixed at
 * construction, and each goes through StringUtils.emptyIfNull first.
 */
package com.solviren.android.inappbilling;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

public class InAppBillingUserResult extends AbstractModel {

    /**
     * Shared instance built from two nulls; its ids come from emptyIfNull(null).
     */
    public static final InAppBillingUserResult EMPTY = new InAppBillingUserResult(null, null);

    private final String mPreviousUserId;
    private final String mCurrentUserId;

    public InAppBillingUserResult(final String previousUserId,
                                  final String currentUserId) {
        mPreviousUserId = StringUtils.emptyIfNull(previousUserId);
        mCurrentUserId = StringUtils.emptyIfNull(currentUserId);
    }

    public String getPreviousUserId() {
        return mPreviousUserId;
    }

    public String getCurrentUserId() {
        return mCurrentUserId;
    }
}

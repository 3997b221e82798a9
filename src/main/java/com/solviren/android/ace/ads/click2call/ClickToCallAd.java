/*
 * Immutable value object for one click-to-call ad, built from a parsed ads response. Title and
 * phone are required, while category, criteria and value may be null. Equality and hashing cover
 * all five fields, so ads with identical fields compare equal and hash alike.
 */
package com.solviren.android.ace.ads.click2call;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class represents a single ad entry in a {@link com.solviren.android.ace.ads.click2call.ClickToCallAdResponse}
 * object.
 *
 */
public class ClickToCallAd extends AbstractModel {

    private final String mCategory;
    private final String mCriteria;
    private final String mPhone;
    private final String mTitle;
    private final String mValue;

    /**
     * @param title required, non-blank ad title.
     * @param phone required, non-blank phone number.
     */
    public ClickToCallAd(String title, String phone, String category, String criteria, String value) {
        // Only title and phone are checked; category, criteria and value are stored as given,
        // including null.
        ParamUtil.validateParamsNotBlank(title, phone);
        mTitle = title;
        mPhone = phone;
        mCategory = category;
        mCriteria = criteria;
        mValue = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // An exact class comparison rather than instanceof means a subclass instance never equals
        // a ClickToCallAd, which keeps equals symmetric.
        if (ClickToCallAd.class != o.getClass())
            return false;
        ClickToCallAd rhs = (ClickToCallAd) o;
        EqualsBuilder builder = new EqualsBuilder();
        builder.append(mTitle, rhs.mTitle);
        builder.append(mPhone, rhs.mPhone);
        builder.append(mCategory, rhs.mCategory);
        builder.append(mCriteria, rhs.mCriteria);
        builder.append(mValue, rhs.mValue);

        return builder.isEquals();
    }

    public String getCategory() {
        return mCategory;
    }

    public String getCriteria() {
        return mCriteria;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires an odd seed and multiplier, as 17 and 37 are. Fields are
        // appended in the same order equals compares them, so equal ads produce equal hashes.
        HashCodeBuilder builder = new HashCodeBuilder(17, 37);
        builder.append(mTitle);
        builder.append(mPhone);
        builder.append(mCategory);
        builder.append(mCriteria);
        builder.append(mValue);

        return builder.toHashCode();
    }

}

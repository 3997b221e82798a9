/*
 * Immutable value object for one click-to-call ad. Title and phone are required, while category,
 * monetization criteria and value may be null. equals and hashCode both use all five fields, so
 * ads with the same content count as the same key in sets and maps.
 */
package com.solviren.android.ace.ads;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ClickToCallAd extends AbstractModel {

    private final String mTitle;

    private final String mPhone;

    private final String mCategory;

    private final String mCriteria;

    private final String mValue;

    public ClickToCallAd(final String title, final String phone, final String category, final String criteria, final String value) {
        // Only title and phone are checked; the other three may be null, which EqualsBuilder and
        // HashCodeBuilder both accept.
        ParamUtil.validateParamsNotNull(title, phone);
        mTitle = title;
        mPhone = phone;
        mCategory = category;
        mCriteria = criteria;
        mValue = value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of a subclass is never equal to a ClickToCallAd.
        if (obj == null || ClickToCallAd.class != obj.getClass()) {
            return false;
        }
        ClickToCallAd rhs = (ClickToCallAd) obj;
        EqualsBuilder eb = new EqualsBuilder();
        eb.append(mTitle, rhs.mTitle);
        eb.append(mPhone, rhs.mPhone);
        eb.append(mCategory, rhs.mCategory);
        eb.append(mCriteria, rhs.mCriteria);
        eb.append(mValue, rhs.mValue);
        return eb.isEquals();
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
        // 17 is the seed and 37 the multiplier. The fields are appended in the same order that
        // equals compares them, so equal ads always give equal hashes.
        HashCodeBuilder hcb = new HashCodeBuilder(17, 37);
        hcb.append(mTitle);
        hcb.append(mPhone);
        hcb.append(mCategory);
        hcb.append(mCriteria);
        hcb.append(mValue);
        return hcb.toHashCode();
    }
}

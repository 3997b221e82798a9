/*
 * Mutable holder for one map layer category: its key, labels, icons, dates, merchant details and
 * lists of strings grouped by event, plus a selected flag. LayersManager sets the flag when it
 * activates or deactivates the item and keeps only flagged items as active. It also matches items
 * to result lists by key and uses the layers label as each result's title. hasActiveDetails
 * delegates to the date check in MerchantDetails, and every setter stores the reference it is
 * given without copying it.
 */
package com.solviren.android.ace.layers;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * Holds the data from a category item.
 */
public class CategoryItem {

    /**
     * Optional; when it is null, hasActiveDetails returns false.
     */
    private MerchantDetails mDetails;
    /**
     * Kept as text only; hasActiveDetails reads the dates inside mDetails, not these item dates.
     */
    private String mEndDate;
    /**
     * Boxed, so it can be null, unlike mId, which defaults to 0.
     */
    private Integer mGroup;
    private int mId;
    private String mSelectedColor;
    /**
     * LayersManager.getResults calls equals on this key for every active item, so it must be set
     * before results are read.
     */
    private String mKey;
    private Icon mLayersIcon;
    /**
     * Used by LayersManager.getResults as the title paired with this category's address list.
     */
    private String mLayersLabel;
    private String mStartDate;
    private boolean mBranded;
    private Icon mPoiIcon;
    private String mSearchTerm;
    private Icon mSelectedLayersIcon;
    private Icon mSelectedPoiIcon;
    /**
     * The track lists are stored by reference, so a caller that changes a list after setting it
     * also changes what the matching getter returns.
     */
    private List<String> mTrackDetailsCustomButton;
    private List<String> mTrackDetailsFavorite;
    private List<String> mTrackDetailsPhone;
    private List<String> mTrackDetailsShare;
    private List<String> mTrackDetailsWebsite;
    private List<String> mTrackLayerCategoryImpression;
    private List<String> mTrackLayerCategorySelect;
    private List<String> mTrackPoiGo;
    private List<String> mTrackPoiImpression;
    private List<String> mTrackPoiOnMapImpression;
    private List<String> mTrackPoiSelect;
    private boolean mUseCustomUrlForWebsite;
    /**
     * False until LayersManager activates the item; getAllActiveCategoryItems drops any item whose
     * flag is false.
     */
    private boolean mIsSelected = false;

    /**
     * True only when details exist and their start and end dates enclose the current time; see
     * MerchantDetails.isDateValid for the defaults used for missing dates.
     */
    public boolean hasActiveDetails() {
        if (mDetails == null) {
            return false;
        }
        return mDetails.isDateValid();
    }

    /**
     * The key is passed to ParamUtil.validateParamsNotNull before it is stored, because
     * LayersManager compares keys with equals.
     */
    public void setKey(String key) {
        ParamUtil.validateParamsNotNull(key);
        mKey = key;
    }

    public MerchantDetails getDetails() {
        return mDetails;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public Integer getGroup() {
        return mGroup;
    }

    public int getId() {
        return mId;
    }

    public String getKey() {
        return mKey;
    }

    public Icon getLayersIcon() {
        return mLayersIcon;
    }

    public String getLayersLabel() {
        return mLayersLabel;
    }

    public Icon getPoiIcon() {
        return mPoiIcon;
    }

    public String getSearchTerm() {
        return mSearchTerm;
    }

    public String getSelectedColor() {
        return mSelectedColor;
    }

    public Icon getSelectedLayersIcon() {
        return mSelectedLayersIcon;
    }

    public Icon getSelectedPoiIcon() {
        return mSelectedPoiIcon;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public List<String> getTrackDetailsCustomButton() {
        return mTrackDetailsCustomButton;
    }

    public List<String> getTrackDetailsFavorite() {
        return mTrackDetailsFavorite;
    }

    public List<String> getTrackDetailsPhone() {
        return mTrackDetailsPhone;
    }

    public List<String> getTrackDetailsShare() {
        return mTrackDetailsShare;
    }

    public List<String> getTrackDetailsWebsite() {
        return mTrackDetailsWebsite;
    }

    public List<String> getTrackLayerCategoryImpression() {
        return mTrackLayerCategoryImpression;
    }

    public List<String> getTrackLayerCategorySelect() {
        return mTrackLayerCategorySelect;
    }

    public List<String> getTrackPoiGo() {
        return mTrackPoiGo;
    }

    public List<String> getTrackPoiImpression() {
        return mTrackPoiImpression;
    }

    public List<String> getTrackPoiOnMapImpression() {
        return mTrackPoiOnMapImpression;
    }

    public List<String> getTrackPoiSelect() {
        return mTrackPoiSelect;
    }

    public boolean isBranded() {
        return mBranded;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isUseCustomUrlForWebsite() {
        return mUseCustomUrlForWebsite;
    }

    public void setBranded(boolean branded) {
        mBranded = branded;
    }

    /**
     * Null is accepted here and makes hasActiveDetails return false.
     */
    public void setDetails(MerchantDetails details) {
        mDetails = details;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setGroup(Integer group) {
        mGroup = group;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLayersIcon(Icon drawableIcon) {
        mLayersIcon = drawableIcon;
    }

    public void setLayersLabel(String layersLabel) {
        mLayersLabel = layersLabel;
    }

    public void setPoiIcon(Icon poiIcon) {
        mPoiIcon = poiIcon;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    /**
     * LayersManager sets this before telling the categories manager, so the flag is already
     * current when its listener runs.
     */
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setSelectedColor(String selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setSelectedLayersIcon(Icon selectedLayersIcon) {
        mSelectedLayersIcon = selectedLayersIcon;
    }

    public void setSelectedPoiIcon(Icon selectedPoiIcon) {
        mSelectedPoiIcon = selectedPoiIcon;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setTrackDetailsCustomButton(List<String> trackDetailsCustomButton) {
        mTrackDetailsCustomButton = trackDetailsCustomButton;
    }

    public void setTrackDetailsFavorite(List<String> trackDetailsFavorite) {
        mTrackDetailsFavorite = trackDetailsFavorite;
    }

    public void setTrackDetailsPhone(List<String> trackDetailsPhone) {
        mTrackDetailsPhone = trackDetailsPhone;
    }

    public void setTrackDetailsShare(List<String> trackDetailsShare) {
        mTrackDetailsShare = trackDetailsShare;
    }

    public void setTrackDetailsWebsite(List<String> trackDetailsWebsite) {
        mTrackDetailsWebsite = trackDetailsWebsite;
    }

    public void setTrackLayerCategoryImpression(List<String> trackLayerCategoryImpression) {
        mTrackLayerCategoryImpression = trackLayerCategoryImpression;
    }

    public void setTrackLayerCategorySelect(List<String> trackLayerCategorySelect) {
        mTrackLayerCategorySelect = trackLayerCategorySelect;
    }

    public void setTrackPoiGo(List<String> trackPoiGo) {
        mTrackPoiGo = trackPoiGo;
    }

    public void setTrackPoiImpression(List<String> trackPoiImpression) {
        mTrackPoiImpression = trackPoiImpression;
    }

    public void setTrackPoiOnMapImpression(List<String> trackPoiOnMapImpression) {
        mTrackPoiOnMapImpression = trackPoiOnMapImpression;
    }

    public void setTrackPoiSelect(List<String> trackPoiSelect) {
        mTrackPoiSelect = trackPoiSelect;
    }

    public void setUseCustomUrlForWebsite(boolean useCustomUrlForWebsite) {
        mUseCustomUrlForWebsite = useCustomUrlForWebsite;
    }
}

/*
 * Holds the attributes of one category item as a mutable bean: key, group, selection state, date
 * strings, colour, optional merchant details, POI and layer icons with selected variants, and
 * lists of tracking strings for each interaction. Nearly every member is a plain getter or setter
 * that stores or returns a field as is. Only two methods add behaviour: setKey checks its argument
 * before storing it, and hasActiveDetails hands the date check to the attached MerchantDetails. No
 * method reads any other field, so callers may set fields in any order.
 */
package com.solviren.android.common.categories;

import com.solviren.android.common.carousel.Icon;
import com.solviren.android.common.carousel.MerchantDetails;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * This class contains information related to a specific category item.  It allows easy access to
 * the attributes of a category item.
 * This class is part of a tightly coupled group of classes and should be accessed as javabean only
 */
public class CategoryItem {

    /**
     * Boxed Integer, so the group stays null until setGroup is called and getGroup can return
     * null.
     */
    private Integer mGroup;
    /**
     * The only field whose setter validates its input; it stays null until setKey succeeds.
     */
    private String mKey;
    /**
     * Defaults to false and changes only through setSelected; nothing in this class reads it.
     */
    private boolean mIsSelected = false;

    private String mSearchTerm;
    /**
     * These two date strings are only stored and returned; hasActiveDetails ignores them and uses
     * the dates inside mDetails instead.
     */
    private String mStartDate;
    private String mEndDate;
    private String mSelectedColor;

    /**
     * Optional; when null, hasActiveDetails returns false.
     */
    private MerchantDetails mDetails;

    /**
     * Each icon kind has a normal and a selected variant; which one is shown is left to callers,
     * since no method here reads isSelected.
     */
    private Icon mPoiIcon;
    private Icon mSelectedPoiIcon;

    private String mLayersLabel;
    private Icon mLayersIcon;
    private Icon mSelectedLayersIcon;

    /**
     * Primitive int, so an item whose id was never set reports 0.
     */
    private int mId;
    private boolean mUseCustomUrlForWebsite;
    private boolean mBranded;

    /**
     * Each tracking list is held by reference: setters store the caller's list and getters return
     * that same list, so later changes made through either side are visible to both. Unset lists
     * are null.
     */
    private List<String> mTrackDetailsShare;
    private List<String> mTrackDetailsWebsite;
    private List<String> mTrackDetailsPhone;
    private List<String> mTrackDetailsFavorite;
    private List<String> mTrackDetailsCustomButton;
    private List<String> mTrackLayerCategoryImpression;
    private List<String> mTrackLayerCategorySelect;
    private List<String> mTrackPoiImpression;
    private List<String> mTrackPoiOnMapImpression;
    private List<String> mTrackPoiSelect;
    private List<String> mTrackPoiGo;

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

    /**
     * Returns true if this category has {@link com.solviren.android.common.carousel.MerchantDetails} whose
     * dates are currently valid.
     */
    public boolean hasActiveDetails() {
        // Without merchant details there are no dates to check, so the item is never active.
        if (mDetails == null) {
            return false;
        }
        // isDateValid is strictly true only when now lies between the bounds. A missing start or
        // end becomes a day before or after now. A parsed MM/dd/yyyy date means midnight in the
        // default time zone, so an end date stops the item being active as that day begins. If
        // parsing fails, the bounds set so far are kept.
        return mDetails.isDateValid();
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

    public void setKey(String key) {
        // Validation runs before the assignment, so a rejected key leaves the previous key in
        // place.
        ParamUtil.validateParamsNotNull(key);
        mKey = key;
    }

    public void setLayersIcon(Icon icon) {
        mLayersIcon = icon;
    }

    public void setLayersLabel(String layersLabel) {
        mLayersLabel = layersLabel;
    }

    public void setPoiIcon(Icon icon) {
        mPoiIcon = icon;
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public void setSelectedColor(String selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setSelectedLayersIcon(Icon icon) {
        mSelectedLayersIcon = icon;
    }

    public void setSelectedPoiIcon(Icon icon) {
        mSelectedPoiIcon = icon;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    /**
     * Stores the list itself, not a copy; see the note on the tracking list fields.
     */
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

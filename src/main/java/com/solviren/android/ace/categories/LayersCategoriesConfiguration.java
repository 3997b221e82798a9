package com.solviren.android.ace.categories;

import com.solviren.android.common.util.ContainerUtil;


import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.commoncore.util.ParamUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Represents the collection of items that should be available to the user
 * to search for around the map.
 */
public class LayersCategoriesConfiguration {

    /**
     * The format is parsed in the device's default time zone, so start and end dates refer to
     * local midnight.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private static final String LAYERS_KEY_PREFIX = "layer_";
    private static final int GROUP_HOTEL = 0;
    private static final int GROUP_NON_HOTEL = 1;

    private List<CategoryItem> mBrandedCategoryItems;
    private List<CategoryItem> mGenericCategoryItems;

    private String mCarouselSpriteUrl;
    private String mIconVersion;
    private String mVersion;

    private Integer mRandomHotelToShowIndex; // Index in mBrandedCategoryItems of a currently on hotel, or null if there isn't one

    private Integer mRandomNonHotelToShowIndex; // Index in mBrandedCategoryItems of a currently on non-hotel, or null if there isn't one

    private final Random mRandom;

    /**
     * Create a new layers config.
     */
    public LayersCategoriesConfiguration() {
        mRandom = new Random();
        this.mBrandedCategoryItems = new ArrayList<>();
        this.mGenericCategoryItems = new ArrayList<>();
    }


    private CategoryItem getBrandedItemByKey(final String key) {
        for (CategoryItem item : mBrandedCategoryItems) {
            if (item != null && item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    private CategoryItem getGenericItemByKey(final String key) {
        for (CategoryItem item : mGenericCategoryItems) {
            if (item != null && item.getKey().equals(key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Picks one branded item in the given group at random, so each configuration instance shows
     * one fixed choice until its branded items are reset.
     */
    private Integer getRandomIndexForGroup(final int group) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < mBrandedCategoryItems.size(); i++) {
            CategoryItem item = mBrandedCategoryItems.get(i);
            // Items with no group are never chosen, even if they passed validateDate.
            if (item.getGroup() != null && item.getGroup().equals(group)) {
                indexes.add(i);
            }
        }
        if (ContainerUtil.isNotEmpty(indexes)) {
            int whichOne = mRandom.nextInt(indexes.size());
            return indexes.get(whichOne);
        }
        return null;
    }

    private boolean validateDate(CategoryItem item) {
        if (item == null) {
            return false;
        }

        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
        Date today = new Date();
        // A missing date defaults to one day before or after now, so it never excludes the item.
        // 1000*60*60*24 = 86,400,000 stays within int range.
        Date startDate = new Date(today.getTime() - 1000 * 60 * 60 * 24);
        Date endDate = new Date(today.getTime() + 1000 * 60 * 60 * 24);
        try {
            if (item.getStartDate() != null) {
                startDate = df.parse(item.getStartDate());
            }
            if (item.getEndDate() != null) {
                endDate = df.parse(item.getEndDate());
            }

        } catch (ParseException e) {
            // Dates that could not be parsed keep their defaults of - and + 1 day
        }
        // Both bounds are exclusive. An end date of 05/01/2024 parses to midnight that day, so the
        // item is hidden for the whole of that day.
        return today.getTime() > startDate.getTime() && today.getTime() < endDate.getTime();

    }

    /**
     * @param key unique item identifier
     * @return true if the collection of carousel items contains one that matches the specified
     *         key.
     */
    public boolean containsLayerMatchingKey(final String key) {
        return getCategoryItemByKey(key) != null;
    }

    /**
     * Returns the corresponding {@link CategoryItem} for a key or null.
     *
     * @param key unique item identifier
     * @return the category item that matches the key. Null if none matches.
     */
    public CategoryItem getCategoryItemByKey(final String key) {
        // Only keys with the "layer_" prefix are looked up; any other key returns null even if an
        // item stores it.
        if(key == null || !key.startsWith(LAYERS_KEY_PREFIX)) {
            return null;
        }

        // Branded items take precedence over generic ones that share a key.
        CategoryItem item = getBrandedItemByKey(key);
        if (item == null) {
            item = getGenericItemByKey(key);
        }
        return item;
    }

    /**
     * @return the version of the configuration
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * @return the icon version of the configuration. Used when selecting icons to download
     */
    public String getIconVersion() {
        return mIconVersion;
    }

    /**
     * @return the URL of the carousel icon sprite
     */
    public String getCarouselSpriteUrl() {
        return mCarouselSpriteUrl;
    }



    CategoryItem getChosenBrandedHotelIfApplicable() {
        return (mRandomHotelToShowIndex != null) ? mBrandedCategoryItems.get(mRandomHotelToShowIndex) : null;
    }



    CategoryItem getChosenBrandedNonHotelIfApplicable() {
        return (mRandomNonHotelToShowIndex != null) ? mBrandedCategoryItems.get(mRandomNonHotelToShowIndex) : null;
    }


    void setBrandedCategoryItems(final List<CategoryItem> brandedCategoryItems) {
        // Clears and refills the list in place. The hotel and non-hotel indexes must be recomputed
        // right after, because they index into this filtered list.
        this.mBrandedCategoryItems.clear();
        for (CategoryItem item : brandedCategoryItems) {
            if (validateDate(item)) {
                this.mBrandedCategoryItems.add(item);
            }
        }
        mRandomHotelToShowIndex = getRandomIndexForGroup(GROUP_HOTEL);
        mRandomNonHotelToShowIndex = getRandomIndexForGroup(GROUP_NON_HOTEL);
    }

    void setGenericCategoryItems(final List<CategoryItem> items) {
        ParamUtil.validateParamsNotNull(items);
        this.mGenericCategoryItems = items;
    }

    public List<CategoryItem> getBrandedCategoryItems() {
        return mBrandedCategoryItems;
    }


    List<CategoryItem> getGenericCategoryItems() {
        return mGenericCategoryItems;
    }


    public void setCarouselSpriteUrl(String carouselSpriteUrl) {
        this.mCarouselSpriteUrl = carouselSpriteUrl;
    }

    public void setIconVersion(String iconVersion) {
        this.mIconVersion = iconVersion;
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }
}

/*
 * Holds the carousel's category items in two groups, branded and generic, plus key lists that
 * choose items for the search bar layer. Callers fill the groups through the add methods: branded
 * items must pass a date-window check, while generic items are added without one. Key lookups
 * search branded items before generic ones. getCategoryList merges both groups once into a cached
 * list padded with nulls, which stays until resetCategoriesList clears it. getSearchBarLayerItems
 * resolves the rotating key, whose index chooseRandomHotel picks, against branded items, and
 * resolves the fixed keys against generic ones.
 */
package com.solviren.android.common.categories;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Stack;

import org.apache.commons.collections4.CollectionUtils;

public class LayersCategoriesConfiguration {

    private static final String LOG_TAG = "mq.common.config.carouselconfiguration";

    /**
     * Merged carousel list built lazily by getCategoryList; null means it must be rebuilt.
     */
    private List<CategoryItem> categoriesList;
    /**
     * Replaced with a new list on every getSearchBarLayerItems call.
     */
    private List<CategoryItem> searchBarLayerItems;

    /**
     * Null until the first addGenericCategoryItem; every reader checks for null.
     */
    public List<CategoryItem> genericCategoriesItems;
    public List<CategoryItem> brandedCategoriesItems;
    public String carouselSpriteHDPI;
    private String version;

    private List<String> searchBarLayerRotateKeys = new ArrayList<String>();
    private List<String> searchBarLayerNonRotateKeys = new ArrayList<String>();

    private Random random = new Random();
    /**
     * Index into searchBarLayerRotateKeys; stays 0 until chooseRandomHotel runs.
     */
    private int rotatingHotelToShow = 0;

    private static final String DATE_FORMAT ="MM/dd/yyyy";

    /**
     * Returns the first item whose key equals the given key, skipping null entries; a null list
     * gives null. The key must be non-null because equals is called on it.
     */
    private CategoryItem findInList(String key, List<CategoryItem> list) {

        CategoryItem catItem = null;
        if (list != null) {
            for (CategoryItem item : list) {

                if (item != null) {

                    if (key.equals(item.key)) {
                        catItem = item;
                        break;
                    }
                }

            }
        }
        return catItem;
    }

    /**
     * Returns the first non-null branded item whose key equals the given key, ending the loop as
     * soon as item is set; null if the list was never created or nothing matches.
     */
    private CategoryItem getBrandedItemByKey(String key) {

        CategoryItem item = null;
        if (brandedCategoriesItems != null) {

            Iterator<CategoryItem> iterator = brandedCategoriesItems.iterator();
            CategoryItem catItem;
            while (iterator.hasNext() && item == null) {

                catItem = iterator.next();

                if (catItem != null) {

                    if (catItem.key.equals(key)) {
                        item = catItem;
                    }
                }
            }
        }
        return item;
    }

    /**
     * Like the branded lookup, this returns null if no generic item was ever added.
     */
    private CategoryItem getGenericItemByKey(String key) {

        CategoryItem item = null;
        if (genericCategoriesItems == null) {
            return item;
        }

        Iterator<CategoryItem> iterator = genericCategoriesItems.iterator();
        CategoryItem catItem;
        while (iterator.hasNext() && item == null) {

            catItem = iterator.next();

            if (catItem != null) {

                if (catItem.key.equals(key)) {
                    item = catItem;
                }
            }
        }
        return item;

    }

    /**
     * Accepts an item only when now lies strictly between its start and end dates. A missing date
     * defaults to one day before or after now, so an item with neither date always passes. Dates
     * parse as MM/dd/yyyy at local midnight, so on the day named by endDate the item already
     * fails, because now is past that midnight.
     */
    private boolean validateDate(CategoryItem item){

        boolean isValid = false;
        if (item == null) {

            isValid = false;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            Date today = new Date();
            Date startDate = new Date(today.getTime() - (1000 * 60 * 60 * 24));
            Date endDate = new Date(today.getTime() + (1000 * 60 * 60 * 24));

            try {

                // Start is parsed first: if only the end date is malformed, the parsed start is
                // kept and only the end falls back to its default.
                startDate = item.startDate != null ? sdf.parse(item.startDate) : startDate;
                endDate = item.endDate != null ? sdf.parse(item.endDate) : endDate;

            }
            catch (ParseException ex) {
                // keep the default dates that were not parsed
            }

            isValid = today.getTime() > startDate.getTime() && today.getTime() < endDate.getTime();


        }

        return isValid;
    }


    public void addBrandedCategoryItem(CategoryItem searchBarItem){
        if (brandedCategoriesItems == null) {
            brandedCategoriesItems = new Stack<CategoryItem>();
        }

        // Items outside their date window are dropped silently, though the list itself is still
        // created.
        if (validateDate(searchBarItem))
        brandedCategoriesItems.add(searchBarItem);
    }

    public void addGenericCategoryItem(CategoryItem category){

        if (genericCategoriesItems == null) {
            genericCategoriesItems = new Stack<CategoryItem>();
        }

        // No date check here, unlike branded items; nulls and duplicates are accepted.
        genericCategoriesItems.add(category);
    }

    public void addNonRotateKey(String key){
        searchBarLayerNonRotateKeys.add(key);
    }

    public void addRotateKey(String key){
        searchBarLayerRotateKeys.add(key);
    }

    public void chooseRandomHotel(){

        if (CollectionUtils.c(searchBarLayerRotateKeys)) {
            // Picks an index from 0 to size minus 1, which getSearchBarLayerItems then uses.
            rotatingHotelToShow = random.nextInt(searchBarLayerRotateKeys.size());
        }
    }

    /**
     * Concatenates every branded item's impression tokens in list order, keeping duplicates;
     * returns an empty list when there are no branded items.
     */
    public List<String> getAllBrandedLayersImpressionTracking() {

        List<String> trackingTokenList = new ArrayList<String>();

         if (brandedCategoriesItems != null) {

             for (CategoryItem item : brandedCategoriesItems) {
                if (item.trackLayerCategoryImpression != null) {
                    trackingTokenList.addAll(item.trackLayerCategoryImpression);
                }
             }
         }

        return trackingTokenList;
    }

    public CategoryItem getAutoLaunchCategoryItem() {

        if (brandedCategoriesItems == null) {
            return null;
        }

        List<CategoryItem> hotelGroupItems = new ArrayList<CategoryItem>();

        // Index 0 to 3, so only one of the first four hotel-group items can be chosen; with two
        // hotel-group items and i of 3, the method returns null.
        int i = random.nextInt(4);
        for (CategoryItem item : brandedCategoriesItems) {
            if (item.hotelGroup) {
                hotelGroupItems.add(item);
            }
        }

        Date today = new Date();

        try {

            Date date = new SimpleDateFormat(DATE_FORMAT).parse("01/01/2014");
            // Once the current time is past the fixed cutoff parsed above, no item is
            // auto-launched.
            if (today.after(date)) {
                return null;
            }

        } catch (ParseException e) {
            // continue
        }


        if (i < hotelGroupItems.size()) {

            CategoryItem item = hotelGroupItems.get(i);
            // The chosen item is flagged and selected in place, so every holder of the branded
            // list sees the change.
            item.autoLaunched = true;
            item.setSelected(true);
            return item;

        }

        return null;
    }

    public int getCategoriesLength() {

        return categoriesList == null ? 0 : categoriesList.size();
    }

    /**
     * Branded items win: a key present in both groups resolves to the branded item.
     */
    public CategoryItem getCategoryItemByKey(String key) {

        CategoryItem item = getBrandedItemByKey(key);
        item = item == null ? getGenericItemByKey(key) : item;

        return item;
    }

    /**
     * Builds the list once and caches it; later changes to either group are not reflected until
     * resetCategoriesList clears the cache.
     */
    public List<CategoryItem> getCategoryList(){

        if (categoriesList == null) {

            categoriesList = new Stack<CategoryItem>();
            List<List<CategoryItem>> allCategories = new Stack<List<CategoryItem>>();

            try {

                if (brandedCategoriesItems != null && brandedCategoriesItems.size() > 0) {
                    // Branded items go first and generic items after them; an empty or missing
                    // group adds nothing.
                    allCategories.add(0, brandedCategoriesItems);

                }

                if (genericCategoriesItems != null && genericCategoriesItems.size() > 0) {
                    allCategories.add(allCategories.size(), genericCategoriesItems);
                }

                for (List<CategoryItem> list : allCategories) {

                    // if even, just add directly to carousel items
                    boolean firstRowEqualsSecondRow = list.size() % 2 == 0;
                    categoriesList.addAll(list);


                    // add a null value item so it always has an even number buckets
                    if (!firstRowEqualsSecondRow) {
                        // Pads each odd-sized group to an even count. For example, 3 branded and 4
                        // generic items give 3 items, a null, then 4 items, 8 entries in all, so
                        // callers must allow null entries.
                        categoriesList.add(null);
                    }

                }

            } catch (Exception ex) {
                // keep the items added so far
            }
        }


        return categoriesList;
    }

    /**
     * Returns a new list on each call: the branded item for the current rotating key, then the
     * generic item for each non-rotating key in order.
     */
    public List<CategoryItem> getSearchBarLayerItems() {

        searchBarLayerItems = new ArrayList<CategoryItem>();

        if (CollectionUtils.c(searchBarLayerRotateKeys)) {
            // The rotating key is looked up only among branded items, and the non-rotating keys
            // only among generic ones.
            CollectionUtils.a(searchBarLayerItems,
                    getBrandedItemByKey(searchBarLayerRotateKeys.get(rotatingHotelToShow)));
        }

        if (CollectionUtils.c(searchBarLayerNonRotateKeys)) {

            for (String key : searchBarLayerNonRotateKeys) {
                CollectionUtils.a(searchBarLayerItems, getGenericItemByKey(key));
            }
        }

        return searchBarLayerItems;
    }

    /**
     * Returns the live list, so changes made by the caller alter later search bar lookups.
     */
    public List<String> getSearchBarLayerNonRotateKeys() {
        return searchBarLayerNonRotateKeys;
    }

    public List<String> getSearchBarLayerRotateKeys() {
        return searchBarLayerRotateKeys;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Makes the next getCategoryList call rebuild from the current groups.
     */
    public void resetCategoriesList(){
        categoriesList = null;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

/*
 * Builds a LayersCategoriesConfiguration from streamed JSON events: the start and end hooks for
 * objects and arrays, and the field hook, share the inherited arrayStack and objectStack to know
 * where each value sits. A CategoryItem, an Icon or a MerchantDetails is created when its object
 * opens, filled by field events while it is current, and attached to its owner when the object
 * closes. The handlers write into configuration, which preprocess creates, so preprocess must run
 * before any event. postprocess then starts the background sprite download and fills default POI
 * symbol text, and getResult returns the configuration.
 */
package com.solviren.android.common.categories;

import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.solviren.android.common.carousel.Icon;
import com.solviren.android.common.carousel.MerchantDetails;
import com.solviren.android.common.json.AbstractJsonReader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Class to parse the configuration for categories
 *
 */
public class CategoriesConfigurationParser extends AbstractJsonReader {
    public static final String LOG_TAG = "mq.ace.categoriesconfigparser";

    /**
     * An array named here is consumed with skipChildren and never pushed, so none of its contents
     * reach the field handler.
     */
    private static final List<String> SKIP_ARRAYS = Arrays.asList("categories", "codes");
    /**
     * Objects named here are skipped the same way, so their fields are never parsed.
     */
    private static final List<String> SKIP_OBJECTS = Arrays.asList("adConfig", "information", "analysis");

    /**
     * Replaced with a new instance on every preprocess, so each parse starts from an empty
     * configuration.
     */
    private LayersCategoriesConfiguration configuration;

    /**
     * Current item and current icon: scalar fields go to whichever was created most recently, so
     * an icon field such as width lands in the icon object being read.
     */
    private CategoryItem categoryItem;
    private Icon icon;

    /**
     * Created when a merchantDetailsPage object opens and attached to categoryItem when that
     * object closes.
     */
    private MerchantDetails detailsPage;
    /**
     * Taken from the carouselSprite field; postprocess starts a download only when this is
     * non-null.
     */
    private String spriteURL;
    private File cacheDirectory;
    /**
     * When true, postprocess never starts the sprite download.
     */
    private boolean unitTest = false;
    /**
     * Passed to DownloadSpriteTask, which names its cache folder "v" followed by this value.
     */
    private String iconVersion;


    /**
     * Create a category configuration parser
     *
     * @param cacheDirectory directory under which the icon cache is kept
     **/
    public CategoriesConfigurationParser(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }


    /**
     * Same as the single-argument constructor, but can turn off the background sprite download.
     */
    public CategoriesConfigurationParser(File cacheDirectory, boolean unitTest) {
        this(cacheDirectory);

        this.unitTest = unitTest;
    }

    /**
     * Starts DownloadSpriteTask on the thread-pool executor and returns at once; the task later
     * sets bitmaps on the icons held by this same configuration, under the "icons" folder of the
     * cache directory.
     */
    private void loadSprite() {
        String spriteCacheDirectory = cacheDirectory.getAbsolutePath() + "/icons";
        File iconCacheDirectoryFile = new File(spriteCacheDirectory);

        new DownloadSpriteTask(spriteURL, configuration, iconCacheDirectoryFile, iconVersion).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Get the results after a JSON parse in the form of a configuration
     */
    public LayersCategoriesConfiguration getResult() {
        // Branded icon bitmaps may still be loading in the background when this is called.
        return configuration;
    }

    @Override
    protected boolean handleEndArray(String fieldName, JsonParser parser) {
        String endedArray = arrayStack.pop();

        if (DEBUG_FLAG)
            Log.d(LOG_TAG, "Ending array: " + endedArray);
        return true;
    }

    @Override
    protected boolean handleEndObject(String fieldName, JsonParser parser) {

        if (DEBUG_FLAG)
            Log.d(LOG_TAG, "End Object: " + fieldName);

        // Popped first so the stack matches the enclosing level; a null fieldName here means the
        // closed object was an array element.
        objectStack.pop();
        if (arrayStack != null && !arrayStack.isEmpty() && fieldName == null) {
            String lastArray = arrayStack.peek();
            //it's an array with objects
            if ("genericCarouselItems".equals(lastArray)) {
                // Generic items are added whatever their branded flag, while the branded list only
                // takes items whose branded field is true.
                configuration.addGenericCategoryItem(categoryItem);
            } else if ("brandedCarouselItems".equals(lastArray)) {
                if (categoryItem != null && categoryItem.branded)
                    configuration.addBrandedCategoryItem(categoryItem);
            }
        } else if ("layersIcon".equals(fieldName)) {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Adding layers icon");

            // handleStartObject makes a fresh Icon for each of the four icon names, so this
            // attaches the icon just filled; one icon object must close before the next opens,
            // because all four share the same icon field.
            categoryItem.layersIcon = icon;
        } else if ("poiIcon".equals(fieldName)) {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Adding POI icon");

            categoryItem.poiIcon = icon;
        } else if ("selectedLayersIcon".equals(fieldName)) {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Adding selected layers icon");
            categoryItem.selectedLayersIcon = icon;
        } else if ("selectedPoiIcon".equals(fieldName)) {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Adding selected POI icon");

            categoryItem.selectedPoiIcon = icon;
        } else if ("merchantDetailsPage".equals(fieldName)) {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Adding details page");

            // Attaches the details object filled by the startDate, endDate, templateId and
            // imageUrl fields.
            categoryItem.detailsPage = detailsPage;
        }

        return true;
    }

    @Override
    protected void handleFieldParsing(String fieldName, JsonParser parser) {
        try {
            // Branch order matters: a key is checked against the enclosing array before the
            // generic case, so in {"rotateItems":[{"key":"a"}]} the key "a" goes to addRotateKey
            // and not to categoryItem.
            if ("version".equals(fieldName)) {
                configuration.setVersion(parser.getText());
            } else if ("key".equals(fieldName) && !arrayStack.isEmpty() && arrayStack.peek().equals("rotateItems")) {
                configuration.addRotateKey(parser.getText());
            } else if ("key".equals(fieldName) && !arrayStack.isEmpty() && arrayStack.peek().equals("nonRotateItems")) {
                configuration.addNonRotateKey(parser.getText());
            } else if ("key".equals(fieldName)) {
                categoryItem.key = parser.getText();
            } else if ("branded".equals(fieldName)) {
                categoryItem.branded = parser.getBooleanValue();
            } else if ("hotelGroup".equals(fieldName)) {
                categoryItem.hotelGroup = parser.getBooleanValue();
            } else if ("secondSearchSpan".equals(fieldName)) {
                categoryItem.secondSearchSpan = parser.getLongValue();
            } else if ("hits".equals(fieldName)) {
                categoryItem.hits = parser.getIntValue();
            } else if ("carouselLabel".equals(fieldName)) {
                categoryItem.layersLabel = parser.getText();
            } else if ("searchTerm".equals(fieldName)) {
                categoryItem.searchTerm = parser.getText();
            } else if ("selectedColor".equals(fieldName)) {
                categoryItem.selectedColor = parser.getText();
            } else if ("symbolText".equals(fieldName)) {
                icon.symbolText = parser.getText();
            } else if ("offsetX".equals(fieldName)) {
                icon.offsetX = parser.getIntValue();
            } else if ("offsetY".equals(fieldName)) {
                icon.offsetY = parser.getIntValue();
            } else if ("width".equals(fieldName)) {
                icon.width = parser.getIntValue();
            } else if ("height".equals(fieldName)) {
                icon.height = parser.getIntValue();
            } else if ("drawable".equals(fieldName)) {
                icon.drawable = parser.getText();
            } else if ("carouselSprite".equals(fieldName)) {
                spriteURL = parser.getText();
            } else if ("startDate".equals(fieldName)) {
                // objectStack.peek is the innermost open object, so dates directly inside
                // merchantDetailsPage go to the details page and any other dates go to the item.
                if ("merchantDetailsPage".equals(objectStack.peek())) {
                    detailsPage.startDate = parser.getText();
                    if (DEBUG_FLAG)
                        Log.d(LOG_TAG, "Found details start date: " + detailsPage.startDate);
                } else {
                    categoryItem.startDate = parser.getText();
                }
            } else if ("endDate".equals(fieldName)) {
                if ("merchantDetailsPage".equals(objectStack.peek())) {
                    detailsPage.endDate = parser.getText();
                    if (DEBUG_FLAG)
                        Log.d(LOG_TAG, "Found details end date: " + detailsPage.endDate);
                } else {
                    categoryItem.endDate = parser.getText();
                }
            } else if ("templateId".equals(fieldName)) {
                detailsPage.templateId = parser.getText();
            } else if ("imageUrl".equals(fieldName)) {
                detailsPage.imageUrl = parser.getText();
            } else if ("iconVersion".equals(fieldName)) {
                iconVersion = parser.getText();
            }


            //analytics fields
            else if (fieldName == null && "trackLayerCategoryImpression".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackLayerCategoryImpression" + categoryItem.key);
                categoryItem.addTrackLayerCategoryImpression(parser.getText());
            } else if (fieldName == null && "trackLayerCategorySelect".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackLayerCategorySelect");
                categoryItem.addTrackLayerCategorySelect(parser.getText());
            } else if (fieldName == null && "trackPOIOnMapImpression".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackPOIOnMapImpression");
                categoryItem.addTrackPOIOnMapImpression(parser.getText());
            } else if (fieldName == null && "trackPOIImpression".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackPOIImpression");
                categoryItem.addTrackPOIImpression(parser.getText());
            } else if (fieldName == null && "trackPOISelect".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackPOISelect");
                categoryItem.addTrackPOISelect(parser.getText());
            } else if (fieldName == null && "trackPOIGo".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackPOIGo");
                categoryItem.addTrackPOIGo(parser.getText());
            } else if (fieldName == null && "trackDetailsCustomButton".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackDetailsCustomButton");
                categoryItem.addTrackDetailsCustomButton(parser.getText());
            } else if (fieldName == null && "trackDetailsPhoneButton".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackDetailsPhoneButton");
                categoryItem.addTrackDetailsPhone(parser.getText());
            } else if (fieldName == null && "trackDetailsWebsiteButton".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackDetailsWebsiteButton");
                categoryItem.addTrackDetailsWebsite(parser.getText());
            } else if (fieldName == null && "trackDetailsFavoriteButton".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackDetailsFavoriteButton");
                categoryItem.addTrackDetailsFavorite(parser.getText());
            } else if (fieldName == null && "trackDetailsShareButton".equals(arrayStack.peek())) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Adding trackDetailsShareButton");
                categoryItem.addTrackDetailsShare(parser.getText());
            }

        } catch (Exception e) {
            // Any failure, such as a field arriving before its item or icon exists, is logged and
            // only that value is lost; parsing goes on.
            Log.w(LOG_TAG, "Parser error in handleFieldParsing for field " + fieldName + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected boolean handleStartArray(String fieldName, JsonParser parser) {

        if (DEBUG_FLAG)
            Log.d(LOG_TAG, "Start array: " + fieldName);
        try {
            // The array name is pushed so that nested fields can check it, and popped again in
            // handleEndArray.
            if (SKIP_ARRAYS.contains(fieldName)) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Skipping array: " + fieldName);
                // Moves the parser past the matching end of the array, so none of its children
                // raise events here.
                parser.skipChildren();
            } else {
                arrayStack.push(fieldName);
            }

        } catch (Exception e) {
            Log.d(LOG_TAG, "Parser error in handleStartArray: " + e.getMessage());
        }

        return true;

    }

    @Override
    protected boolean handleStartObject(String fieldName, JsonParser parser) {
        if (DEBUG_FLAG)
            Log.d(LOG_TAG, "Start Object: " + fieldName);


        // For array elements fieldName is null and null is pushed, which the end handler relies on
        // when it pops.
        try {
            if (SKIP_OBJECTS.contains(fieldName)) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Skipping object: " + fieldName);
                parser.skipChildren();
            } else {
                objectStack.push(fieldName);
            }

        } catch (Exception e) {
            Log.d(LOG_TAG, "Parser error in handleStartObject: " + e.getMessage());
        }


        // An unnamed object inside an array is an element; only elements of the two carousel
        // arrays start a new item, and objects in other arrays keep the current item.
        if (arrayStack != null && !arrayStack.isEmpty() && fieldName == null) {
            String currentStack = arrayStack.peek();
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "Current stack: " + currentStack);
            //it's an array of any kind, and if it doesn't have a fieldname it's an object
            if (fieldName == null && "genericCarouselItems".equals(currentStack)) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Creating new category item for a generic Item: ");
                categoryItem = new CategoryItem();
            } else if (fieldName == null && "brandedCarouselItems".equals(currentStack)) {
                if (DEBUG_FLAG)
                    Log.d(LOG_TAG, "Creating new category item for a branded Item: ");
                categoryItem = new CategoryItem();
            }
        } else if ("layersIcon".equals(fieldName) || "poiIcon".equals(fieldName) ||
                "selectedLayersIcon".equals(fieldName) || "selectedPoiIcon".equals(fieldName)) {
            // One shared Icon field serves all four icon kinds; the matching end handler decides
            // which slot it fills.
            icon = new Icon();
        } else if ("merchantDetailsPage".equals(fieldName)) {
            detailsPage = new MerchantDetails();
        }

        return true;
    }

    @Override
    public void postprocess() {
        //get the sprite bitmap itself
        if (configuration.brandedCategoriesItems != null && configuration.brandedCategoriesItems.size() > 0 && spriteURL != null) {
            Log.d(LOG_TAG, "configuration.brandedCategoriesItems .size()  " + configuration.brandedCategoriesItems.size());
            // Runs in parallel, so this method returns before any bitmap is set.
            if (!unitTest)
                loadSprite();
            //we're not doing anything here because this all happens in parallel.
        }

        // we're going to set some defaults -- if we have a layersIcon and no poiIcon, we will set the poiIcon the same as the layersIcon
        try {
            if (DEBUG_FLAG)
                Log.d(LOG_TAG, "configuration.genericCategoriesItems .size()  " + configuration.genericCategoriesItems.size());

            // Copies layersIcon symbol text into poiIcon when the POI text is missing; an item
            // that lacks either icon throws, and because the catch sits outside the loop the
            // remaining items are then left as they are.
            for (CategoryItem item : configuration.genericCategoriesItems) {
                if (item != null && item.layersIcon.symbolText != null && item.poiIcon.symbolText == null) {
                    item.poiIcon.symbolText = item.layersIcon.symbolText;
                }
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "Could not set  item.poiIcon.symbolText.  " + e.getMessage());
        }
    }

    @Override
    public void preprocess() {
        // Debug logging is turned off at the start of every parse.
        DEBUG_FLAG = false;
        // Must happen before any handler runs, because every handler writes into this object.
        configuration = new LayersCategoriesConfiguration();
    }


}

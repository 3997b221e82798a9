/*
 * Turns a JSON configuration string into a LayersCategoriesConfiguration. unmarshal reads the
 * top-level version and then, only when the "carouselConfg" object is present, the branded items,
 * sprite URL, icon version and generic items. Per-item helpers return null for an absent icon or
 * details object and an empty list for an absent array. After the generic items are stored, their
 * POI icons get symbol text copied from the layers icons. A JSONException from any required read
 * aborts the whole parse and is rethrown as UnmarshallingException.
 */
package com.solviren.android.ace.categories;

import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.Icon;
import com.solviren.android.ace.layers.MerchantDetails;
import com.solviren.android.ace.util.JsonUtil;
import com.solviren.android.commoncore.marshalling.StringUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoriesConfigurationUnmarshaller implements StringUnmarshaller<LayersCategoriesConfiguration> {

    /**
     * The class has no instance fields, so one lazily created object serves every caller.
     */
    private static CategoriesConfigurationUnmarshaller sInstance;

    /**
     * Returns an instance of this class.
     *
     * @return such an instance
     */
    public static CategoriesConfigurationUnmarshaller getInstance() {
        if (sInstance == null) {
            sInstance = new CategoriesConfigurationUnmarshaller();
        }
        return sInstance;
    }

    /**
     * Copies the layers icon's symbol text onto the POI icon when only the layers icon has one.
     * Items missing either icon are skipped, because unmarshalIcon returns null for an absent icon
     * object.
     */
    private void populateIconSymbolText(List<CategoryItem> brandedCategoryItems) {
        // The Icon objects are changed in place, so the change shows through any list or
        // configuration that already holds these items.
        for (CategoryItem item : brandedCategoryItems) {
            Icon layersIcon = item.getLayersIcon();
            Icon poiIcon = item.getPoiIcon();
            if(layersIcon != null && poiIcon != null && layersIcon.symbolText != null && poiIcon.symbolText == null){
                poiIcon.symbolText = layersIcon.symbolText;
            }
        }
    }

    /**
     * Only "key" is required, because getString throws JSONException when it is missing. Optional
     * strings fall back to null rather than "", and LayersCategoriesConfiguration.validateDate
     * treats a null start or end date as open: a missing "startDate" means the item counts as
     * started since yesterday.
     */
    private CategoryItem unmarshalBrandedCarouselItem(JSONObject jsonObject) throws JSONException {
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setKey(jsonObject.getString("key"));
        // A missing "branded" or "useCustomUrlForWebsite" reads as false.
        categoryItem.setBranded(jsonObject.optBoolean("branded"));
        categoryItem.setGroup(JsonUtil.getOptionalInteger(jsonObject, "group"));
        categoryItem.setUseCustomUrlForWebsite(jsonObject.optBoolean("useCustomUrlForWebsite"));
        categoryItem.setSearchTerm(jsonObject.optString("searchTerm", null));
        categoryItem.setLayersLabel(jsonObject.optString("carouselLabel", null));
        categoryItem.setSelectedColor(jsonObject.optString("selectedColor", null));
        categoryItem.setStartDate(jsonObject.optString("startDate", null));
        categoryItem.setEndDate(jsonObject.optString("endDate", null));
        // Each of the four icon slots is null when its JSON object is absent.
        categoryItem.setLayersIcon(unmarshalIcon(jsonObject.optJSONObject("layersIcon")));
        categoryItem.setSelectedLayersIcon(unmarshalIcon(jsonObject.optJSONObject("selectedLayersIcon")));
        categoryItem.setPoiIcon(unmarshalIcon(jsonObject.optJSONObject("poiIcon")));
        categoryItem.setSelectedPoiIcon(unmarshalIcon(jsonObject.optJSONObject("selectedPoiIcon")));
        categoryItem.setDetails(unmarshalMerchantDetails(jsonObject.optJSONObject("merchantDetailsPage")));
        // The JSON key names differ from the setter names (for example "trackPOIOnMapImpression"
        // and "trackDetailsPhoneButton"), so a rename must change both sides. A missing array
        // gives an empty list.
        categoryItem.setTrackLayerCategoryImpression(unmarshalStringList(jsonObject.optJSONArray("trackLayerCategoryImpression")));
        categoryItem.setTrackLayerCategorySelect(unmarshalStringList(jsonObject.optJSONArray("trackLayerCategorySelect")));
        categoryItem.setTrackPoiOnMapImpression(unmarshalStringList(jsonObject.optJSONArray("trackPOIOnMapImpression")));
        categoryItem.setTrackPoiImpression(unmarshalStringList(jsonObject.optJSONArray("trackPOIImpression")));
        categoryItem.setTrackPoiSelect(unmarshalStringList(jsonObject.optJSONArray("trackPOISelect")));
        categoryItem.setTrackPoiGo(unmarshalStringList(jsonObject.optJSONArray("trackPOIGo")));
        categoryItem.setTrackDetailsCustomButton(unmarshalStringList(jsonObject.optJSONArray("trackDetailsCustomButton")));
        categoryItem.setTrackDetailsPhone(unmarshalStringList(jsonObject.optJSONArray("trackDetailsPhoneButton")));
        categoryItem.setTrackDetailsWebsite(unmarshalStringList(jsonObject.optJSONArray("trackDetailsWebsiteButton")));
        categoryItem.setTrackDetailsFavorite(unmarshalStringList(jsonObject.optJSONArray("trackDetailsFavoriteButton")));
        categoryItem.setTrackDetailsShare(unmarshalStringList(jsonObject.optJSONArray("trackDetailsShareButton")));
        return categoryItem;
    }

    /**
     * Every element of "brandedCarouselItems" must be an object, or getJSONObject throws and the
     * whole unmarshal fails.
     */
    private List<CategoryItem> unmarshalBrandedCarouselItems(JSONObject jsonObject) throws JSONException {
        JSONArray jsonItems = jsonObject.optJSONArray("brandedCarouselItems");
        if (jsonItems == null) {
            // The empty list is immutable, but setBrandedCategoryItems copies the items into the
            // configuration's own list.
            return Collections.emptyList();
        } else {
            List<CategoryItem> result = new ArrayList<>(jsonItems.length());
            for (int i = 0; i < jsonItems.length(); i++) {
                result.add(unmarshalBrandedCarouselItem(jsonItems.getJSONObject(i)));
            }
            return result;
        }
    }

    /**
     * Unlike the branded parser, optString here has no null fallback, so absent fields become "".
     * Only the key, search term, label, colour and two icons are read.
     */
    private CategoryItem unmarshalGenericCarouselItem(JSONObject jsonObject) throws JSONException {
        CategoryItem categoryItem = new CategoryItem();
        categoryItem.setKey(jsonObject.getString("key"));
        categoryItem.setSearchTerm(jsonObject.optString("searchTerm"));
        categoryItem.setLayersLabel(jsonObject.optString("carouselLabel"));
        categoryItem.setSelectedColor(jsonObject.optString("selectedColor"));
        categoryItem.setLayersIcon(unmarshalIcon(jsonObject.optJSONObject("layersIcon")));
        categoryItem.setPoiIcon(unmarshalIcon(jsonObject.optJSONObject("poiIcon")));
        return categoryItem;
    }

    /**
     * Takes the array directly because the caller has already looked it up.
     */
    private List<CategoryItem> unmarshalGenericCarouselItems(JSONArray jsonItems) throws JSONException {
        if (jsonItems == null) {
            // setGenericCategoryItems stores this reference as it is, so an absent array leaves
            // the configuration holding an immutable empty list.
            return Collections.emptyList();
        } else {
            List<CategoryItem> result = new ArrayList<>(jsonItems.length());
            for (int i = 0; i < jsonItems.length(); i++) {
                result.add(unmarshalGenericCarouselItem(jsonItems.getJSONObject(i)));
            }
            return result;
        }
    }

    /**
     * Each property falls back to the value a new Icon already holds. For example, {"width":24}
     * changes only width.
     */
    private Icon unmarshalIcon(JSONObject json) {
        if (json == null) {
            return null;
        }
        Icon icon = new Icon();
        icon.offsetX = json.optInt("offsetX", icon.offsetX);
        icon.offsetY = json.optInt("offsetY", icon.offsetY);
        icon.height = json.optInt("height", icon.height);
        icon.width = json.optInt("width", icon.width);
        // An absent "symbolText" keeps the Icon's default, which populateIconSymbolText later
        // tests for null before copying.
        icon.symbolText = json.optString("symbolText", icon.symbolText);
        icon.drawable = json.optString("drawable", icon.drawable);
        return icon;
    }

    /**
     * optString without a fallback makes each absent field "" rather than null.
     */
    private MerchantDetails unmarshalMerchantDetails(JSONObject merchantDetailsJson) {
        if (merchantDetailsJson == null) {
            return null;
        }
        MerchantDetails details = new MerchantDetails();
        details.setStartDate(merchantDetailsJson.optString("startDate"));
        details.setEndDate(merchantDetailsJson.optString("endDate"));
        details.setTemplateId(merchantDetailsJson.optString("templateId"));
        details.setImageUrl(merchantDetailsJson.optString("imageUrl"));
        return details;
    }

    /**
     * Presized to the array length, and elements are read in array order.
     */
    private List<String> unmarshalStringList(JSONArray json) throws JSONException {
        if (json == null) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>(json.length());
        for (int i = 0; i < json.length(); i++) {
            list.add(json.getString(i));
        }
        return list;
    }

    /**
     * Unmarshalls the layers categories configuration string to a {@link LayersCategoriesConfiguration}.
     *
     * @param rawString a JSON string representation of the layers categories configuration
     * @return the unmarshalled layers categories configuration
     * @throws UnmarshallingException in the event we were unable to parse the JSON string
     */
    @Override
    public LayersCategoriesConfiguration unmarshal(String rawString) throws UnmarshallingException {
        // The configuration is created before parsing, so without "carouselConfg" the result
        // carries only the version and the constructor's empty item lists.
        LayersCategoriesConfiguration layersCategoriesConfiguration = new LayersCategoriesConfiguration();
        try {
            // Malformed JSON throws JSONException here, which becomes an UnmarshallingException
            // below.
            JSONObject jsonObject = new JSONObject(rawString);
            layersCategoriesConfiguration.setVersion(jsonObject.optString("version"));
            JSONObject carouselConfigJson = jsonObject.optJSONObject("carouselConfg");
            if (carouselConfigJson != null) {
                // Branded items go through setBrandedCategoryItems, which drops out-of-date items
                // and picks the random hotel and non-hotel indexes.
                layersCategoriesConfiguration.setBrandedCategoryItems(unmarshalBrandedCarouselItems(carouselConfigJson));
                // An absent "carouselSprite" becomes "", not null. The sprite URL is null only
                // when the whole carousel object is missing.
                layersCategoriesConfiguration.setCarouselSpriteUrl(carouselConfigJson.optString("carouselSprite"));
                layersCategoriesConfiguration.setIconVersion(carouselConfigJson.optString("iconVersion"));
                JSONArray genericItemArray = carouselConfigJson.optJSONArray("genericCarouselItems");
                List<CategoryItem> genericCategoryItems = unmarshalGenericCarouselItems(genericItemArray);
                layersCategoriesConfiguration.setGenericCategoryItems(genericCategoryItems);
                // Only generic items get the symbol-text fill. Running it after the list is stored
                // is fine because it mutates the same Icon objects.
                populateIconSymbolText(genericCategoryItems);
            }
        } catch (JSONException je) {
            // Only JSONException is wrapped; a runtime exception passes through unwrapped.
            throw new UnmarshallingException(je);
        }
        return layersCategoriesConfiguration;
    }

    /**
     * Private, so getInstance is the only way to obtain the unmarshaller.
     */
    private CategoriesConfigurationUnmarshaller() {}
}

/*
 * Builds an AceTheme from a theme directory by filling one shared AceTheme.Builder in a fixed
 * order and then building it. The order is: fixed images from the Images folder, then core.json
 * for the title and position icons, stylesheet.json for colors, and functionality.json for go-to
 * addresses. loadTheme turns IOException, JSONException and IllegalStateException from any step
 * into IllegalThemeStructureException carrying the directory. A stylesheet color may name another
 * stylesheet key instead of a value, and getStylesheetColor follows such references. Each go-to
 * address is first built from JSON, then handed to an mqid search whose success listener replaces
 * the option's address.
 */
package com.solviren.android.ace.theme.building;

import android.content.res.Resources;

import com.solviren.android.ace.search.MqIdSearch;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.GoToOption;
import com.solviren.android.ace.theme.PositionIconList;
import com.solviren.android.ace.theme.storage.IllegalThemeStructureException;
import com.solviren.android.ace.theme.storage.JsonLoadSaveUtility;
import com.solviren.android.ace.theme.storage.StorageHelper;
import com.solviren.android.ace.util.OnDemandDrawable;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeLoaderVersion10 implements ThemeLoader {

    /**
     * Caps the number of lookups getStylesheetColor makes when following a chain of key
     * references.
     */
    private static final int MAX_STYLESHEET_SEARCH_DEPTH = 10;
    private static final String CORE_INFO_FILE = "core.json";
    private static final String STYLE_INFO_FILE = "stylesheet.json";
    private static final String ADDITIONAL_FUNCTIONALITY_FILE = "functionality.json";
    private static final String GO_TO_ADDRESSES = "goToAddresses";
    private static final String GO_TO_ADDRESS = "address";
    private static final String GO_TO_SYMBOL = "symbol";
    private static final String ADDRESS_LATLNG = "latLng";
    private static final String ADDRESS_STREET = "street";
    private static final String ADDRESS_LOCALITY = "locality";
    private static final String ADDRESS_REGION = "region";
    private static final String ADDRESS_POSTAL_CODE = "postalCode";
    private static final String ADDRESS_NAME = "name";
    private static final String ADDRESS_MQID = "mqid";
    private static final String ADDRESS_LAT = "lat";
    private static final String ADDRESS_LNG = "lng";

    private static final String IMAGES_FOLDER = "Images";
    private static final String PROGRESS_BAR_INDICATOR_FILE = "ProgressBarIndicator";
    private static final String BACKGROUND_IMAGE_FILE = "BackgroundImage";
    private static final String SMALL_LOGO_FILE = "SmallLogo";
    private static final String LARGE_LOGO_FILE = "LargeLogo";

    private static final String POSITION_ICONS = "userPositionIcons";
    private static final String DEFAULT_POSITION_ICON_NAME = "defaultPositionIcon";
    private static final String POSITION_ICON_NAME = "name";
    private static final String POSITION_ICON_IMAGE = "imageName";
    private static final String POSITION_ICON_SHOULD_ROTATE = "rotate";

    /**
     * "name" is used as a key in three different JSON objects: the top of core.json here, each
     * position icon entry and each go-to address object.
     */
    private static final String THEME_TITLE = "name";
    /**
     * Created once in the constructor and shared by the fixed images and the position icons.
     */
    private final ThemeImageLoader mImageLoader;

    /**
     * Maps each theme color to its stylesheet key. loadStyles walks this map, so every color
     * listed here gets a value in the builder.
     */
    private static final Map<AceColor, String> COLORS_IN_STYLESHEET = new EnumMap<AceColor, String>(AceColor.class);

    static {
        COLORS_IN_STYLESHEET.put(AceColor.PRIMARY_THEME_COLOR, "primaryThemeColor");
        COLORS_IN_STYLESHEET.put(AceColor.SPLASH_BG_GRADIENT_START, "splashBackgroundStart");
        COLORS_IN_STYLESHEET.put(AceColor.SPLASH_BG_GRADIENT_END, "splashBackgroundEnd");
        COLORS_IN_STYLESHEET.put(AceColor.MAIN_MENU_ICON_COLOR, "mainMenuIconColor");
        COLORS_IN_STYLESHEET.put(AceColor.MAIN_MENU_BACKGROUND_COLOR, "mainMenuBackgroundColor");
    }

    public ThemeLoaderVersion10(Resources resources) {
        mImageLoader = new ThemeImageLoader(resources);
    }

    @Override
    public AceTheme loadTheme(String themeDirectory, StorageHelper storageHelper) throws IllegalThemeStructureException {
        AceTheme.Builder themeBuilder = new AceTheme.Builder(themeDirectory);
        // One folder File is shared by loadImages and loadPositionIcons, so icon image names are
        // resolved in the same Images folder as the logos.
        File imageFilesDir = storageHelper.getFile(themeDirectory + "/" + IMAGES_FOLDER);
        try {
            // The steps run in this order inside one try block, so an exception from any of them
            // abandons the partly filled builder and no theme is returned.
            loadImages(themeBuilder, imageFilesDir);
            JSONObject coreThemeInfo = JsonLoadSaveUtility.loadJson(storageHelper.getFile(
                    themeDirectory + "/" + CORE_INFO_FILE));
            loadBasicThemeInfo(themeBuilder, coreThemeInfo);
            loadPositionIcons(themeBuilder, coreThemeInfo, imageFilesDir);
            JSONObject styleSheetInfo = JsonLoadSaveUtility.loadJson(storageHelper.getFile(
                    themeDirectory + "/" + STYLE_INFO_FILE));
            loadStyles(themeBuilder, styleSheetInfo);
            JSONObject additionalFunctionalityInfo = JsonLoadSaveUtility.loadJson(storageHelper.getFile(
                    themeDirectory + "/" + ADDITIONAL_FUNCTIONALITY_FILE));
            loadAdditionalFunctionality(themeBuilder, additionalFunctionalityInfo);
            return themeBuilder.build();
        }
        catch (IOException e) {
            throw new IllegalThemeStructureException("Failed to load theme", e, themeDirectory);
        }
        catch (JSONException e) {
            throw new IllegalThemeStructureException("Error reading theme data", e, themeDirectory);
        }
        catch (IllegalStateException e) {
            throw new IllegalThemeStructureException("Invalid data in theme", e, themeDirectory);
        }
    }

    /**
     * The goToAddresses key is optional, and without it the theme has no go-to options. Inside
     * each entry, symbol, address and mqid are required, and a missing one throws JSONException
     * that fails the whole theme load.
     */
    private void loadAdditionalFunctionality(AceTheme.Builder themeBuilder, JSONObject additionalFunctionalityInfo) throws JSONException {
        if (additionalFunctionalityInfo.has(GO_TO_ADDRESSES)) {
            JSONArray goToAddresses = additionalFunctionalityInfo.getJSONArray(GO_TO_ADDRESSES);
            for (int i = 0; i < goToAddresses.length(); i ++) {
                JSONObject goToAddress = goToAddresses.getJSONObject(i);
                final String goToLabel = goToAddress.getString(GO_TO_SYMBOL);
                final JSONObject addressObject = goToAddress.getJSONObject(GO_TO_ADDRESS);
                final String mqid = addressObject.getString(ADDRESS_MQID);
                Address goToAddressWithAllData = buildGoToAddress(addressObject, mqid);
                // The option is added with its JSON-built address before the search starts, so it
                // has an address even if the search never succeeds. Only a success listener is
                // registered, and it updates this same captured option object.
                final GoToOption option = new GoToOption(goToLabel, goToAddressWithAllData);
                themeBuilder.addGoTo(option);
                new MqIdSearch().searchByMqid(mqid, new MqIdSearch.SearchSuccessListener() {
                    @Override
                    public void onSearchSuccess(Address result) {
                        option.address(result);
                    }
                });
            }
        }
    }

    /**
     * Requires street, locality, region, postalCode, name and a latLng object with lat and lng;
     * getString or getDouble throws JSONException if any is missing. The coordinates are read as
     * double and narrowed to float.
     */
    private Address buildGoToAddress(JSONObject address, String mqid) throws JSONException {
        Address resultAddress = new Address();
        resultAddress.setStreet(address.getString(ADDRESS_STREET));
        resultAddress.setLocality(address.getString(ADDRESS_LOCALITY));
        resultAddress.setRegionCode(address.getString(ADDRESS_REGION));
        resultAddress.setPostalCode(address.getString(ADDRESS_POSTAL_CODE));
        AddressData data = new AddressData();
        data.setName(address.getString(ADDRESS_NAME));
        data.setId(mqid);
        resultAddress.setData(data);
        JSONObject latLng = address.getJSONObject(ADDRESS_LATLNG);
        final float lat = (float) latLng.getDouble(ADDRESS_LAT);
        final float lng = (float) latLng.getDouble(ADDRESS_LNG);
        resultAddress.setGeoPoint(new LatLng(lat, lng));
        return resultAddress;
    }

    /**
     * Both defaultPositionIcon and userPositionIcons are required in core.json. The default name
     * is set before any icon is added, so addPositionIconToBuilder can compare each dropped icon
     * against it.
     */
    private void loadPositionIcons(AceTheme.Builder themeBuilder, JSONObject coreThemeInfo, File imageFilesDir) throws JSONException {
        PositionIconList.Builder newIconList = new PositionIconList.Builder();
        String defaultPositionIconName = coreThemeInfo.getString(DEFAULT_POSITION_ICON_NAME);
        newIconList.setDefaultIcon(defaultPositionIconName);
        JSONArray positionIcons = coreThemeInfo.getJSONArray(POSITION_ICONS);
        for (int i = 0; i < positionIcons.length(); i ++ ) {
            JSONObject iconInfo = positionIcons.getJSONObject(i);
            addPositionIconToBuilder(iconInfo, newIconList, imageFilesDir, defaultPositionIconName);
        }
        themeBuilder.setPositionIcons(newIconList.build());
    }

    private void addPositionIconToBuilder(JSONObject iconInfo, PositionIconList.Builder newIconList, File imageFilesDir, String defaultPositionIconName) throws JSONException {
        String iconName = iconInfo.getString(POSITION_ICON_NAME);
        String iconFileName = iconInfo.getString(POSITION_ICON_IMAGE);
        // The rotate flag is optional and defaults to true; getBoolean throws when it is missing
        // or not a boolean, and that case is only logged.
        boolean shouldRotate = true;
        try {
            shouldRotate = iconInfo.getBoolean(POSITION_ICON_SHOULD_ROTATE);
        }
        catch (JSONException e) {
            L.d("Icon with name " + iconName + " is defaulting to rotatable");
        }
        // An icon whose image loadImage returns as null is left out of the list. If that icon is
        // the one named as default, defaultToFirstIcon is called on the list builder instead of
        // keeping the default name.
        OnDemandDrawable positionIcon = mImageLoader.loadImage(imageFilesDir, iconFileName);
        if (positionIcon != null) {
            newIconList.addPositionIcon(iconName, positionIcon, shouldRotate);
        } else {
            L.e("No position icon image found, dropping icon " + iconName);
            if (StringUtils.equals(iconName, defaultPositionIconName)) {
                newIconList.defaultToFirstIcon();
            }
        }
    }

    private void loadBasicThemeInfo(AceTheme.Builder themeBuilder, JSONObject coreThemeInfo) throws JSONException {
        themeBuilder.setThemeTitle(coreThemeInfo.getString(THEME_TITLE));
    }

    /**
     * Each mapped color gets either its resolved stylesheet string or, when resolution yields an
     * empty string, the enum's defaultColor.
     */
    private void loadStyles(AceTheme.Builder themeBuilder, JSONObject styleSheetInfo) {
        for (Map.Entry<AceColor, String> colorInSS : COLORS_IN_STYLESHEET.entrySet()) {
            String colorName = colorInSS.getValue();
            String color = getStylesheetColor(styleSheetInfo, colorName);
            if (!color.isEmpty()) {
                themeBuilder.addThemeColor(colorInSS.getKey(), color);
            } else {
                L.d("no color specified for " + colorInSS.getKey() + ", using default");
                themeBuilder.addThemeColor(colorInSS.getKey(), colorInSS.getKey().defaultColor());
            }
        }
    }

    /**
     * optString returns an empty string for a missing key. A value starting with "#" is returned
     * as the color, and any other non-empty value is looked up as another key. For example,
     * primaryThemeColor "brand" and brand "#112233" resolve on the second pass, while a cycle such
     * as a→b, b→a uses up all ten passes and returns an empty string.
     */
    private String getStylesheetColor(JSONObject styleSheetInfo, String colorName) {
        String temp = styleSheetInfo.optString(colorName);
        for (int i = 0; i < MAX_STYLESHEET_SEARCH_DEPTH; i ++) {
            if (temp.startsWith("#") || temp.isEmpty()) {
                return temp;
            } else {
                temp = styleSheetInfo.optString(temp);
            }
        }
        // unresolved after the maximum number of references
        return "";
    }

    /**
     * Whatever loadImage returns for the four fixed images, null included, is passed to the
     * builder unchecked, unlike position icons, which are dropped when their image is null.
     */
    private void loadImages(AceTheme.Builder themeBuilder, File imageFilesDir) {
        themeBuilder.setSmallLogo(mImageLoader.loadImage(imageFilesDir, SMALL_LOGO_FILE));
        themeBuilder.setLargeLogo(mImageLoader.loadImage(imageFilesDir, LARGE_LOGO_FILE));
        themeBuilder.setBackground(mImageLoader.loadImage(imageFilesDir, BACKGROUND_IMAGE_FILE));
        themeBuilder.setProgressBarIcon(mImageLoader.loadImage(imageFilesDir, PROGRESS_BAR_INDICATOR_FILE));
    }
}

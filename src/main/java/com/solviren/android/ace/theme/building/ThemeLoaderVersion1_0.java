/*
 * Reads one theme folder into an AceTheme.Builder. It first looks up the Images subfolder for
 * logos, background and progress icon, loaded on demand. Next it reads the core JSON for the title
 * and user position icons, then the stylesheet JSON for colors, resolving named references. Last,
 * the functionality JSON supplies go-to addresses. Each address is refreshed by an asynchronous
 * lookup by mqid. Failures of type IOException, JSONException or IllegalStateException are
 * rethrown as IllegalThemeStructureException. The protected file-location hooks let subclasses
 * change which files are read without changing the parsing.
 */
package com.solviren.android.ace.theme.building;

import android.content.Context;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressData;
import com.solviren.android.ace.search.AddressFromMqIdLookup;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.GoToOption;
import com.solviren.android.ace.theme.PositionIconList;
import com.solviren.android.ace.theme.storage.IllegalThemeStructureException;
import com.solviren.android.ace.theme.storage.JsonLoadSaveUtility;
import com.solviren.android.ace.theme.storage.StorageHelper;
import com.solviren.android.ace.util.OnDemandDrawable;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This handles loading AceThemes that conform to the version 1.0 theme structure.  Loaders for later versions
 * extend this class.
 */
public class ThemeLoaderVersion1_0 implements ThemeLoader {

    /**
     * Base image names looked up inside the theme's Images folder through
     * ThemeImageLoader.loadImage.
     */
    private static final String IMAGES_FOLDER               = "Images";
    private static final String LARGE_LOGO_FILE             = "LargeLogo";
    private static final String SMALL_LOGO_FILE             = "SmallLogo";
    private static final String BACKGROUND_IMAGE_FILE       = "BackgroundImage";
    private static final String PROGRESS_BAR_INDICATOR_FILE = "ProgressBarIndicator";

    private static final String THEME_TITLE                 = "name";

    /**
     * Keys read from core.json: the icon array, each icon's fields, and the name of the default
     * icon.
     */
    private static final String POSITION_ICONS = "userPositionIcons";
    private static final String POSITION_ICON_NAME = "name";
    private static final String POSITION_ICON_IMAGE = "imageName";
    private static final String POSITION_ICON_SHOULD_ROTATE = "rotate";
    private static final String DEFAULT_POSITION_ICON_NAME = "defaultPositionIcon";

    /**
     * Keys in functionality.json; each go-to entry pairs a symbol with an address object.
     */
    private static final String GO_TO_ADDRESS = "address";
    private static final String GO_TO_ADDRESSES = "goToAddresses";
    private static final String GO_TO_SYMBOL = "symbol";

    /**
     * Keys inside a go-to address object; every key here is read with a required getter.
     */
    private static final String ADDRESS_MQID = "mqid";
    private static final String ADDRESS_NAME = "name";
    private static final String ADDRESS_LATLNG = "latLng";
    private static final String ADDRESS_LAT = "lat";
    private static final String ADDRESS_LNG = "lng";
    private static final String ADDRESS_STREET = "street";
    private static final String ADDRESS_LOCALITY = "locality";
    private static final String ADDRESS_REGION = "region";
    private static final String ADDRESS_POSTAL_CODE = "postalCode";

    /**
     * Stylesheet keys for colors; two of the mapped keys are written inline in the static block
     * below.
     */
    private static final String PRIMARY_THEME_COLOR_VALUE = "primaryThemeColor";
    private static final String LIGHT_READABLE_PRIMARY_THEME_COLOR_VALUE = "readablePrimaryThemeColor";
    private static final String MAIN_MENU_ICON_COLOR = "mainMenuIconColor";
    private static final String MAIN_MENU_BACKGROUND_COLOR = "mainMenuBackgroundColor";
    private static final String DARK_BACKGROUND_READABLE_COLOR = "darkBackgroundReadableColor";

    /**
     * Protected parts so ThemeLoaderVersion1_1 can build its "-v2" file names from the same base
     * names.
     */
    protected static final String STYLE_INFO_FILE_NAME = "stylesheet";
    protected static final String CORE_INFO_FILE_NAME ="core";
    protected static final String JSON_EXTENSION = ".json";
    protected static final String STYLE_INFO_FILE = STYLE_INFO_FILE_NAME + JSON_EXTENSION;
    protected static final String CORE_INFO_FILE = CORE_INFO_FILE_NAME + JSON_EXTENSION;
    private static final String ADDITIONAL_FUNCTIONALITY_FILE = "functionality.json";

    /**
     * Caps how many name references getStylesheetColor follows, so a cycle such as "a" → "b" → "a"
     * ends with "" instead of looping forever.
     */
    private static final int MAX_STYLESHEET_SEARCH_DEPTH = 10;

    /**
     * Maps each AceColor a theme can set to its stylesheet key; the EnumMap iterates in AceColor
     * declaration order.
     */
    private static final Map<AceColor, String> COLORS_IN_STYLESHEET;

    static {
        COLORS_IN_STYLESHEET = new EnumMap<>(AceColor.class);
        COLORS_IN_STYLESHEET.put(AceColor.PRIMARY_THEME_COLOR, PRIMARY_THEME_COLOR_VALUE);
        COLORS_IN_STYLESHEET.put(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR, LIGHT_READABLE_PRIMARY_THEME_COLOR_VALUE);
        COLORS_IN_STYLESHEET.put(AceColor.SPLASH_BG_GRADIENT_START, "splashBackgroundStart");
        COLORS_IN_STYLESHEET.put(AceColor.SPLASH_BG_GRADIENT_END, "splashBackgroundEnd");
        COLORS_IN_STYLESHEET.put(AceColor.MAIN_MENU_ICON_COLOR, MAIN_MENU_ICON_COLOR);
        COLORS_IN_STYLESHEET.put(AceColor.MAIN_MENU_BACKGROUND_COLOR, MAIN_MENU_BACKGROUND_COLOR);
        COLORS_IN_STYLESHEET.put(AceColor.DARK_BACKGROUND_READABLE_COLOR, DARK_BACKGROUND_READABLE_COLOR);

    }

    private final ThemeImageLoader mImageLoader;
    private final AddressFromMqIdLookup mAddressFromMqIdLookup;


    /**
     * ThemeImageLoader uses the context's Resources, and the address lookup is given the context.
     */
    public ThemeLoaderVersion1_0( Context context ) {
        ParamUtil.validateParamNotNull(context);
        mImageLoader = new ThemeImageLoader(context.getResources());
        mAddressFromMqIdLookup = new AddressFromMqIdLookup(context);

    }


    /**
     * Missing "name" or "imageName" throws JSONException and aborts the whole theme load. A
     * missing or non-boolean "rotate" only defaults to true.
     */
    private void addPositionIconToBuilder( JSONObject iconData, PositionIconList.Builder builder, File imagesFolder,
            String defaultIcon )
            throws JSONException {

        String name = iconData.getString(POSITION_ICON_NAME);
        String displayImageName = iconData.getString(POSITION_ICON_IMAGE);

        boolean shouldRotate;
        try {
            shouldRotate = iconData.getBoolean(POSITION_ICON_SHOULD_ROTATE);
        } catch ( JSONException e ) {
            // icons without a rotate flag default to rotatable
            new StringBuilder().append("Icon with name ").append(name).append(" is defaulting to rotatable");
            shouldRotate = true;
        }

        OnDemandDrawable onDemandDrawable = mImageLoader.loadImage(imagesFolder,
                displayImageName);
        // An icon whose image cannot be found is left out. If it was the default icon, the builder
        // is told to use the first icon instead.
        if ( onDemandDrawable != null ) {
            builder.addPositionIcon(name, onDemandDrawable, shouldRotate);
        } else {
            new StringBuilder().append("No position icon image found, dropping icon ").append(name);

            if ( ExtendedStringUtils.equals(name, defaultIcon) ) {
                builder.defaultToFirstIcon();
            }
        }
    }

    /**
     * Every address field, plus "latLng" with "lat" and "lng", is required. The coordinates are
     * narrowed to float and then passed through LatLng.toValidClamp.
     */
    private Address buildGoToAddress( JSONObject addressData, String mqid )
            throws JSONException {
        Address address = new Address();

        address.setStreet(addressData.getString(ADDRESS_STREET));
        address.setLocality(addressData.getString(ADDRESS_LOCALITY));
        address.setRegionCode(addressData.getString(ADDRESS_REGION));
        address.setPostalCode(addressData.getString(ADDRESS_POSTAL_CODE));

        AddressData addressResponseData = new AddressData();
        addressResponseData.setName(addressData.getString(ADDRESS_NAME));
        addressResponseData.setId(mqid);
        address.setData(addressResponseData);

        JSONObject coordinates = addressData.getJSONObject(ADDRESS_LATLNG);
        address.setDisplayGeoPoint(LatLng.toValidClamp((float)coordinates.getDouble(ADDRESS_LAT),
                (float)coordinates.getDouble(ADDRESS_LNG)));

        return address;
    }

    /**
     * Retrieves the color value for particular color represented in stylesheet.json.  Will follow references up to
     * MAX_STYLESHEET_SEARCH_DEPTH degrees away from the original color.
     *
     * @param stylesheetData The JSONObject created by reading the theme's stylesheet.json
     * @param colorName The string-name of the color to look up
     * @return A string of the color value, in either the format "#RRGGBB" or "#AARRGGBB".  If no value found in the
     * search depth and empty string will be returned.
     */
    private String getStylesheetColor( JSONObject stylesheetData, String colorName) {
        // A value starting with "#" is a color; any other non-empty value is treated as another
        // key to look up. Example: {"primaryThemeColor": "brand", "brand": "#FF0000"} resolves
        // "brand", then returns "#FF0000". A missing key makes optString return "", which ends the
        // search with "".
        String originalColorName = stylesheetData.optString(colorName);
        for ( int i=0; i<MAX_STYLESHEET_SEARCH_DEPTH; ++i ) {
            if ( originalColorName.startsWith("#") || originalColorName.isEmpty() ) {
                return originalColorName;
            }
            originalColorName = stylesheetData.optString(originalColorName);
        }

        // Reached when ten checks found neither a "#" value nor an empty string.
        return "";
    }


    /**
     * Location hooks; ThemeLoaderVersion1_1 overrides the core and stylesheet ones.
     */
    protected File getAdditionalFunctionalityFile( String themeName, StorageHelper resource_helper ) {
        return resource_helper.getFile(themeName + "/" + ADDITIONAL_FUNCTIONALITY_FILE);
    }


    protected File getCoreInfoFile( String themeName, StorageHelper resource_helper ) {
        return resource_helper.getFile(themeName + "/" + CORE_INFO_FILE);
    }


    protected File getStyleInfoFile( String themeName, StorageHelper resource_helper ) {
        return resource_helper.getFile(themeName + "/" + STYLE_INFO_FILE);
    }


    protected File getThemeImagesFolder( String themeName, StorageHelper resource_helper ) {
        return resource_helper.getFile(themeName + "/" + IMAGES_FOLDER);
    }


    /**
     * The "goToAddresses" key is optional, but each entry's symbol, address and mqid are required.
     * The GoToOption is added with the locally built address straight away. A successful lookup by
     * mqid later replaces that address in place. On failure the local address stays.
     */
    protected void loadAdditionalFunctionality( AceTheme.Builder themeBuilder, JSONObject functionalityData ) throws JSONException {

        if ( functionalityData.has(GO_TO_ADDRESSES) ) {
            JSONArray goToAddresses = functionalityData.getJSONArray(GO_TO_ADDRESSES);
            for ( int i=0; i<goToAddresses.length(); ++i ) {
                JSONObject goToAddress = goToAddresses.getJSONObject(i);

                String symbol = goToAddress.getString(GO_TO_SYMBOL);

                JSONObject addressData = goToAddress.getJSONObject(GO_TO_ADDRESS);
                final String mqid = addressData.getString(ADDRESS_MQID);

                Address address = buildGoToAddress(addressData, mqid);

                final GoToOption goTo = new GoToOption(symbol, address);
                themeBuilder.addGoTo(goTo);

                // The lookup completes after this method returns, so goTo is final to be captured
                // by the listener and updated later.
                mAddressFromMqIdLookup.searchByMqid(mqid, new AddressFromMqIdLookup.LookupSuccessListener() {
                    @Override
                    public void onSuccess(Address address) {
                        goTo.address(address);
                    }

                    @Override
                    public void onFailure(RequestErrorInfo requestErrorInfo) {
                    }
                });
            }
        }

    }


    /**
     * "name" is required; its absence throws JSONException, which loadTheme reports as "Error
     * reading data".
     */
    protected void loadBasicThemeInfo( AceTheme.Builder themeBuilder, JSONObject themeCoreInfo )
            throws JSONException {
        themeBuilder.setThemeTitle(themeCoreInfo.getString(THEME_TITLE));
    }


    /**
     * The default icon name is recorded before any icons are added, so each
     * addPositionIconToBuilder call can compare against it. Icons are added in array order.
     */
    protected void loadPositionIcons( AceTheme.Builder themeBuilder, JSONObject themeCoreInfo, File imagesFolder )
            throws JSONException {

        final PositionIconList.Builder positionIconListBuilder = new PositionIconList.Builder();

        final String defaultIcon = themeCoreInfo.getString(DEFAULT_POSITION_ICON_NAME);
        positionIconListBuilder.setDefaultIcon(defaultIcon);

        JSONArray positionIconData = themeCoreInfo.getJSONArray(POSITION_ICONS);
        for ( int i=0; i<positionIconData.length(); ++i ) {
            JSONObject iconData = positionIconData.getJSONObject(i);
            addPositionIconToBuilder(iconData, positionIconListBuilder, imagesFolder, defaultIcon);
        }


        themeBuilder.setPositionIcons(positionIconListBuilder.build());
    }


    /**
     * Also wraps any IllegalStateException raised while loading or building, so callers see only
     * IllegalThemeStructureException.
     */
    @Override
    public AceTheme loadTheme( String themeName, StorageHelper resource_helper )
            throws IllegalThemeStructureException {

        try {
            return loadTheme(themeName, resource_helper, mImageLoader).build();
        } catch ( IOException ex ) {
            throw new IllegalThemeStructureException("Loading error", ex, themeName);
        } catch ( JSONException ex ) {
            throw new IllegalThemeStructureException("Error reading data", ex, themeName);
        } catch ( IllegalStateException ex ) {
            throw new IllegalThemeStructureException("Invalid data", ex, themeName);
        }
    }


    /**
     * A color the stylesheet lacks is left out, so the theme answers it with its fallback color.
     */
    protected void loadStyles( AceTheme.Builder themeBuilder, JSONObject stylesheetData ) {
        // A color that resolves to "" is only logged.
        for ( Map.Entry<AceColor, String> colorInStylesheet : COLORS_IN_STYLESHEET.entrySet() ) {
            String color = getStylesheetColor(stylesheetData, colorInStylesheet.getValue());
            if ( !color.isEmpty() ) {
                themeBuilder.addThemeColor(colorInStylesheet.getKey(), color);
            } else {
                L.d("no color specified for " + colorInStylesheet.getKey());
            }
        }
    }


    /**
     * Each loadImage result is handed to the builder as returned, even when no image was found.
     */
    protected void loadThemeImages( AceTheme.Builder themeBuilder, File imagesFolder, ThemeImageLoader imageLoader ) {
        themeBuilder.setSmallLogo(imageLoader.loadImage(imagesFolder, SMALL_LOGO_FILE));
        themeBuilder.setLargeLogo(imageLoader.loadImage(imagesFolder, LARGE_LOGO_FILE));
        themeBuilder.setBackground(imageLoader.loadImage(imagesFolder, BACKGROUND_IMAGE_FILE));
        themeBuilder.setProgressBarIcon(imageLoader.loadImage(imagesFolder, PROGRESS_BAR_INDICATOR_FILE));
    }


    /**
     * Loads all images and text for AceTheme from a theme folder.  This is a protected method so derived classes can
     * override it.
     *
     * @param themeName name of the theme
     * @param resource_helper helper object to help retrieve file objects pertaining to resource folders
     * @param imageLoader loader for the theme images
     * @return an AceThemeBuilder containing all the loaded data for this theme.
     * @throws IOException if reading a file fails
     * @throws JSONException if parsing JSON fails.
     */
    protected AceTheme.Builder loadTheme( String themeName, StorageHelper resource_helper,
            ThemeImageLoader imageLoader )
            throws IOException, JSONException {
        // Steps run in a fixed order: images, core, stylesheet, functionality. The first exception
        // stops the rest, so address lookups start only after the earlier files parsed.
        AceTheme.Builder themeBuilder = new AceTheme.Builder(themeName);

        // images will be loaded as on-demand.
        File imagesFolder = getThemeImagesFolder(themeName, resource_helper);
        // Uses the imageLoader argument rather than mImageLoader, so callers of this overload can
        // supply a different loader.
        loadThemeImages(themeBuilder, imagesFolder, imageLoader);

        // theme name and position icons
        JSONObject coreData = JsonLoadSaveUtility.loadJson(getCoreInfoFile(themeName, resource_helper));
        loadBasicThemeInfo(themeBuilder, coreData);
        loadPositionIcons(themeBuilder, coreData, imagesFolder);

        loadStyles(themeBuilder, JsonLoadSaveUtility.loadJson(getStyleInfoFile(themeName, resource_helper)));

        // The functionality file is loaded like the others, although loadAdditionalFunctionality
        // treats the go-to list inside it as optional.
        JSONObject functionalityData = JsonLoadSaveUtility.loadJson(getAdditionalFunctionalityFile(themeName,
                resource_helper));
        loadAdditionalFunctionality(themeBuilder, functionalityData);

        return themeBuilder;
    }
}

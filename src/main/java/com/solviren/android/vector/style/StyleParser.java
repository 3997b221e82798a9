/*
 * Loads a vector map style described by a JSON file, together with the textures, icons and fonts
 * that file lists. download fetches the style through CachedDownloader, using this object's
 * validate as the check, then fetches each listed resource. pullFromCache instead reads each file
 * from the download cache and falls back to resources in the app package, found by reflection.
 * Both paths record where each resource lives, so the getters can later return buffers or streams,
 * and both set mStyleJson, which the public parse methods read. mValid and mStale report the
 * outcome.
 */
package com.solviren.android.vector.style;

import android.content.Context;
import android.os.Build;

import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.FileUtil;
import com.solviren.android.vector.R;
import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.util.Cacheable;
import com.solviren.android.vector.util.CachedDownloader;
import com.solviren.android.vector.util.FileInfo;
import com.solviren.android.vector.util.ResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * StyleParser handles the vector style json files, including validating and downloading the
 * style, icons, textures, and fallback fonts and fonts.
 */
public class StyleParser implements Cacheable {

    /**
     * Contrast used when no override entry matches this device.
     */
    static final float DEFAULT_CONTRAST = 1.0f;
    
    /**
     * Icon names in the order the style lists them; cleared and refilled on each download or
     * pullFromCache.
     */
    private final List<String> mIcons;
    /**
     * Maps a resource name to its download-cache file. Filled only for resources that were fetched
     * or found valid in the cache.
     */
    private final Map<String, FileInfo> mResources;
    /**
     * Maps a resource name, with extension, to its id in the app package; the getters consult it
     * before mResources.
     */
    private final Map<String, Integer> mRawResources;
    /**
     * Texture names with a one-letter prefix, 'l' for the linear section and 'a' otherwise,
     * collected while rules are parsed. Being a set, it holds no duplicates when rules are parsed
     * more than once.
     */
    private final Set<String> mTextures;
    /**
     * Download URL template whose first {$stylename} placeholder is replaced by the resource name.
     */
    private final String mStyleUrlPattern;
    
    /**
     * mValid is set by a successful download or by a pullFromCache in which no resource failed.
     * mStale is cleared by download and raised by pull whenever a cached file is stale or missing.
     */
    private boolean mValid;
    private boolean mStale;

    /**
     * May be null, in which case the getters skip package resources and use the download cache
     * alone.
     */
    private final Context mContext;
    private JSONObject mStyleJson;
    private final String mStyle;
    private String mFont;
    private String mFallbackFont;
    
    public StyleParser(String stylesheetUrl, String style, Context context) {
        mStyleUrlPattern = stylesheetUrl;
        mStyle = style;
        mTextures = new HashSet<String>();
        mIcons = new ArrayList<String>();
        mResources = new HashMap<String, FileInfo>();
        mRawResources = new HashMap<String, Integer>();
        mContext = context;
        // Until a download or pullFromCache completes, the style counts as stale and invalid.
        mStale = true;
        mValid = false;
    }

    /**
     * Download a resource onto the phone.
     * @param name - the name of the file to download
     * @param validator - an object that implements the cacheable interface
     */
    private Object downloadResourceToDisk(String name, Cacheable validator) {
        // Only the first placeholder is replaced. Because the name is a regex replacement string,
        // any $ or backslash in it is interpreted by replaceFirst.
        String url = mStyleUrlPattern.replaceFirst("\\{\\$stylename\\}", name);
        FileInfo fileinfo = new FileInfo(name);
        // The validator's validate result comes back as the download result, null on failure. Only
        // a non-null result registers the file in mResources.
        Object result = CachedDownloader.download(fileinfo, url, validator);
        if (result != null) {
            mResources.put(name, fileinfo);
        }
        return result;
    }

    /** Creates a rule list from a json object in the style file */
    private ArrayList<Rule> generateRuleList(JSONArray rulesArray, boolean isLinearStyle)
        throws JSONException {
    
        // create ArrayList of Rules
        ArrayList<Rule> ruleList = new ArrayList<Rule>(rulesArray.length());
        // Each rule needs a "selectors" array and a "properties" object. If either is missing, the
        // JSONException propagates and fails the whole section.
        for (int j = 0; j < rulesArray.length(); j++) {
            JSONObject rule = rulesArray.getJSONObject(j);
    
            // create array of selectors
            JSONArray selectorsArray = rule.getJSONArray("selectors");
            Selector[] selectors = new Selector[selectorsArray.length()];
            for (int i = 0; i < selectorsArray.length(); i++) {
                selectors[i] = new Selector(selectorsArray.getString(i));
            }
    
            // create style properties
            JSONObject propsJson = rule.getJSONObject("properties");
            StyleProperties props = stylePropertiesFromJSON(propsJson);
            // The texture name is stored with a prefix and the property rewritten to match, so
            // getTexture can strip it again. For example, "@x@-brick" in the area section becomes
            // "abrick".
            if (props.containsKey("texture")) {
                char side = (isLinearStyle) ? 'l' : 'a';
                String texName = side + sanitizeTextureName(props.get("texture"));
                mTextures.add(texName);
                props.put("texture", texName);
            }
            
            // Case and center textures always take the 'l' prefix, whichever section they are in.
            if (props.containsKey("caseTexture")) {
                char side = 'l';
                String texName = side + sanitizeTextureName(props.get("caseTexture"));
                mTextures.add(texName);
                props.put("caseTexture", texName);
            }
            
            if (props.containsKey("centerTexture")) {
                char side = 'l';
                String texName = side + sanitizeTextureName(props.get("centerTexture"));
                mTextures.add(texName);
                props.put("centerTexture", texName);
            }
    
            // Deal with text elements
            if (rule.has("textElems")) {
                // Each text element's properties are flattened into the rule as
                // "elementKey:property"; e.g. textElems {"0": {"size": "12"}} adds 0:size = 12.
                JSONObject textElems = rule.getJSONObject("textElems");
                @SuppressWarnings("unchecked")
                Iterator<String> keysIter = textElems.keys();
                while (keysIter.hasNext()) {
                    String key = keysIter.next();
                    Map<String, String> textProps = mapFromJSON(textElems.getJSONObject(key));
                    for (String textKey : textProps.keySet()) {
                        String styleKey = key + ":" + textKey;
                        props.put(styleKey, textProps.get(textKey));
                    }
                }
            }
    
            ruleList.add(new Rule(selectors, props));
        }
        return ruleList;
    }
    
    /** Attempts to get the id of a raw resource*/
    private boolean getRawResource(String name, Object resourceClass) {
        boolean result = false;
        try {
            // The extension is dropped to form the field name, so "roads.png" looks up field
            // roads, but the id is stored under the full name that the getters use.
            int dot = name.lastIndexOf('.');
            String fieldName = (dot != -1) ? name.substring(0, dot) : name;
            // getField finds only public fields. Any failure, including a missing field, is logged
            // as a warning and returns false.
            Field field = resourceClass.getClass().getField(fieldName);
            int id = field.getInt(resourceClass);
            mRawResources.put(name, id);
            result = true;
        } catch (Exception e) {
            L.w("Raw resource (" + name + ") not found", e);
        }
        return result;
    }
    
    /**
     * Looks in the app package first and then in the download cache; returns null when the name is
     * in neither.
     */
    private ByteBuffer getResourceBuffer(String name) throws IOException {
        if (mContext != null) {
            Integer id = mRawResources.get(name);
            if (id != null) {
                return ResourceLoader.getBuffer(mContext, id);
            }
        }
        // It wasn't in the apk bundle, so try download cache
        FileInfo fileinfo = mResources.get(name);
        if (fileinfo != null) {
            InputStream stream = CachedDownloader.getCache().readFromFile(fileinfo);
            if (stream != null) {
                return ResourceLoader.getBuffer(stream);
            }
        }
        return null;
    }

    /**
     * Same lookup order as getResourceBuffer, but returns the stream itself instead of a buffer.
     */
    private InputStream getResourceStream(String name) {
        if (mContext != null) {
            Integer id = mRawResources.get(name);
            if (id != null) {
                return ResourceLoader.getInputStream(mContext, id);
            }
        }

        // It wasn't in the apk bundle, so try download cache
        FileInfo fileinfo = mResources.get(name);
        return (fileinfo != null) ? CachedDownloader.getCache().readFromFile(fileinfo) : null;
    }

    /**
     * Extracts texture name from a value in a json file.
     * 
     * If the value starts with "@", everything up to and including the character
     * following the next "@" is removed; otherwise the value is returned unchanged.
     */
    private String sanitizeTextureName(String str) {
        String result = str;
        // An empty string throws here. When there is no second @, indexOf returns -1 and only the
        // leading @ is dropped, so "@brick" gives "brick".
        if (str.charAt(0) == '@') {
            int previousAt = str.indexOf('@', 1);
            result = str.substring(previousAt + 2);
        }
        
        return result;
    }

    // Convert a json-object to a map
    @SuppressWarnings("unchecked")
    private Map<String, String> mapFromJSON(JSONObject data) {

        Map<String, String> result = new HashMap<String, String>();
        Iterator<String> keys = data.keys();
        // Turns the flat-array into pairs
        while (keys.hasNext()) {
            // A key whose value cannot be read as a string is logged and skipped; the remaining
            // keys are still read.
            try {
                String key = keys.next();
                result.put(key, data.getString(key));
            }
            catch (JSONException e) {
                L.e("Error parsing properties section of style file.", e);
            }
        }

        return result;
    }
    
    private NavigableMap<Integer, Color4> parseBackgroundColors(JSONObject json) {
        NavigableMap<Integer, Color4> backgroundColorMap = null;
        try {
            JSONObject backgroundColorJSON = json.getJSONObject("backgroundColors");
    
            // An empty backgroundColors object is treated as an error, so validate rejects the
            // style.
            if (backgroundColorJSON.length() == 0) {
                throw new Exception("No background colors in style");
            }
    
            // Create hash of background color objects
            backgroundColorMap = new TreeMap<Integer, Color4>();
            // Keys are zoom levels parsed as integers, e.g. "12" becomes 12, and the TreeMap keeps
            // them in ascending order. A non-integer key or a bad color makes the whole result
            // null.
            JSONArray zoomLevels = backgroundColorJSON.names();
            for (int i = 0; i < zoomLevels.length(); i++) {
                String zoomLevelStr = zoomLevels.getString(i);
                backgroundColorMap.put(Integer.parseInt(zoomLevelStr),
                        StyleUtilities.getColor4FromHex(backgroundColorJSON.getString(zoomLevelStr)));
            }
        }

        catch (Exception e) {
            backgroundColorMap = null;
            L.e("Error parsing background colors.", e);
        }
        
        return backgroundColorMap;
    }

    private float parseContrastOverride(JSONObject json) {
        float contrast = DEFAULT_CONTRAST;

        // Override entries match on either "MANUFACTURER PRODUCT" or "MANUFACTURER DEVICE" as
        // reported by Build.
        String makerProduct = Build.MANUFACTURER + " " + Build.PRODUCT; 
        String makerDevice = Build.MANUFACTURER + " " + Build.DEVICE;
        
        try {
            if (json.has("contrastOverrides")) {
                JSONArray contrastOverridesArray = json.getJSONArray("contrastOverrides");
                // The loop does not stop at a match, so the last matching entry wins. A JSON error
                // partway through keeps whatever contrast was found before it.
                for (int i = 0; i < contrastOverridesArray.length(); ++i){
                    JSONObject contrastOverride = contrastOverridesArray.getJSONObject(i);
                    String deviceString = contrastOverride.getString("device");
                    if (makerProduct.equals(deviceString) || makerDevice.equals(deviceString)) {
                        contrast = (float) contrastOverride.getDouble("contrast");
                    }
                }
            }
        } catch (JSONException e) {
            L.e(e);
        }

        return contrast;
    }
    
    private ArrayList<Rule> parseRulesFromJSON(JSONObject json, String sectionName) {
        ArrayList<Rule> rules = null;
        try {
            JSONArray rulesArray = json.getJSONArray(sectionName);
            // Only the section named "linear" gets the 'l' texture prefix. Any exception,
            // including a missing section, gives null.
            rules = generateRuleList(rulesArray, "linear".equals(sectionName));
        }
        catch (Exception e) {
            L.e("Error parsing " + sectionName + " section of style.", e);
        }
        
        return rules;
    }
    
    /**
     * Attempts to pull the resource from the cache.  If it is not in the cache, it will 
     * be pulled from the apk.  Otherwise, IOException is thrown.
     * @param name name of the resource to pull
     * @param resourceClass the class that stores the id resources (ie R.raw.java)
     * @param validator the validator to use
     * @return the result of the validate method in the validator
     * @throws IOException if the resource is neither valid in the cache nor in the apk bundle
     */
    private Object pull(String name, Object resourceClass, Cacheable validator) throws IOException {
        // A cached copy is used only if the validator accepts it. The file is then registered in
        // mResources and, if stale, marks the whole style stale.
        FileInfo fileinfo = new FileInfo(name);
        InputStream stream = CachedDownloader.getCache().readFromFile(fileinfo);
        Object result = null;
        if (stream != null) {
            result = validator.validate(stream);
            if (result != null) {
                mResources.put(name, fileinfo);
                mStale = mStale || fileinfo.isStale();
                return result;
            }
        } 
        
        // Falling back to the package copy always marks the style stale, so isStale reports true
        // afterwards.
        mStale = true;
        // getRawResource records the id first so that getResourceStream can find it on the next
        // line.
        if (!getRawResource(name, resourceClass)) {
            throw new IOException(name + " was not in the apk bundle");
        }
        result = validator.validate(getResourceStream(name));
        if (result == null) {
            throw new IOException(name + " was invalid in apk bundle");
        }
        return result;
    }

    private StyleProperties stylePropertiesFromJSON(JSONObject data) {

        // Same key-by-key copy as mapFromJSON, but into StyleProperties; unreadable values are
        // logged and skipped.
        StyleProperties result = new StyleProperties();
        Iterator<String> keys = data.keys();
        // Turns the flat-array into pairs
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                result.put(key, data.getString(key));
            }
            catch (JSONException e) {
                L.e("Error parsing properties section of style file.", e);
            }
        }

        return result;
    }
    
    /** From Cacheable interface */
    @Override
    public boolean download() {
        // Download the style file and validate it
        boolean success = false;
        // Passing this as the validator makes CachedDownloader run validate, which returns the
        // parsed JSONObject or null.
        mStyleJson = (JSONObject) downloadResourceToDisk(mStyle, this);
        if (mStyleJson != null) {
        
            // download other resources specified by the style (icons/textures)
            SizeValidator validator = new SizeValidator(1);
            try {
                // A missing resources section, textures or icons array, or font key throws
                // JSONException and fails the download.
                JSONObject resources = mStyleJson.getJSONObject("resources");
                if (resources == null) {
                    return false;
                }
                
                // Get and download each texture
                JSONArray textureArray = resources.getJSONArray("textures");
                // Each texture, icon and font is checked only for having at least one byte.
                // Download results are not examined, so one failed resource does not fail the
                // download.
                for (int i = 0; i < textureArray.length(); i++) {
                    String name = textureArray.getString(i);
                    downloadResourceToDisk(name, validator);
                }
       
                // Get and download each icon 
                JSONArray iconArray = resources.getJSONArray("icons");
                mIcons.clear();
                for (int i = 0; i < iconArray.length(); i++) {
                    String name = iconArray.getString(i);
                    mIcons.add(name);
                    downloadResourceToDisk(name, validator);
                }
    
                // Get the primary font
                mFont = resources.getString("font");
                downloadResourceToDisk(mFont, validator); 
                
                // Get the fallback font
                mFallbackFont = resources.getString("fallbackFont");
                downloadResourceToDisk(mFallbackFont, validator);
                
            } catch (JSONException e) {
                L.e("Json was invalid for style specification", e);
                return false;
            }

            // Reached only when the style JSON validated and every resource key was present.
            mStale = false;
            mValid = true;
            success = true;
        }
        
        return success;
    }
    
    public ByteBuffer getFallbackFont() {
        // Returns a zero-length buffer; mFallbackFont is not read here.
        return ByteBuffer.wrap(new byte[0]);
    }

    public ByteBuffer getFont() throws IOException {
        return getResourceBuffer(mFont);
    }
    
    public ByteBuffer getIcon(String name) throws IOException {
        return getResourceBuffer(name);
    }

    /**
     * Names from getTextureList carry a one-letter prefix, which is removed before lookup.
     */
    public InputStream getTexture(String name) {
        // Take off the area/line prefix
        return getResourceStream(name.substring(1));
    }

    public List<String> getTextureList() {
        // Returns a copy, so changes to the list do not touch mTextures.
        ArrayList<String> result = new ArrayList<String>();
        result.addAll(mTextures);
        return result;
    }

    public boolean isStale() {
        return mStale;
    }

    public boolean isValid() {
        return mValid;
    }

    /**
     * The public parse methods work on mStyleJson, so they need a prior download or pullFromCache
     * that set it.
     */
    public NavigableMap<Integer, Color4> parseBackgroundColors() {
        return parseBackgroundColors(mStyleJson);
    }

    public float parseContrastOverride() {
        return parseContrastOverride(mStyleJson);
    }

    public ArrayList<Rule> parseRulesFromJSON(String sectionName) {
        return parseRulesFromJSON(mStyleJson, sectionName);
    }

    
    
    /**
     * Attempts to pull the style file, along with icons, textures and fonts from the cache (all files
     * with a filename that corresponds to the names stored in the style file).  If a file is not in 
     * the cache, it will be pulled from the apk.  Any failure marks the style as invalid.
     */
    public void pullFromCache() {
        // Starts optimistic. Each resource that cannot be pulled clears mValid, and pull raises
        // mStale whenever a file is missing from the cache or stale.
        mStale = false;
        mValid = true;
        // The style file, icons and fonts are looked up in R.raw, textures in R.drawable.
        R.raw raw = new R.raw();
        R.drawable drawable = new R.drawable();
        try {
            // If the style itself fails, the outer catch logs through HockeyAppLogger, marks the
            // style invalid, and no resources are attempted.
            mStyleJson = (JSONObject) pull(mStyle, raw, this);
            
            SizeValidator validator = new SizeValidator(1); 
            // Get each texture file
            JSONArray textureArray = mStyleJson.getJSONObject("resources").getJSONArray("textures");
            for (int i = 0; i < textureArray.length(); i++) {
                String name = textureArray.getString(i);
                // Per-resource failures are caught inside the loop, so the remaining resources are
                // still pulled.
                try {
                    pull(name, drawable, validator);
                } catch (IOException e) {
                    L.e(e);
                    mValid = false;
                }
            }
            
            // Get each icon
            JSONArray iconArray = mStyleJson.getJSONObject("resources").getJSONArray("icons");
            mIcons.clear();
            for (int i = 0; i < iconArray.length(); i++) {
                String name = iconArray.getString(i);
                mIcons.add(name);
                try {
                    pull(name, raw, validator);
                } catch (IOException e) {
                    L.e(e);
                    mValid = false;
                }
            }
            mFont = mStyleJson.getJSONObject("resources").getString("font");
            try {
                pull(mFont, raw, validator);
            } catch (IOException e) {
                L.e(e);
                mValid = false;
            }
            
            // Get the fallback font
            mFallbackFont = mStyleJson.getJSONObject("resources").getString("fallbackFont");
            try {
                pull(mFallbackFont, raw, validator);
            } catch (IOException e) {
                L.e(e);
                mValid = false;
            }
        } catch (Exception e) {
            HockeyAppLogger.logException(new HockeyAppLoggingException(e.getMessage(), e));
            mValid = false;
        }
    }
    
    /**
     * From Cacheable interface: Validates the style file
     */
    @Override
    public Object validate(InputStream stream) {
        // Returns the parsed JSONObject when valid, else null. The resources lookups only prove
        // that the keys exist, since a missing key throws; their results are discarded.
        JSONObject json = null;
        try {
        
            json = new JSONObject(FileUtil.convertStreamToString(stream, "UTF-8"));
            json.getJSONObject("resources").getJSONArray("textures");
            json.getJSONObject("resources").getJSONArray("icons");
            json.getJSONObject("resources").getString("font");
            json.getJSONObject("resources").getString("fallbackFont");
    
            // All three rule sections and the background colors must parse, and parsing the rules
            // here also fills mTextures. The contrast result is discarded; its JSON errors are
            // logged rather than failing validation.
            if (parseRulesFromJSON(json, "linear") != null && parseRulesFromJSON(json, "area") != null
                    && parseRulesFromJSON(json, "label") != null && parseBackgroundColors(json) != null) {
                parseContrastOverride(json);
            } else {
                json = null;
            }
        }
        catch (Exception e) {
            L.e("Style json failed validation", e);
            json = null;
        }

        return json;
    }

    
}

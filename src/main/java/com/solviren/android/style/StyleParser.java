/*
 * Loads a rendering style described by a JSON document, along with the textures, icons and fonts
 * it lists, and turns its sections into rule lists, background colors and a per-device contrast.
 * Either download() fetches everything through CachedDownloader, or pullFromCache() reads it from
 * the disk cache and falls back to raw or drawable resources in the app bundle. One of the two
 * must run before the parse and getter methods, which read m_styleJson and the resource maps those
 * loaders fill. The class validates its own style JSON, while SizeValidator only checks that each
 * other resource is non-empty.
 */
package com.solviren.android.style;

import android.content.Context;
import android.os.Build;

import com.solviren.android.common.util.FileUtil;
import com.solviren.android.mapquest3d.R;
import com.solviren.android.scene.Color4;
import com.solviren.android.util.Cacheable;
import com.solviren.android.util.CachedDownloader;
import com.solviren.android.util.FileInfo;
import com.solviren.android.util.ResourceLoader;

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

public class StyleParser implements Cacheable {

    private static final String LOG_TAG = "mq.StyleParser";

    /**
     * Contrast returned when the style has no override entry matching this device.
     */
    static final float DEFAULT_CONTRAST = 1.0f;

    /**
     * URL template in which the first "{$stylename}" is replaced by each resource name before
     * downloading.
     */
    private String m_styleUrlPattern;
    private String m_style;
    private String m_font;
    private String m_fallbackFont;

    /**
     * Texture names as stored in rule properties, each carrying its 'a' or 'l' prefix; filled
     * whenever rules are parsed, including during validate().
     */
    private Set<String> m_textures;
    private List<String> m_icons;
    /**
     * Resources found in the disk cache, keyed by name; only entries that passed their validator
     * are added.
     */
    private Map<String, FileInfo> m_resources;
    /**
     * Android resource IDs for resources found in the bundle, keyed by the full resource name
     * including its extension.
     */
    private Map<String, Integer> m_raw_resources;

    private JSONObject m_styleJson;
    private Context m_context;
    private boolean m_valid;
    /**
     * True when the style should be fetched again; pull() raises it when a resource came from the
     * bundle or a cached file reports itself stale.
     */
    private boolean m_stale;

    public StyleParser(String styleUrlPattern, String style, Context c) {
        m_styleUrlPattern = styleUrlPattern;
        m_style = style;

        m_textures = new HashSet<String>();
        m_icons = new ArrayList<String>();
        m_resources = new HashMap<String, FileInfo>();
        m_raw_resources = new HashMap<String, Integer>();

        m_context = c;

        // Until download() or pullFromCache() succeeds, the parser is stale and not valid.
        m_stale = true;
        m_valid = false;
    }

    private Object downloadResourceToDisk(String resource, Cacheable validator) {
        String pattern = m_styleUrlPattern.replaceFirst("\\{\\$stylename\\}", resource);

        FileInfo info = new FileInfo(resource);
        // The validator decides success: a null result means the file was rejected, and the
        // resource is then not recorded for later reads.
        Object validation = CachedDownloader.download(info, pattern, validator);

        if (validation != null) {
            m_resources.put(resource, info);
        }

        return validation;
    }

    /**
     * Builds one Rule per array element from its selector strings and properties, rewriting
     * texture properties to prefixed names and adding them to m_textures. The main texture gets
     * 'l' in linear rules and 'a' otherwise, while caseTexture and centerTexture always get 'l',
     * matching the single character getTexture() strips. A missing selectors or properties key
     * throws JSONException to the caller.
     */
    private ArrayList<Rule> generateRuleList(JSONArray rulesArray, boolean linear) throws JSONException {

        ArrayList<Rule> rules = new ArrayList<Rule>(rulesArray.length());
        for (int i = 0; i < rulesArray.length(); i++) {
            JSONObject ruleObj = rulesArray.getJSONObject(i);

            JSONArray selectorsArray = ruleObj.getJSONArray("selectors");

            Selector[] selectors = new Selector[selectorsArray.length()];

            for (int j = 0; j < selectorsArray.length(); j++) {
                selectors[j] = new Selector(selectorsArray.getString(j));
            }

            StyleProperties props = stylePropertiesFromJSON(ruleObj.getJSONObject("properties"));

            if (props.containsKey("texture")) {
                String texName;
                if (linear) {
                    texName = 'l' + sanitizeTextureName(props.get("texture"));
                } else {
                    texName = 'a' + sanitizeTextureName(props.get("texture"));
                }

                m_textures.add(texName);
                props.put("texture", texName);
            }

            if (props.containsKey("caseTexture")) {
                String texName = 'l' + sanitizeTextureName(props.get("caseTexture"));

                m_textures.add(texName);
                props.put("caseTexture", texName);
            }

            if (props.containsKey("centerTexture")) {
                String texName = 'l' + sanitizeTextureName(props.get("centerTexture"));

                m_textures.add(texName);
                props.put("centerTexture", texName);
            }

            // Nested text element objects are flattened into the rule's own property map as
            // "elemKey:prop", so {"name":{"size":"12"}} becomes name:size = 12.
            if (ruleObj.has("textElems")) {
                JSONObject textElems = ruleObj.getJSONObject("textElems");
                Iterator<String> keys = textElems.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Map<String, String> textElem = mapFromJSON(textElems.getJSONObject(key));
                    for (String prop : textElem.keySet()) {
                        props.put(key + ":" + prop, textElem.get(prop));
                    }
                }
            }

            rules.add(new Rule(selectors, props));
        }
        return rules;
    }

    /**
     * Looks up a public int field named after the resource without its last extension on the given
     * R class, so "road.png" looks up field road, and records the ID under the full name. Any
     * failure, such as no such field, just yields false.
     */
    private boolean getRawResource(String resource, Object o) {
        boolean rv = false;

        try {
            String name = resource.lastIndexOf('.') != -1
                    ? resource.substring(0, resource.lastIndexOf('.')) : resource;

            Field f = o.getClass().getField(name);
            int id = f.getInt(o);

            m_raw_resources.put(resource, id);
            rv = true;
        }
        catch (Exception e) {
            String s = "Raw resource (" + resource + ") not found";
        }

        return rv;
    }

    /**
     * Prefers a bundle ID recorded by pull() over a cached file recorded by download() or pull();
     * returns null when neither is known or the cache cannot open the file.
     */
    private ByteBuffer getResourceBuffer(String resource) throws IOException {

        // first check the apk bundle
        if (m_context != null) {
            Integer resourceId = m_raw_resources.get(resource);
            if (resourceId != null) {
                return ResourceLoader.getBuffer(m_context, resourceId);
            }
        }

        // then check the cache;
        // if the resource has been downloaded, we won't find it in the bundle
        FileInfo info = m_resources.get(resource);
        if (info != null) {
            InputStream s = CachedDownloader.getCache().readFromFile(info);
            if (s != null) {
                return ResourceLoader.getBuffer(s);
            }
        }

        return null;
    }

    /**
     * Same lookup order as getResourceBuffer, but hands back the open stream itself instead of
     * reading it into a buffer.
     */
    private InputStream getResourceStream(String name) {

        // first check the apk bundle
        if (m_context != null) {
            Integer resourceId = m_raw_resources.get(name);
            if (resourceId != null) {
                return ResourceLoader.getInputStream(m_context, resourceId);
            }
        }

        // then check the cache;
        // if the resource has been downloaded, we won't find it in the bundle
        FileInfo info = m_resources.get(name);
        if (info != null) {
            InputStream s = CachedDownloader.getCache().readFromFile(info);
            if (s != null) {
                return s;
            }
        }

        return null;
    }


    /**
     * Copies every key of a flat JSON object as a string value; a key whose getString call throws
     * is skipped and the rest are kept.
     */
    private Map<String, String> mapFromJSON(JSONObject jsonProps) {
        Map<String, String> props = new HashMap<String, String>();

        Iterator<String> propKeys = jsonProps.keys();
        while (propKeys.hasNext()) {
            try {
                String prop = propKeys.next().toString();
                props.put(prop, jsonProps.getString(prop));
            }
            catch (JSONException e) {
                String s = "Error parsing properties section of style file, " + "e:" + e.toString();
            }
        }

        return props;
    }

    /**
     * Reads backgroundColors, whose keys are integer levels and whose values are hex colors, so
     * {"10":"#ff0000"} maps 10 to opaque red. The TreeMap keeps levels sorted for navigable
     * lookups. An empty object, a missing key or a non-integer level makes the whole result null,
     * which validate() treats as an invalid style.
     */
    private NavigableMap<Integer, Color4> parseBackgroundColors(JSONObject ruleObj) {

        NavigableMap<Integer, Color4> backgroundColors = null;

        try {
            JSONObject colorsObj = ruleObj.getJSONObject("backgroundColors");
            if (colorsObj.length() == 0) {
                throw new Exception("No background colors in style");
            }

            backgroundColors = new TreeMap<Integer, Color4>();

            JSONArray backgroundColorNames = colorsObj.names();
            for (int i = 0; i < backgroundColorNames.length(); i++) {
                String level = backgroundColorNames.getString(i);
                String rgbahex = colorsObj.getString(level);
                backgroundColors.put(Integer.parseInt(level), StyleUtilities.getColor4FromHex(rgbahex));
            }
        }
        catch (Exception e) {
            String s = "Error parsing background colors, " + "e:" + e.toString();
            backgroundColors = null;
        }

        return backgroundColors;
    }

    /**
     * Scans contrastOverrides for an entry whose device equals "MANUFACTURER PRODUCT" or
     * "MANUFACTURER DEVICE" of this phone. The last matching entry wins, and a malformed entry
     * stops the scan while keeping any contrast already found.
     */
    private float parseContrastOverride(JSONObject ruleObj) {
        float contrast = DEFAULT_CONTRAST;

        String manufactuerProduct = Build.MANUFACTURER + " " + Build.PRODUCT;
        String manufactuerDevice = Build.MANUFACTURER + " " + Build.DEVICE;

        try {
            if (ruleObj.has("contrastOverrides")) {
                JSONArray contrastOverrideArray = ruleObj.getJSONArray("contrastOverrides");
                for (int i = 0; i < contrastOverrideArray.length(); i++) {
                    JSONObject contrastInfo = contrastOverrideArray.getJSONObject(i);
                    String device = contrastInfo.getString("device");
                    if (manufactuerProduct.equals(device) ||
                            manufactuerDevice.equals(device)) {
                        contrast = (float) contrastInfo.getDouble("contrast");
                    }
                }
            }
        }
        catch (JSONException e) {
        }
        return contrast;
    }

    /**
     * Returns null instead of throwing when the section is absent or malformed, which validate()
     * uses to reject a style; only the "linear" section gives main textures the 'l' prefix.
     */
    private ArrayList<Rule> parseRulesFromJSON(JSONObject styleObj, String ruleType) {
        ArrayList<Rule> rules = null;
        try {
            JSONArray ruleArray = styleObj.getJSONArray(ruleType);
            rules = generateRuleList(ruleArray, "linear".equals(ruleType));

        }
        catch (Exception e) {
            String s = "Error parsing " + ruleType + " section of style, " + "e:" + e.toString();
        }
        return rules;
    }

    /**
     * Fetches one resource for pullFromCache(). A validated cached copy wins and is recorded in
     * m_resources. Otherwise the parser becomes stale and the resource must exist in the bundle
     * and validate, or the thrown exception ends the whole pull.
     */
    private Object pull(String resource, Object o, Cacheable validator) throws Exception {

        // we'll go to the cache first

        FileInfo info = new FileInfo(resource);
        InputStream stream = CachedDownloader.getCache().readFromFile(info);

        if (stream != null) {
            Object result = validator.validate(stream);
            if (result != null) {
                m_resources.put(resource, info);
                // Once stale, it stays stale; otherwise it takes on the file's own staleness, so
                // one stale resource marks the whole style stale.
                m_stale = !m_stale ? info.isStale() : m_stale;
                return result;
            }
        }

        m_stale = true;

        // then we check our bundle
        if (getRawResource(resource, o)) {
            // getResourceStream finds the bundle copy through the ID that getRawResource has just
            // stored in m_raw_resources.
            Object result = validator.validate(getResourceStream(resource));
            if (result != null) {
                return result;
            } else {
                throw new Exception(resource + " was invalid in apk bundle");
            }
        }

        throw new Exception(resource + " was not in the apk bundle");
    }

    private String sanitizeTextureName(String texture) {
        String rv = texture;
        if (texture.charAt(0) == '@') {
            rv = texture.substring(texture.indexOf("@", 1) + 2);
        }
        return rv;
    }

    /**
     * Same flattening as mapFromJSON, but into StyleProperties, the type each Rule carries.
     */
    private StyleProperties stylePropertiesFromJSON(JSONObject jsonProps) {
        StyleProperties props = new StyleProperties();

        Iterator<String> propKeys = jsonProps.keys();
        while (propKeys.hasNext()) {
            try {
                String prop = propKeys.next().toString();
                props.put(prop, jsonProps.getString(prop));
            }
            catch (JSONException e) {
                String s = "Error parsing properties section of style file, " + "e:" + e.toString();
            }
        }

        return props;
    }

    /**
     * Download the style specified in the constructor, plus any resources referenced by it.
     */

    @Override
    public boolean download() {
        // The parser validates its own style file, so a non-null result is already a parsed
        // JSONObject with every required section.
        m_styleJson = (JSONObject) downloadResourceToDisk(m_style, this);
        if (m_styleJson == null) return false;

        // The download results for the other resources are not checked, so a failed texture, icon
        // or font still lets download() return true but leaves that resource out of m_resources.
        SizeValidator sizeValidator = new SizeValidator(1);

        // ensure that we download the bundle of resources that
        // goes with the style
        try {
            JSONObject resources_obj = m_styleJson.getJSONObject("resources");
            if (resources_obj == null) return false;

            // download textures

            JSONArray textures_obj = resources_obj.getJSONArray("textures");
            for (int i = 0; i < textures_obj.length(); i++) {
                String texture = textures_obj.getString(i);
                downloadResourceToDisk(texture, sizeValidator);
            }

            // download icons

            JSONArray icons_obj = resources_obj.getJSONArray("icons");
            // Cleared so that repeated loads do not duplicate icon names.
            m_icons.clear();
            for (int i = 0; i < icons_obj.length(); i++) {
                String icon = icons_obj.getString(i);
                m_icons.add(icon);
                downloadResourceToDisk(icon, sizeValidator);
            }

            // download fonts

            m_font = resources_obj.getString("font");
            downloadResourceToDisk(m_font, sizeValidator);

            m_fallbackFont = resources_obj.getString("fallbackFont");
            downloadResourceToDisk(m_fallbackFont, sizeValidator);

        }
        catch (JSONException e) {
            return false;
        }

        // Only reached once every required key of the resources object was read.
        m_stale = false;
        m_valid = true;

        return true;
    }

    /**
     * Get the fallback font data.
     *
     * @return An empty byte buffer
     */
    public ByteBuffer getFallbackFont() {
        return ByteBuffer.wrap(new byte[0]);
    }

    /**
     * Get a handle to the underlying byte buffer containing the primary font specified by the style
     *
     * @return A handle to the font data for the style
     */
    public ByteBuffer getFont() throws IOException {
        return getResourceBuffer(m_font);
    }

    /**
     * Get a handle to an icon from the style by indicating its name
     *
     * @param name The name of the icon to find
     * @return A handle to the icon data or null if no icon was found
     */
    public ByteBuffer getIcon(String name) throws IOException {
        return getResourceBuffer(name);
    }

    /**
     * Get a handle to a texture from the style by indicating its name (including the "a" or "l"
     * prefix added while parsing the rules)
     *
     * @param name The name of the texture to find
     * @return A handle to the texture data or null if no texture was found
     */
    public InputStream getTexture(String name) {
        // Subtract off the 'a' or 'l' char we prepend.
        return getResourceStream(name.substring(1));
    }

    /**
     * Gets the list of textures parsed from the style.
     *
     * @return Returns list of textures
     */
    public List<String> getTextureList() {
        List<String> rv = new ArrayList<String>();
        // Returns a copy, so callers cannot change the parser's own set; the order follows the
        // HashSet and is not stable.
        rv.addAll(m_textures);
        return rv;
    }

    /**
     * True if the style needs to be redownloaded.
     *
     * @return Returns stale state
     */
    public boolean isStale() {
        return m_stale;
    }

    public boolean isValid() {
        return m_valid;
    }

    /**
     * Parses the map of a background color for a rendering style.
     *
     * @return Returns map of background colors
     */
    public NavigableMap<Integer, Color4> parseBackgroundColors() {
        // Before any style is loaded, m_styleJson is null; the private overload catches the
        // resulting exception and returns null.
        return parseBackgroundColors(m_styleJson);
    }

    /**
     * Parses the contrast override that the style defines for the current device.
     *
     * @return Returns the contrast for this device, or the default contrast if none is defined
     */
    public float parseContrastOverride() {
        // Before any style is loaded, this throws a NullPointerException, because the private
        // overload catches only JSONException.
        return parseContrastOverride(m_styleJson);
    }

    /**
     * Parses the styles stored in JSON format and returns them as structured Java objects.
     *
     * @param ruleType Style rules type
     * @return Returns parsed rules
     */
    public ArrayList<Rule> parseRulesFromJSON(String ruleType) {
        // Returns null before any style is loaded, or when the named section is missing or
        // malformed.
        return parseRulesFromJSON(m_styleJson, ruleType);
    }

    /**
     * Loads the style and its resources from the disk cache, falling back to the app bundle.
     * m_valid is set up front and cleared on the first exception, so a single resource that is
     * neither validly cached nor bundled invalidates the whole style. m_stale starts false and
     * only pull() can raise it.
     */
    public void pullFromCache() {
        m_stale = false;
        m_valid = true;

        // The style, icons and fonts are looked up among raw resources, and textures among
        // drawables.
        R.raw rawRes = new R.raw();
        R.drawable drawRes = new R.drawable();

        try {
            m_styleJson = (JSONObject) pull(m_style, rawRes, this);

            // Get Textures
            SizeValidator sizeValidator = new SizeValidator(1);

            JSONArray textures_obj = m_styleJson.getJSONObject("resources").getJSONArray("textures");

            for (int i = 0; i < textures_obj.length(); i++) {
                pull(textures_obj.getString(i), drawRes, sizeValidator);
            }

            // Get Icons
            JSONArray icons_obj = m_styleJson.getJSONObject("resources").getJSONArray("icons");
            m_icons.clear();

            for (int i = 0; i < icons_obj.length(); i++) {
                String icon = icons_obj.getString(i);

                m_icons.add(icon);
                pull(icon, rawRes, sizeValidator);
            }

            // Get fonts
            m_font = m_styleJson.getJSONObject("resources").getString("font");
            pull(m_font, rawRes, sizeValidator);

            m_fallbackFont = m_styleJson.getJSONObject("resources").getString("fallbackFont");
            pull(m_fallbackFont, rawRes, sizeValidator);

        }
        catch (Exception e) {
            m_valid = false;
        }
    }

    /**
     * Accepts a style only if it is UTF-8 JSON with all four resources entries, parseable linear,
     * area and label rule sections and background colors; it returns the parsed object or null.
     * Parsing the rule sections here also fills m_textures.
     */
    @Override
    public Object validate(InputStream stream) {
        JSONObject rv = null;
        try {
            String styleString = FileUtil.convertStreamToString(stream, "UTF-8");
            rv = new JSONObject(styleString);
            rv.getJSONObject("resources").getJSONArray("textures");
            rv.getJSONObject("resources").getJSONArray("icons");
            rv.getJSONObject("resources").getString("font");
            rv.getJSONObject("resources").getString("fallbackFont");

            if (parseRulesFromJSON(rv, "linear") == null ||
                    parseRulesFromJSON(rv, "area") == null ||
                    parseRulesFromJSON(rv, "label") == null ||
                    parseBackgroundColors(rv) == null) {
                rv = null;
            }
            else {
                // The returned contrast is not kept.
                parseContrastOverride(rv);
            }
        }
        catch (Exception e) {
            String s = "Style json failed validation: " + e.getMessage();
            rv = null;
        }

        return rv;
    }

    /**
     * Accepts any resource stream holding at least m_size bytes, returning Boolean true on success
     * and null otherwise; download() always reports success because it fetches nothing itself.
     */
    static class SizeValidator implements Cacheable {
        private int m_size;

        public SizeValidator(int size) {
            m_size = size;
        }

        @Override
        public boolean download() {
            return true;
        }

        @Override
        public Object validate(InputStream stream) {
            int size = 0;
            Object o = null;

            try {
                // valid only if the stream holds at least m_size bytes
                while (stream.read() != -1 && size < m_size) {
                    ++size;
                }

                // With m_size 1, an empty stream ends at the first read with size 0 and fails,
                // while any non-empty stream reaches size 1 and passes.
                if (size == m_size) {
                    o = true;
                }

            }
            catch (Exception e) {
                String s = "Style resource failed validation: " + e.getMessage();
            }
            finally {
                try {
                    // The stream is closed whatever the outcome, so it cannot be read again after
                    // validation.
                    stream.close();
                }
                catch (Exception e) {

                }
            }

            return o;
        }
    }
}

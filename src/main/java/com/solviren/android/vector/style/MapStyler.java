/*
 * Resolves map features to cached render styles by walking selector trees built from style rules.
 * The constructor turns the line, area and label rule lists into one ChainNode tree each. A lookup
 * merges the properties of every node whose selector matches the feature, with deeper and later
 * matches overriding earlier ones. The merged properties become an AreaStyle, a LabelStyle or one
 * LineStyle per drawing pass. Two cache layers, feature properties to style and merged properties
 * to style, let features with equal merged properties share one style object. Background colour is
 * interpolated between zoom-keyed entries, and route and traffic line style lists are only stored
 * for callers to set and read.
 */
package com.solviren.android.vector.style;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.scene.Color4;
import com.solviren.android.vector.scene.TextureLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class MapStyler {

    /**
     * Used by getBackground when no zoom-keyed background colour brackets the requested zoom.
     */
    public static final Color4 DEFAULT_BACKGROUND_COLOR = new Color4(0.97f, 0.96f, 0.93f, 1.0f);

    /**
     * These route and traffic style lists stay null until their setters run; nothing in this class
     * fills or reads them.
     */
    private List<LineStyle> mConsumedStyle;
    private List<LineStyle> mInactiveRouteStyles;
    private List<LineStyle> mPedestrianRouteStyles;
    private List<LineStyle> mFreeFlowStyles;
    private List<LineStyle> mNoSpeedStyle;
    private List<LineStyle> mSlowStyles;
    private List<LineStyle> mStopGoStyles;
    private List<LineStyle> mClosedStyles;
    private List<LineStyle> mRestOfRouteStyles;
    /**
     * Multiplier applied to the background's red, green and blue (not alpha); 1.0 leaves the
     * colour unchanged.
     */
    private float mContrastOverride;

    /**
     * Roots of the three selector trees; each root has no selector of its own, and only its
     * children are tested against features.
     */
    private ChainNode mLinearSelectorChain;
    private ChainNode mAreaSelectorChain;
    private ChainNode mLabelSelectorChain;
    /**
     * Background colours keyed by integer zoom level; starts empty, so the default colour is used
     * until setBackgroundColors supplies entries.
     */
    private NavigableMap<Integer, Color4> mBackgroundColors;

    private Map<String, TextureLoader.LoadedTexture> mTextureMap;

    /**
     * Second-level caches keyed by merged StyleProperties, so two features resolving to equal
     * properties get the same style instance; mLabelPropertiesMap is shared by point and linear
     * labels.
     */
    private ConcurrentHashMap<StyleProperties, AreaStyle> mAreaPropertiesMap;
    private ConcurrentHashMap<StyleProperties, LabelStyle> mLabelPropertiesMap;
    private ConcurrentHashMap<StyleProperties, LineStyle> mLinePropertiesMap;

    /**
     * First-level caches keyed by the feature's own properties, checked before any tree walk;
     * results that resolve to nothing are not stored, so those features are re-resolved on every
     * call.
     */
    private ConcurrentHashMap<LinearFeatureProperties, List<LineStyle>> mLinearStyleMap;
    private ConcurrentHashMap<AreaFeatureProperties, AreaStyle> mAreaStyleMap;
    private ConcurrentHashMap<LabelFeatureProperties, LabelStyle> mLabelStyleMap;
    private ConcurrentHashMap<LinearLabelFeatureProperties, LabelStyle> mLinearLabelStyleMap;


    /**
     * The trees must be built here because the rule lists are not kept; later rule changes need a
     * new MapStyler.
     */
    public MapStyler(List<Rule> lines, List<Rule> areas, List<Rule> labels) {
        mContrastOverride = 1.0f;
        mBackgroundColors = new TreeMap<Integer, Color4>();
        mTextureMap = new HashMap<String, TextureLoader.LoadedTexture>();

        mAreaPropertiesMap = new ConcurrentHashMap<StyleProperties, AreaStyle>(256);
        mLabelPropertiesMap = new ConcurrentHashMap<StyleProperties, LabelStyle>(256);
        mLinePropertiesMap = new ConcurrentHashMap<StyleProperties, LineStyle>(256);
        mLinearStyleMap = new ConcurrentHashMap<LinearFeatureProperties, List<LineStyle>>(512);
        mAreaStyleMap = new ConcurrentHashMap<AreaFeatureProperties, AreaStyle>(128);
        mLabelStyleMap = new ConcurrentHashMap<LabelFeatureProperties, LabelStyle>(512);
        mLinearLabelStyleMap = new ConcurrentHashMap<LinearLabelFeatureProperties, LabelStyle>(128);

        mLinearSelectorChain = new ChainNode();
        mAreaSelectorChain = new ChainNode();
        mLabelSelectorChain = new ChainNode();

        populateSelectorChain(lines, mLinearSelectorChain);
        populateSelectorChain(areas, mAreaSelectorChain);
        populateSelectorChain(labels, mLabelSelectorChain);
    }

    /**
     * Splits one merged line property set into up to three passes: the base, a casing pass built
     * from "case*" keys and a centre pass built from "center*" keys. Prefixed keys are renamed
     * (caseWidth becomes width) and removed from props, so the caller's map is changed in place.
     * If nothing is left after the removals, the result is null and any case or centre pass is
     * dropped. Otherwise the order is base, case, centre.
     */
    private ArrayList<StyleProperties> generateMultiPassProperties(StyleProperties props) {
        ArrayList<StyleProperties> styles = new ArrayList<StyleProperties>();

        StyleProperties case_props = new StyleProperties();

        boolean has_case = false;
        if (props.containsKey("caseColor")) {
            case_props.put("color", props.get("caseColor"));
            props.remove("caseColor");
            has_case = true;
        }
        if (props.containsKey("caseDesatColor")) {
            case_props.put("desatColor", props.get("caseDesatColor"));
            props.remove("caseDesatColor");
            has_case = true;
        }
        if (props.containsKey("caseWidth")) {
            case_props.put("width", props.get("caseWidth"));
            props.remove("caseWidth");
            has_case = true;
        }
        if (props.containsKey("caseDrawPriority")) {
            case_props.put("drawPriority", props.get("caseDrawPriority"));
            props.remove("caseDrawPriority");
            has_case = true;
        }
        if (props.containsKey("caseEndWidth")) {
            case_props.put("endWidth", props.get("caseEndWidth"));
            props.remove("caseEndWidth");
            // scaleStart and scaleEnd are copied, not removed, so the base pass keeps its own zoom
            // scale range alongside the casing pass.
            case_props.put("scaleStart", props.get("scaleStart"));
            case_props.put("scaleEnd", props.get("scaleEnd"));
            has_case = true;
        }
        if (props.containsKey("caseTexture")) {
            case_props.put("texture", props.get("caseTexture"));
            props.remove("caseTexture");
            has_case = true;
        }
        if (props.containsKey("caseTextureScale")) {
            case_props.put("textureScale", props.get("caseTextureScale"));
            props.remove("caseTextureScale");
            has_case = true;
        }

        StyleProperties center_props = new StyleProperties();

        boolean has_center = false;
        if (props.containsKey("centerColor")) {
            center_props.put("color", props.get("centerColor"));
            props.remove("centerColor");
            has_center = true;
        }
        if (props.containsKey("centerDesatColor")) {
            center_props.put("desatColor", props.get("centerDesatColor"));
            props.remove("centerDesatColor");
            has_center = true;
        }
        if (props.containsKey("centerWidth")) {
            center_props.put("width", props.get("centerWidth"));
            props.remove("centerWidth");
            has_center = true;
        }
        if (props.containsKey("centerDrawPriority")) {
            center_props.put("drawPriority", props.get("centerDrawPriority"));
            props.remove("centerDrawPriority");
            has_center = true;
        }
        if (props.containsKey("centerEndWidth")) {
            center_props.put("endWidth", props.get("centerEndWidth"));
            props.remove("centerEndWidth");
            center_props.put("scaleStart", props.get("scaleStart"));
            center_props.put("scaleEnd", props.get("scaleEnd"));
            has_center = true;
        }
        if (props.containsKey("centerTexture")) {
            center_props.put("texture", props.get("centerTexture"));
            props.remove("centerTexture");
            has_center = true;
        }
        if (props.containsKey("centerTextureScale")) {
            center_props.put("textureScale", props.get("centerTextureScale"));
            props.remove("centerTextureScale");
            has_center = true;
        }

        // Base style should go first
        if (props.isEmpty()) {
            // A property set holding only case or centre keys yields no passes at all.
            styles = null;
        } else {
            // With onewayOverlay equal to "on" in any letter case and no explicit chevronColor,
            // chevrons take the casing colour; for example caseColor "#333" gives the base pass
            // chevronColor "#333".
            if (props.containsKey("onewayOverlay") && props.get("onewayOverlay").equalsIgnoreCase("on")) {
                if (!props.containsKey("chevronColor") && case_props.containsKey("color")) {
                    props.put("chevronColor", case_props.get("color"));
                }
            }
            // The base pass is added first, so it comes before the casing and centre passes in the
            // returned list.
            styles.add(props);

            if (has_case) {
                styles.add(case_props);
            }

            if (has_center) {
                styles.add(center_props);
            }
        }

        return styles;
    }

    /**
     * Depth-first merge: a node's own properties go in first, then each matching child's merged
     * subtree overwrites them in child order. For example, if the root child "road" sets width 2
     * and its child "road.major" sets width 4, a major road ends with width 4. A child whose
     * selector fails is skipped along with its whole subtree.
     */
    private StyleProperties mergeMatchingAreaProperties(AreaFeatureProperties props, ChainNode chain_node) {
        StyleProperties prop = new StyleProperties();
        if (chain_node.getStyleProperties() != null) {
            prop.putAll(chain_node.getStyleProperties());
        }

        ArrayList<ChainNode> children = chain_node.getChildren();
        for (ChainNode child : children) {
            if (child.getSelector().matchAreaProperties(props)) {
                StyleProperties new_prop = mergeMatchingAreaProperties(props, child);
                prop.putAll(new_prop);
            }
        }

        return prop;
    }

    /**
     * Same depth-first merge as for areas, using the label match test.
     */
    private StyleProperties mergeMatchingLabelProperties(LabelFeatureProperties props, ChainNode chain_node) {
        StyleProperties prop = new StyleProperties();
        if (chain_node.getStyleProperties() != null) {
            prop.putAll(chain_node.getStyleProperties());
        }

        ArrayList<ChainNode> children = chain_node.getChildren();
        for (ChainNode child : children) {
            if (child.getSelector().matchLabelProperties(props)) {
                StyleProperties new_prop = mergeMatchingLabelProperties(props, child);
                prop.putAll(new_prop);
            }
        }

        return prop;
    }

    /**
     * Same depth-first merge, using the linear-label match test; it is run over the label tree, so
     * linear labels share rules with point labels.
     */
    private StyleProperties mergeMatchingLinearLabelProperties(LinearLabelFeatureProperties props, ChainNode chain_node) {
        StyleProperties prop = new StyleProperties();
        if (chain_node.getStyleProperties() != null) {
            prop.putAll(chain_node.getStyleProperties());
        }

        ArrayList<ChainNode> children = chain_node.getChildren();
        for (ChainNode child : children) {
            if (child.getSelector().matchLinearLabelProperties(props)) {
                StyleProperties new_prop = mergeMatchingLinearLabelProperties(props, child);
                prop.putAll(new_prop);
            }
        }

        return prop;
    }

    /**
     * Same depth-first merge, using the linear match test on the line tree.
     */
    private StyleProperties mergeMatchingLinearProperties(LinearFeatureProperties props, ChainNode chain_node) {
        StyleProperties prop = new StyleProperties();
        if (chain_node.getStyleProperties() != null) {
            prop.putAll(chain_node.getStyleProperties());
        }

        ArrayList<ChainNode> children = chain_node.getChildren();
        for (ChainNode child : children) {
            if (child.getSelector().matchlLinearProperties(props)) {
                StyleProperties new_prop = mergeMatchingLinearProperties(props, child);
                prop.putAll(new_prop);
            }
        }

        return prop;
    }

    /**
     * Builds a prefix tree: each rule's selector sequence is walked from the root, reusing an
     * existing child whose selector is equal and creating one otherwise. Rules with the same
     * leading selectors therefore share nodes, and rules with identical sequences merge into one
     * node in rule order. A rule with no selectors merges its properties into the root, which then
     * apply to every feature of that kind.
     */
    private void populateSelectorChain(List<Rule> rules, ChainNode current_node) {
        for (Rule rule : rules) {
            ChainNode node = current_node;
            for (Selector selector : rule.getSelectors()) {
                ChainNode child_node = null;
                for (ChainNode child : node.getChildren()) {
                    if (child.getSelector().equals(selector)) {
                        child_node = child;
                        break;
                    }
                }
                if (child_node == null) {
                    child_node = new ChainNode(selector);
                    node.addChild(child_node);
                    node = child_node;
                } else {
                    node = child_node;
                }
            }

            node.mergeStyleProperties(rule.getProperties());
        }
    }

    /**
     * Counts distinct style objects across the three property-keyed caches; used only in debug log
     * lines.
     */
    private int stylesInUse() {
        return mAreaPropertiesMap.size() + mLabelPropertiesMap.size() + mLinePropertiesMap.size();
    }

    /**
     * Returns null when no rule yields any property. When the merged properties are already
     * cached, the existing style is linked to this feature. Otherwise a new style is built, given
     * its texture by name, and cached. putIfAbsent makes the first style stored for a feature win
     * if two threads race, and the loser returns that stored instance.
     */
    public AreaStyle getAreaStyle(AreaFeatureProperties props) {
        AreaStyle style = mAreaStyleMap.get(props);
        if (style == null) {
            StyleProperties prop = mergeMatchingAreaProperties(props, mAreaSelectorChain);
            if (prop.isEmpty()) {
                style = null;
            } else {
                style = mAreaPropertiesMap.get(prop);
                if (style != null) {
                    AreaStyle temp_style = mAreaStyleMap.putIfAbsent(props, style);
                    if (temp_style != null) {
                        style = temp_style;
                    }
                } else {
                    AreaStyle new_style = new AreaStyle(prop);
                    if (new_style.isTextured()) {
                        // The texture object is looked up once, at creation; it is null unless the
                        // name was registered beforehand, for example by setupTextureList.
                        new_style.setTexture(mTextureMap.get(new_style.getTextureName()));
                    }
                    mAreaPropertiesMap.put(prop, new_style);

                    style = mAreaStyleMap.putIfAbsent(props, new_style);
                    L.d("There are now " + stylesInUse() + " unique styles in use.");
                    if (style == null) {
                        style = new_style;
                    }
                }
            }
        }

        return style;
    }

    /**
     * Finds the nearest colour key at or below floor(zoom) and the nearest key at or above
     * floor(zoom)+1, then blends them linearly. For example, with keys 10 and 14 and zoom 12.5,
     * before is 10, after is 14, the range is 4, and the before colour weight is 1 - 2.5/4 =
     * 0.375, so the result is before*0.375 + after*0.625. With only one side present, that colour
     * is used unchanged.
     */
    public Color4 getBackground(float mMapZoomLevel) {
        Integer before = null;
        Integer after = null;
        try {
            before = mBackgroundColors.floorKey((int) Math.floor(mMapZoomLevel));
        } catch (Exception e) {
            // A failed lookup is logged and treated as no key on that side, so the method still
            // returns a colour.
            L.e(e);
        }
        try {
            after = mBackgroundColors.ceilingKey((int) Math.floor(mMapZoomLevel) + 1);
        } catch (Exception e) {
            L.e(e);
        }

        Color4 bg = null;
        if (before == null && after == null) {
            bg = DEFAULT_BACKGROUND_COLOR;
        } else if (before == null) {
            bg = mBackgroundColors.get(after);
        } else if (after == null) {
            bg = mBackgroundColors.get(before);
        } else {
            float range = after - before;
            // The name is swapped: after_amount is the weight given to before_color, falling from
            // 1 at the before key toward 0 at the after key.
            float after_amount = 1.0f - (mMapZoomLevel - before) / range;
            float before_amount = 1.0f - after_amount;

            Color4 before_color = mBackgroundColors.get(before);
            Color4 after_color = mBackgroundColors.get(after);
            bg = new Color4(before_color.r * after_amount + after_color.r * before_amount,
                    before_color.g * after_amount + after_color.g * before_amount,
                    before_color.b * after_amount + after_color.b * before_amount,
                    before_color.a * after_amount + after_color.a * before_amount);
        }

        if (mContrastOverride != 1.0f) {
            bg = new Color4(bg.r * mContrastOverride, bg.g * mContrastOverride, bg.b * mContrastOverride, bg.a);
        }

        return bg;
    }

    public List<LineStyle> getClosedStyles() {
        return mClosedStyles;
    }

    public List<LineStyle> getConsumedStyle() {
        return mConsumedStyle;
    }

    public List<LineStyle> getFreeFlowStyles() {
        return mFreeFlowStyles;
    }

    public List<LineStyle> getInactiveRouteStyles() {
        return mInactiveRouteStyles;
    }

    /**
     * Same two-level caching as getAreaStyle, without textures; returns null when no label rule
     * yields any property.
     */
    public LabelStyle getLabelStyle(LabelFeatureProperties props) {
        LabelStyle style = mLabelStyleMap.get(props);
        if (style == null) {
            StyleProperties prop = mergeMatchingLabelProperties(props, mLabelSelectorChain);
            if (prop.isEmpty()) {
                style = null;
            } else {
                style = mLabelPropertiesMap.get(prop);
                if (style != null) {
                    LabelStyle temp_style = mLabelStyleMap.putIfAbsent(props, style);
                    if (temp_style != null) {
                        style = temp_style;
                    }
                } else {
                    LabelStyle new_style = new LabelStyle(prop);
                    mLabelPropertiesMap.put(prop, new_style);

                    style = mLabelStyleMap.putIfAbsent(props, new_style);
                    L.d("There are now " + stylesInUse() + " unique styles in use.");
                    if (style == null) {
                        style = new_style;
                    }
                }
            }

        }

        return style;
    }

    /**
     * Resolves a line feature to its visible passes in base, case, centre order. Every pass is
     * cached by its property set, even one with display "none", but only displayed passes go into
     * the returned list. That list can therefore be empty, and an empty list is still cached for
     * the feature. Returns null, uncached, when the merge leaves no base properties.
     */
    public List<LineStyle> getLineStyles(LinearFeatureProperties props) {
        List<LineStyle> styles = mLinearStyleMap.get(props);
        if (styles == null) {
            StyleProperties prop = mergeMatchingLinearProperties(props, mLinearSelectorChain);
            ArrayList<StyleProperties> style_props = generateMultiPassProperties(prop);
            if (style_props == null) {
                styles = null;
            } else {
                styles = new ArrayList<LineStyle>();
                boolean is_multi_pass = false;
                LineStyle fade_style = null;
                for (StyleProperties prop2 : style_props) {
                    LineStyle style = mLinePropertiesMap.get(prop2);
                    if (style != null) {
                        if (style.getDisplay()) {
                            styles.add(style);
                        }
                        // An already-cached pass keeps the fade range it was built with, but it
                        // can still become the fading pass whose range later new passes copy.
                        if (!is_multi_pass) {
                            is_multi_pass = style.shouldFade();
                            fade_style = style;
                        }
                    } else {
                        style = new LineStyle(prop2);
                        if (style.hasTextureName()) {
                            style.setTexture(mTextureMap.get(style.getTextureName()));
                        }
                        // Once a fading pass is seen, later new passes copy the fade range of that
                        // fading pass, whether or not it is displayed.
                        if (is_multi_pass) {
                            style.setFadeStart(fade_style.getFadeStart());
                            style.setFadeEnd(fade_style.getFadeEnd());
                        } else {
                            is_multi_pass = style.shouldFade();
                            fade_style = style;
                        }

                        mLinePropertiesMap.put(prop2, style);

                        if (style.getDisplay()) {
                            styles.add(style);
                        }

                        L.d("There are now " + stylesInUse() + " unique styles in use.");
                    }
                }

                // If another thread stored a list for this feature first, that list is returned
                // and this one is discarded; style objects already put into mLinePropertiesMap
                // stay cached.
                List<LineStyle> tempStyles = mLinearStyleMap.putIfAbsent(props, styles);
                if (tempStyles != null) {
                    styles = tempStyles;
                }
            }
        }

        return styles;
    }

    /**
     * Runs the merge over the label tree but caches per-feature results in mLinearLabelStyleMap.
     * The shared mLabelPropertiesMap means a linear label and a point label with equal merged
     * properties reuse one LabelStyle.
     */
    public LabelStyle getLinearLabelStyle(LinearLabelFeatureProperties props) {
        LabelStyle style = mLinearLabelStyleMap.get(props);
        if (style == null) {
            StyleProperties prop = mergeMatchingLinearLabelProperties(props, mLabelSelectorChain);
            if (prop.isEmpty()) {
                style = null;
            } else {
                style = mLabelPropertiesMap.get(prop);
                if (style != null) {
                    LabelStyle temp_style = mLinearLabelStyleMap.putIfAbsent(props, style);
                    if (temp_style != null) {
                        style = temp_style;
                    }
                } else {
                    LabelStyle new_style = new LabelStyle(prop);
                    mLabelPropertiesMap.put(prop, new_style);

                    style = mLinearLabelStyleMap.putIfAbsent(props, new_style);
                    L.d("There are now " + stylesInUse() + " unique styles in use.");
                    if (style == null) {
                        style = new_style;
                    }
                }
            }

        }

        return style;
    }

    public List<LineStyle> getNoSpeedStyle() {
        return mNoSpeedStyle;
    }

    public List<LineStyle> getPedestrianRouteStyles() {
        return mPedestrianRouteStyles;
    }

    public List<LineStyle> getRestOfRouteStyles() {
        return mRestOfRouteStyles;
    }

    public List<LineStyle> getSlowStyles() {
        return mSlowStyles;
    }

    public List<LineStyle> getStopGoStyles() {
        return mStopGoStyles;
    }

    /**
     * Returns the live map, not a copy, so a caller's changes are seen by later style creation.
     */
    public Map<String, TextureLoader.LoadedTexture> getTextureMap() {
        return mTextureMap;
    }

    /**
     * Replaces the map outright; it is read on every getBackground call, so later changes to the
     * passed map also take effect.
     */
    public void setBackgroundColors(NavigableMap<Integer, Color4> colors) {
        mBackgroundColors = colors;
    }

    public void setClosedStyles(List<LineStyle> closedStyles) {
        mClosedStyles = closedStyles;
    }

    public void setConsumedStyle(List<LineStyle> consumedStyle) {
        mConsumedStyle = consumedStyle;
    }

    public void setContrastOverride(float contrastOverride) {
        mContrastOverride = contrastOverride;
    }

    public void setFreeFlowStyles(List<LineStyle> freeFlowStyles) {
        mFreeFlowStyles = freeFlowStyles;
    }

    public void setInactiveRouteStyles(List<LineStyle> inactiveRouteStyles) {
        mInactiveRouteStyles = inactiveRouteStyles;
    }

    public void setNoSpeedStyle(List<LineStyle> noTrafficStyles) {
        mNoSpeedStyle = noTrafficStyles;
    }

    public void setPedestrianRouteStyles(List<LineStyle> pedestrianRouteStyles) {
        mPedestrianRouteStyles = pedestrianRouteStyles;
    }

    public void setRestOfRouteStyles(List<LineStyle> styles) {
        mRestOfRouteStyles = styles;
    }

    public void setSlowStyles(List<LineStyle> slowStyles) {
        mSlowStyles = slowStyles;
    }

    public void setStopGoStyles(List<LineStyle> stopGoStyles) {
        mStopGoStyles = stopGoStyles;
    }

    /**
     * Styles created before the map is replaced keep the texture objects they were given.
     */
    public void setTextureMap(Map<String, TextureLoader.LoadedTexture> textureMap) {
        mTextureMap = textureMap;
    }

    /**
     * Registers an empty LoadedTexture for each name not already present, so styles created later
     * get a non-null object to hold. Names already in the map keep their existing entry, and
     * duplicates in the list are harmless.
     */
    public void setupTextureList(List<String> textureNames) {
        for (String name : textureNames) {
            if (!mTextureMap.containsKey(name)) {
                mTextureMap.put(name, new TextureLoader.LoadedTexture());
            }
        }
    }
}

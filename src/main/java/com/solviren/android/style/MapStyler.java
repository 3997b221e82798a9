/*
 * Turns feature properties into cached style objects by running them through three selector trees,
 * for lines, areas and labels, which the constructor builds from rule lists. Each lookup checks a
 * per-feature cache first. On a miss it walks the matching tree and merges the properties of every
 * node whose selector matches. It then checks a second cache keyed by the merged properties, so
 * features with equal merged results share one style object. Line lookups also split the merged
 * properties into main, case and center passes, and the background color is interpolated by zoom.
 */
package com.solviren.android.style;

import com.solviren.android.scene.Color4;
import com.solviren.android.scene.TextureLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class MapStyler {
	
	private static final String LOG_TAG = "mq.MapStyler";
	
	/**
	 * Returned by getBackground when the map has no key at or below floor(zoom) and none above it,
	 * which includes an empty map.
	 */
	public static final Color4 DEFAULT_BACKGROUND_COLOR = new Color4(0.97f, 0.96f, 0.93f, 1.0f);

	/**
	 * Tree roots carry no selector; only their children are tested against a feature.
	 */
	private ChainNode linearSelectorChain;
	private ChainNode areaSelectorChain;
	private ChainNode labelSelectorChain;
	/**
	 * Sorted by integer zoom level so floorKey and ceilingKey can find the bracketing levels.
	 */
	private NavigableMap<Integer,Color4> backgroundColors;
	private Map<String, TextureLoader.LoadedTexture> textureMap;
	private float contrastOverride;
	
	private ConcurrentHashMap<StyleProperties, AreaStyle> areaPropertiesMap;	//double caching, allow a match on properties or feature
	private ConcurrentHashMap<StyleProperties, LabelStyle> labelPropertiesMap;
	private ConcurrentHashMap<StyleProperties, LineStyle> linePropertiesMap;

	/**
	 * A line feature maps to a list because one feature may draw up to three passes.
	 */
	private ConcurrentHashMap<LinearFeatureProperties, List<LineStyle>> linearStyleMap;
	private ConcurrentHashMap<AreaFeatureProperties, AreaStyle> areaStyleMap;
	private ConcurrentHashMap<LabelFeatureProperties, LabelStyle> labelStyleMap;
	/**
	 * Shares labelPropertiesMap with point labels, so a line label and a point label with equal
	 * merged properties get the same LabelStyle instance.
	 */
	private ConcurrentHashMap<LinearLabelFeatureProperties, LabelStyle> linearLabelStyleMap;
	
	/**
	 * Rule order within each list fixes child order in the tree, and that order later decides
	 * which properties win when several branches match.
	 */
	public MapStyler(List<Rule> linearRules, List<Rule> areaRules, List<Rule> labelRules){
		linearSelectorChain = new ChainNode();
		areaSelectorChain = new ChainNode();
		labelSelectorChain = new ChainNode();
		backgroundColors = new TreeMap<Integer, Color4>();
		textureMap = new HashMap<String, TextureLoader.LoadedTexture>();
		contrastOverride = 1.0f; //default
		
		areaPropertiesMap = new ConcurrentHashMap<StyleProperties, AreaStyle>(256);
		labelPropertiesMap = new ConcurrentHashMap<StyleProperties, LabelStyle>(256);
		linePropertiesMap = new ConcurrentHashMap<StyleProperties, LineStyle>(256);

		linearStyleMap = new ConcurrentHashMap<LinearFeatureProperties, List<LineStyle>>(512);
		areaStyleMap = new ConcurrentHashMap<AreaFeatureProperties, AreaStyle>(128);
		labelStyleMap = new ConcurrentHashMap<LabelFeatureProperties, LabelStyle>(512);
		linearLabelStyleMap = new ConcurrentHashMap<LinearLabelFeatureProperties, LabelStyle>(128);
		
		populateSelectorChain(linearRules, linearSelectorChain);
		populateSelectorChain(areaRules, areaSelectorChain);
		populateSelectorChain(labelRules, labelSelectorChain);
	}
	
	/**
	 * Moves every case- and center-prefixed key out of the given map into its own pass map under
	 * the unprefixed name, so the caller's map is changed. For {color=red, caseColor=black,
	 * caseWidth=3} the result is [{color=red}, {color=black, width=3}]. Returns null when the main
	 * map is empty after the prefixed keys are removed, even if case or center keys existed.
	 * Otherwise the order is main, then case, then center.
	 */
	private ArrayList<StyleProperties> generateMultiPassProperties(StyleProperties properties){
		ArrayList<StyleProperties> props = new ArrayList<StyleProperties>();
		StyleProperties caseProperties = new StyleProperties();
		StyleProperties centerProperties = new StyleProperties();
		
		boolean centerSpecified = false;
		boolean caseSpecified = false;
		
		if (properties.containsKey("caseColor")){
			caseProperties.put("color", properties.get("caseColor"));
			properties.remove("caseColor");
			caseSpecified = true;
		}
		
		if (properties.containsKey("caseDesatColor")){
			caseProperties.put("desatColor", properties.get("caseDesatColor"));
			properties.remove("caseDesatColor");
			caseSpecified = true;
		}

		if (properties.containsKey("caseWidth")){
			caseProperties.put("width", properties.get("caseWidth"));
			properties.remove("caseWidth");
			caseSpecified = true;
		}

		if (properties.containsKey("caseDrawPriority")){
			caseProperties.put("drawPriority", properties.get("caseDrawPriority"));
			properties.remove("caseDrawPriority");
			caseSpecified = true;
		}

		if (properties.containsKey("caseEndWidth")){
			caseProperties.put("endWidth", properties.get("caseEndWidth"));
			properties.remove("caseEndWidth");
			// scaleStart and scaleEnd are copied rather than moved, so the main pass keeps them
			// too.
			caseProperties.put("scaleStart",properties.get("scaleStart"));
			caseProperties.put("scaleEnd",properties.get("scaleEnd"));
			caseSpecified = true;
		}

		if (properties.containsKey("caseTexture")){
			caseProperties.put("texture", properties.get("caseTexture"));
			properties.remove("caseTexture");
			caseSpecified = true;
		}

		if (properties.containsKey("caseTextureScale")){
			caseProperties.put("textureScale", properties.get("caseTextureScale"));
			properties.remove("caseTextureScale");
			caseSpecified = true;
		}

		if (properties.containsKey("centerColor")){
			centerProperties.put("color", properties.get("centerColor"));
			properties.remove("centerColor");
			centerSpecified = true;
		}
		
		if (properties.containsKey("centerDesatColor")){
			centerProperties.put("desatColor", properties.get("centerDesatColor"));
			properties.remove("centerDesatColor");
			centerSpecified = true;
		}

		if (properties.containsKey("centerWidth")){
			centerProperties.put("width", properties.get("centerWidth"));
			properties.remove("centerWidth");
			centerSpecified = true;
		}

		if (properties.containsKey("centerDrawPriority")){
			centerProperties.put("drawPriority", properties.get("centerDrawPriority"));
			properties.remove("centerDrawPriority");
			centerSpecified = true;
		}

		if (properties.containsKey("centerEndWidth")){
			centerProperties.put("endWidth", properties.get("centerEndWidth"));
			properties.remove("centerEndWidth");
			centerProperties.put("scaleStart", properties.get("scaleStart"));
			centerProperties.put("scaleEnd", properties.get("scaleEnd"));
			centerSpecified = true;
		}

		if (properties.containsKey("centerTexture")){
			centerProperties.put("texture", properties.get("centerTexture"));
			properties.remove("centerTexture");
			centerSpecified = true;
		}
		
		if (properties.containsKey("centerTextureScale")){
			centerProperties.put("textureScale", properties.get("centerTextureScale"));
			properties.remove("centerTextureScale");
			centerSpecified = true;
		}
				
		//return if no props left
		if (properties.isEmpty()){
			return null;
		}
		
		// With the one-way overlay on and no explicit chevron color, chevrons take the case color;
		// this has to run after the case keys have been collected.
		if (properties.containsKey("onewayOverlay") && properties.get("onewayOverlay").equalsIgnoreCase("on")){
			if (!properties.containsKey("chevronColor") && caseProperties.containsKey("color")){
				properties.put("chevronColor", caseProperties.get("color"));
			}
		}
		
		props.add(properties);

		if (caseSpecified){
			props.add(caseProperties);
		}
		if (centerSpecified){
			props.add(centerProperties);
		}
		
		return props;
	}
	
	/**
	 * Depth-first walk: start from this node's own properties, then recurse into each child whose
	 * selector matches and lay that child's result on top. Deeper and later-listed matching
	 * branches therefore override earlier ones; a node {color=grey} with a matching child
	 * {color=red} yields color=red. A child that fails its selector is skipped along with its
	 * whole subtree.
	 */
	private StyleProperties mergeMatchingAreaProperties(AreaFeatureProperties props, ChainNode node){
		//travel down the selector chain and inherit matching styles in order.
		StyleProperties mergedProps = new StyleProperties();
		
		if (node.getStyleProperties() != null){
			mergedProps.putAll(node.getStyleProperties());
		}
		
		for (ChainNode linkedSelector : node.getChildren()){
			if (linkedSelector.getSelector().matchAreaProperties(props)){
				StyleProperties linkedProps = mergeMatchingAreaProperties(props, linkedSelector);
				mergedProps.putAll(linkedProps);
			}
		}
		
		return mergedProps;
	}

	/**
	 * Same walk as mergeMatchingAreaProperties, testing children with matchLabelProperties.
	 */
	private StyleProperties mergeMatchingLabelProperties(LabelFeatureProperties props, ChainNode node){
		StyleProperties mergedProps = new StyleProperties();
		
		if (node.getStyleProperties() != null){
			mergedProps.putAll(node.getStyleProperties());
		}
		
		for (ChainNode linkedSelector : node.getChildren()){
			if (linkedSelector.getSelector().matchLabelProperties(props)){
				StyleProperties linkedProps = mergeMatchingLabelProperties(props, linkedSelector);
				mergedProps.putAll(linkedProps);
			}
		}
		
		return mergedProps;
	}
	
	/**
	 * Same walk as mergeMatchingAreaProperties, testing children with matchLinearLabelProperties.
	 */
	private StyleProperties mergeMatchingLinearLabelProperties(LinearLabelFeatureProperties props, ChainNode node){
		StyleProperties mergedProps = new StyleProperties();
		
		if (node.getStyleProperties() != null){
			mergedProps.putAll(node.getStyleProperties());
		}
		
		for (ChainNode linkedSelector : node.getChildren()){
			if (linkedSelector.getSelector().matchLinearLabelProperties(props)){
				StyleProperties linkedProps = mergeMatchingLinearLabelProperties(props, linkedSelector);
				mergedProps.putAll(linkedProps);
			}
		}
		
		return mergedProps;
	}
	
	/**
	 * Same walk as mergeMatchingAreaProperties, testing children with matchlLinearProperties.
	 */
	private StyleProperties mergeMatchingLinearProperties(LinearFeatureProperties props, ChainNode node){
		StyleProperties mergedProps = new StyleProperties();
		
		if (node.getStyleProperties() != null){
			mergedProps.putAll(node.getStyleProperties());
		}
		
		for (ChainNode linkedSelector : node.getChildren()){
			if (linkedSelector.getSelector().matchlLinearProperties(props)){
				StyleProperties linkedProps = mergeMatchingLinearProperties(props, linkedSelector);
				mergedProps.putAll(linkedProps);
			}
		}
		
		return mergedProps;
	}
	
	/**
	 * Inserts each rule as a path of its selectors, reusing a child that already holds an equal
	 * selector. Rules [zoom >= 10] and [zoom >= 10, lClass = X] therefore share one zoom node with
	 * one lClass child. The first rule's properties land on the zoom node and the second's on the
	 * lClass node.
	 */
	private void populateSelectorChain(List<Rule> rules, ChainNode startNode){
		ChainNode currentNode;
		
		for (Rule r : rules) {
			currentNode = startNode;
			
			for (Selector s : r.getSelectors()){
				boolean found = false;
				ChainNode linkedSelector = null;
				
				//verify the selector is not already a child
				for (ChainNode child : currentNode.getChildren()){
					// Relies on Selector.equals comparing key, operation, value and options, so a
					// selector that differs only in its options gets its own node.
					if (child.getSelector().equals(s)){
						found = true;
						linkedSelector = child;
						break;
					}
				}
				
				if (!found){
					linkedSelector = new ChainNode(s);
					currentNode.addChild(linkedSelector);
				}
				
				currentNode = linkedSelector;
			}
			
			//now add the rule's properties to the final node in the chain
			currentNode.mergeStyleProperties(r.getProperties());
		}
	}
	
	/**
	 * A style reached by many features counts once here, since only the property-keyed caches are
	 * summed.
	 */
	private int stylesInUse(){
		return areaPropertiesMap.size() + labelPropertiesMap.size() + linePropertiesMap.size();
	}
	
	/**
	 * Returns null when no rule contributes any property, and that null is not cached, so the
	 * feature walks the tree again on the next call. Concurrent callers may each build a style,
	 * but putIfAbsent makes every caller return whichever one reached the feature cache first.
	 */
	public AreaStyle getAreaStyle(AreaFeatureProperties props){
		AreaStyle style = areaStyleMap.get(props);
		
		if (style == null){
			StyleProperties p = mergeMatchingAreaProperties(props, areaSelectorChain);
			
			if (p.isEmpty()){
				return null;
			}
			
			// Different features whose merged properties are equal reuse the style already built
			// for those properties.
			style = areaPropertiesMap.get(p);
				
			if (style != null){
				AreaStyle replacedStyle = areaStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			} else {
				style = new AreaStyle(p);
				// The texture is looked up only here, when the style is first built; a name absent
				// from textureMap yields null.
				if (style.isTextured()){
					style.setTexture(textureMap.get(style.getTextureName()));
				}
				areaPropertiesMap.put(p, style);
				AreaStyle replacedStyle = areaStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			}
		}
		
		return style;
	}
	
	/**
	 * Blends linearly between the nearest configured level at or below floor(zoom) and the nearest
	 * one above it. With colors at 10 and 14 and zoom 12.5, floorKey(12) gives 10 and
	 * ceilingKey(13) gives 14. The weights are then 1 - 2.5/4 = 0.375 for level 10 and 0.625 for
	 * level 14. When only one side is found, that side's color is returned unblended.
	 */
	public Color4 getBackground(float zoom){
		Integer nearestBelow = null;
		Integer nearestAbove = null;
		Color4 blendedColor;
		
		try {
			nearestBelow = backgroundColors.floorKey((int)Math.floor(zoom));
		} catch (Exception e){
			//these may be out of range, so just assume null means no floor or ceiling key is near that value
		}
		
		try {
			// Searching from floor(zoom) + 1 keeps the upper key strictly above the lower one, so
			// the blend divisor is at least 1.
			nearestAbove = backgroundColors.ceilingKey((int)Math.floor(zoom) + 1);
		} catch (Exception e){
			//these may be out of range, so just assume null means no floor or ceiling key is near that value
		}
		
		if (nearestBelow == null && nearestAbove == null){
			//default color
			blendedColor = DEFAULT_BACKGROUND_COLOR;
		} else if (nearestBelow == null){
			blendedColor = backgroundColors.get(nearestAbove);
		} else if (nearestAbove == null){
			blendedColor = backgroundColors.get(nearestBelow);
		} else {
			// At a zoom exactly on a key, such as 10.0, the below weight is 1 and the above color
			// adds nothing.
			float nearestBelowFraction = 1.0f - (zoom-nearestBelow) / (nearestAbove - nearestBelow);
			float nearestAboveFraction = 1.0f - nearestBelowFraction;
			
			Color4 belowColor = backgroundColors.get(nearestBelow);
			Color4 aboveColor = backgroundColors.get(nearestAbove);
			
			blendedColor = new Color4(belowColor.r * nearestBelowFraction + aboveColor.r * nearestAboveFraction,
									  belowColor.g * nearestBelowFraction + aboveColor.g * nearestAboveFraction,
									  belowColor.b * nearestBelowFraction + aboveColor.b * nearestAboveFraction,
									  belowColor.a * nearestBelowFraction + aboveColor.a * nearestAboveFraction);
		}
		
		// Scales red, green and blue but not alpha; a multiplier of 0.8 turns a red of 0.97 into
		// 0.776. A new Color4 is built, so the default constant stays unchanged.
		if (contrastOverride != 1.0f){
			blendedColor = new Color4(blendedColor.r * contrastOverride,
									  blendedColor.g * contrastOverride,
									  blendedColor.b * contrastOverride,
									  blendedColor.a);
		}
				
		return blendedColor;
	}
	
	/**
	 * Same two-level caching as getAreaStyle, with no texture lookup.
	 */
	public LabelStyle getLabelStyle(LabelFeatureProperties props){
		LabelStyle style = labelStyleMap.get(props);
		
		if (style == null){
			StyleProperties p = mergeMatchingLabelProperties(props, labelSelectorChain);
			
			if (p.isEmpty()){
				return null;
			}
			
			style = labelPropertiesMap.get(p);
			
			if (style != null){
				LabelStyle replacedStyle = labelStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			} else {
				style = new LabelStyle(p);
				labelPropertiesMap.put(p, style);
				LabelStyle replacedStyle = labelStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			}
		}
		
		return style;
	}
	
	/**
	 * Builds one LineStyle per pass and caches the list per feature. Each pass is also cached by
	 * its own properties, so a case pass shared by many features is built once. Passes with
	 * display off are left out of the returned list, but they are still cached and still take part
	 * in fade propagation, so the list may be empty yet non-null.
	 */
	public List<LineStyle> getLineStyles(LinearFeatureProperties props){
		List<LineStyle> styles = linearStyleMap.get(props);
		
		if (styles == null){
			StyleProperties p = mergeMatchingLinearProperties(props, linearSelectorChain);
			ArrayList<StyleProperties> multiPropList = generateMultiPassProperties(p);
			boolean fade = false;
			LineStyle fadeStyle = null;
			LineStyle style;
			
			if (multiPropList == null){
				return null;
			}
			
			styles = new ArrayList<LineStyle>();
			
			for (StyleProperties multiProps : multiPropList){
				// A pass that was already built keeps the fade range it got when first created; it
				// is not recopied from this feature's fading pass.
				style = linePropertiesMap.get(multiProps);

				if (style != null){
					if (style.getDisplay()){
						styles.add(style);
					}
					// fadeStyle keeps advancing until a pass fades, so the first fading pass
					// becomes the source for all later passes.
					if (!fade){
						fade = style.shouldFade();
						fadeStyle = style;
					}
				} else {
					style = new LineStyle(multiProps);
					
					if (style.isTextured()){
						style.setTexture(textureMap.get(style.getTextureName()));
					}
										
					// Once an earlier pass fades, new later passes copy its fade range from that
					// fading pass so case and center fade together.
					if (fade){
						// The fading pass is used whether or not it is displayed.
						style.setFadeStart(fadeStyle.getFadeStart());
						style.setFadeEnd(fadeStyle.getFadeEnd());
					} else {
						fade = style.shouldFade();
						fadeStyle = style;
					}
					
					// Cached after the fade range is copied, so other features that reuse this
					// pass get the copied range.
					linePropertiesMap.put(multiProps, style);
					
					if (style.getDisplay()){
						styles.add(style);
					}
				}
			}
			
			List<LineStyle> replacedStyles = linearStyleMap.putIfAbsent(props, styles);
			if (replacedStyles != null){
				styles = replacedStyles;
			}
		}
		
		return styles;
	}

	/**
	 * Walks labelSelectorChain, the same tree used for point labels, but tests children with
	 * matchLinearLabelProperties. Label rules keyed on lClass or adminLevel therefore match only
	 * here.
	 */
	public LabelStyle getLinearLabelStyle(LinearLabelFeatureProperties props){
		LabelStyle style = linearLabelStyleMap.get(props);
		
		if (style == null){
			StyleProperties p = mergeMatchingLinearLabelProperties(props, labelSelectorChain);
			
			if (p.isEmpty()){
				return null;
			}
			
			style = labelPropertiesMap.get(p);
			
			if (style != null){
				LabelStyle replacedStyle = linearLabelStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			} else {
				style = new LabelStyle(p);
				labelPropertiesMap.put(p, style);
				LabelStyle replacedStyle = linearLabelStyleMap.putIfAbsent(props,style);
				if (replacedStyle != null){
					style = replacedStyle;
				}
			}
		}
		
		return style;		
	}
	
	/**
	 * Returns the live map rather than a copy, so entries added through it are seen by later style
	 * builds.
	 */
	public Map<String, TextureLoader.LoadedTexture> getTextureMap(){
		return textureMap;
	}
	
	/**
	 * Keeps the given map itself, not a copy.
	 */
	public void setBackgroundColors(NavigableMap<Integer, Color4> colors){
		backgroundColors = colors;
	}
	
	public void setContrastOverride(float multiplier){
		contrastOverride = multiplier;
	}
	
	/**
	 * Replaces the lookup map; styles already cached keep the texture they were given.
	 */
	public void setTextureMap(Map<String, TextureLoader.LoadedTexture> textures){
		textureMap = textures;
	}
	
	/**
	 * Adds a placeholder LoadedTexture for each name not yet present and leaves existing entries
	 * alone, so later style builds find a non-null entry for these names.
	 */
	public void setupTextureList(List<String> textureRefs){
		for (String ref : textureRefs){
			if(!textureMap.containsKey(ref)){
				textureMap.put(ref,new TextureLoader.LoadedTexture());
			}
		}
	}
}

package com.solviren.android.maps;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.geometry.StyleBoundsPolygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

/**
 * Represents a custom MapStyle that defines a url to use as a map style and a list of polygons on the earth within
 * which the URL will be used as the map style.
 */
public class MapStyle {

	private static final String DEFAULT_LOGGING_KEY = "custom-map-style";

	private String mEverywhereElseUrl;
	private List<MapStyleDirective> mMapStyleDirectives;
	private String mLoggingKey;

	/**
     * The URL used everywhere else.
	 *
     * @return
	 */
	public String getEverywhereElseUrl() {
		return mEverywhereElseUrl;
	}

	/**
     * The unique key that should be used whenever logging events related to this MapStyle
	 *
     * @return
	 */
	public String getLoggingKey() {
		return mLoggingKey;
	}

	/**
     * The list of directives that define where in the world what url is used.  Sorted by priority.
     * When resolving the urls to be used, higher priority directives take precedence over lower priority directives and
     * every directive takes precedence over the "everywhere else" url.
	 *
     * @return a list, possibly empty, of all the directives. You will always want to check {@code geMapStyleDirectives().isEmpty() == false}
     * before using geMapStyleDirectives() to do anything interesting.
	 */
	public List<MapStyleDirective> getMapStyleDirectives() {
		return mMapStyleDirectives;
	}

	/**
	 * Directives are copied out of the builder and wrapped read-only, so later builder calls or
	 * edits to the returned list cannot change a built MapStyle.
	 */
	private MapStyle(Builder builder) {
		mEverywhereElseUrl = builder.mEverywhereElseUrl;
		mMapStyleDirectives = new UnmodifiableList<MapStyleDirective>(new ArrayList<MapStyleDirective>(builder.mMapStyleDirectives));
		mLoggingKey = builder.mLoggingKey;
	}

	/**
	 * Builder class, allowing for easy of creation of MapStyle instances, given many required inputs.
	 */
	public static class Builder {
		/**
		 * A LinkedList makes the repeated inserts at the head cheap; the order of this list is the
		 * priority order handed to MapStyle.
		 */
		private List<MapStyleDirective> mMapStyleDirectives = new LinkedList<MapStyleDirective>();
		/**
		 * Stays at the default key, since this builder has no method that changes it.
		 */
		private String mLoggingKey = DEFAULT_LOGGING_KEY;
		private String mEverywhereElseUrl;

		/**
         * Use this style url by default when no overridden values are specified.
		 *
		 * @param everywhereElseUrl
		 */
		public Builder(String everywhereElseUrl) {
			// The fallback URL is required and must not be blank, so every built MapStyle has a
			// URL for areas no directive covers.
			ParamUtil.validateParamNotBlank(everywhereElseUrl);
			mEverywhereElseUrl = everywhereElseUrl;
		}

		public MapStyle build() {
			return new MapStyle(this);
		}

		/**
         * Adds a directive to this builder that will take precedence over any other added directives and the "everywhereElse" style url.
         * The highest priority directives will be the ones added last. <em>Don't add directives that overlap</em> because then one
         * directive will have no effect in the world.
		 *
		 * @param mapStyleDirective
		 * @return this
		 */
		public Builder withSpecificDirective(MapStyleDirective mapStyleDirective) {
			ParamUtil.validateParamNotNull("cannot add null MapStyleDirective", mapStyleDirective);
			// Inserting at index 0 keeps the list in priority order, highest first: adding A then
			// B yields [B, A], so the last directive added wins.
			this.mMapStyleDirectives.add(0, mapStyleDirective);
			return this;
		}
	}

	/**
     * Represents a specific style url and the polygons that, in combination but not acting as a union, define the
     * region for which this directive will be applied.  This class is immutable.
	 */
	public static class MapStyleDirective {
		private String mStyleUrl;
		private List<StyleBoundsPolygon> mStyleBoundsPolygons;

		/**
         * At least one StyleBoundsPolygon must be specified for there to be any region to apply this url as a map style.
		 *
		 * @param styleUrl
		 * @param styleBoundsPolygon
		 * @param styleBoundsPolygons
		 */
		public MapStyleDirective(String styleUrl, StyleBoundsPolygon styleBoundsPolygon, StyleBoundsPolygon... styleBoundsPolygons) {
			ParamUtil.validateParamNotBlank(styleUrl);
			ParamUtil.validateParamNotNull("at least one styleBoundsPolygon required", styleBoundsPolygon);
			mStyleUrl = styleUrl;

			// One capacity slot for the required polygon plus one for each varargs polygon, e.g. 1
			// + 2 = 3.
			int expectedList = 1 + styleBoundsPolygons.length;
			List<StyleBoundsPolygon> tempStyleBoundsPolygons = new ArrayList<StyleBoundsPolygon>(expectedList);
			tempStyleBoundsPolygons.add(styleBoundsPolygon);
			tempStyleBoundsPolygons.addAll(Arrays.asList(styleBoundsPolygons));
			// The list is wrapped read-only and nothing else holds it, which keeps the directive
			// immutable.
			mStyleBoundsPolygons = Collections.unmodifiableList(tempStyleBoundsPolygons);
		}

		/**
		 * @param styleUrl
		 * @param styleBoundsPolygons a non-empty collection of StyleBoundsPolygons
		 */
		public MapStyleDirective(String styleUrl, List<StyleBoundsPolygon> styleBoundsPolygons) {
			ParamUtil.validateParamNotBlank(styleUrl);
			// An empty list is rejected here; a null list throws when isEmpty is called, before
			// the validation runs.
			ParamUtil.validateParamTrue("at least one styleBoundsPolygon required", styleBoundsPolygons.isEmpty() == false);
			mStyleUrl = styleUrl;

			// A defensive copy, so later changes to the caller's list do not alter this directive.
			mStyleBoundsPolygons = Collections.unmodifiableList(new ArrayList<StyleBoundsPolygon>(styleBoundsPolygons));
		}

		public List<StyleBoundsPolygon> getStyleBoundsPolygons() {
			return mStyleBoundsPolygons;
		}

		public String getStyleUrl() {
			return mStyleUrl;
		}
	}
}

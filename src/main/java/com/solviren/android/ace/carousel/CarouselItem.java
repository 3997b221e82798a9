/*
 * Holds one carousel entry: its lookup key, labels, icons, search options, a date window, a
 * details page, and lists of tracking URLs for carousel and details-page events. Each add method
 * creates its list on first use, so a list stays null until something is added. getByEvent picks
 * one of four impression lists by event name. hasActiveDetails reports whether a details page
 * exists and is in date.
 */
package com.solviren.android.ace.carousel;

import java.util.ArrayList;
import java.util.List;

public class CarouselItem
{
	private static final String LOG_TAG = "ace.carouseitem";
	
	/**
	 * Lookups in CarouselConfiguration compare keys with equals, so the first item with a given
	 * key hides later duplicates.
	 */
	public String key;

	public String carouselLabel;
	public String statusLabel;
	
	public Icon carouselIcon;
	public Icon babyIcon;
	public Icon papaIcon;
	
	public String searchTerm;
	public boolean useCustomUrlForWebsite;

    // Carousel item lifecycle metrics
	public List<String> trackCarouselImpression;
	public List<String> trackCarouselSelect;
	
	// Details Page metrics
	public List<String> trackPOIImpression;
	public List<String> trackPOISelect;
	public List<String> trackPOIGo;
	public List<String> trackPOIDetails;
	public List<String> trackPhone;
	public List<String> trackWebsite;
	public List<String> trackDetailsMap;
	public List<String> trackDetailsDirectionsGo;
	public List<String> trackDetailsDirectionsAdd;
	public List<String> trackDetailsImpressionAdd;
	public List<String> trackDetailsImpressionGo;
    public List<String> trackDetailsCustomButton;

	// Ad Details
	public String adPlacement;
	
	// Details Page
	public MerchantDetailsPage detailsPage;

	// Dates
	public String startDate;
	/**
	 * CarouselConfiguration reads both dates as MM/dd/yyyy, and either may be null; a missing one
	 * defaults to one day from the current time on that side.
	 */
	public String endDate;

	public int id;

	public boolean branded = false;
	public boolean geomerchant = false;
	/**
	 * Selection state starts false and changes only through setSelected.
	 */
	private boolean isSelected = false;
	
	public boolean showAll = false;

	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * Every add method below follows this lazy pattern: duplicates are kept in order, and the url
	 * is stored as given.
	 */
	public void addTrackCarouselImpression(String url) {
		if (trackCarouselImpression == null) trackCarouselImpression = new ArrayList<String>();
		trackCarouselImpression.add(url);
	}
	
	public void addTrackCarouselSelect(String url) {
		if (trackCarouselSelect == null) trackCarouselSelect = new ArrayList<String>();
		trackCarouselSelect.add(url);
	}
	
	public void addTrackPOIImpression(String url) {
		if (trackPOIImpression == null) trackPOIImpression = new ArrayList<String>();
		trackPOIImpression.add(url);
	}
	
	public void addTrackPOISelect(String url) {
		if (trackPOISelect == null) trackPOISelect = new ArrayList<String>();
		trackPOISelect.add(url);
	}
	
	public void addTrackPOIGo(String url) {
		if (trackPOIGo == null) trackPOIGo = new ArrayList<String>();
		trackPOIGo.add(url);
	}
	
	public void addTrackPOIDetails(String url) {
		if (trackPOIDetails == null) trackPOIDetails = new ArrayList<String>();
		trackPOIDetails.add(url);
	}
	
	public void addTrackPhone(String url) {
		if (trackPhone == null) trackPhone = new ArrayList<String>();
		trackPhone.add(url);
	}
	
	public void addTrackWebsite(String url) {
		if (trackWebsite == null) trackWebsite = new ArrayList<String>();
		trackWebsite.add(url);
	}

	public void addTrackDetailsMap(String url) {
		if (trackDetailsMap == null) trackDetailsMap = new ArrayList<String>();
		trackDetailsMap.add(url);
	}

	public void addTrackDetailsDirectionsGo(String url) {
		if (trackDetailsDirectionsGo == null) trackDetailsDirectionsGo = new ArrayList<String>();
		trackDetailsDirectionsGo.add(url);
	}

	public void addTrackDetailsDirectionsAdd(String url) {
		if (trackDetailsDirectionsAdd == null) trackDetailsDirectionsAdd = new ArrayList<String>();
		trackDetailsDirectionsAdd.add(url);
	}

	public void addTrackDetailsImpressionAdd(String url) {
		if (trackDetailsImpressionAdd == null) trackDetailsImpressionAdd = new ArrayList<String>();
		trackDetailsImpressionAdd.add(url);
	}

	public void addTrackDetailsImpressionGo(String url) {
		if (trackDetailsImpressionGo == null) trackDetailsImpressionGo = new ArrayList<String>();
		trackDetailsImpressionGo.add(url);
	}

    public void addTrackDetailsCustomButton(String url) {
        if (trackDetailsCustomButton == null) trackDetailsCustomButton = new ArrayList<String>();
        trackDetailsCustomButton.add(url);
    }

	/**
	 * Only four event names map to lists; any other name, or an event whose list was never added
	 * to, gives null, so callers must check.
	 */
	public List<String> getByEvent(String name) {
		List<String> eventSet = null;
		
		if ("carouselImpression".equals(name)) {
			eventSet = trackCarouselImpression;
		} else if ("poiImpression".equals(name)) {
			eventSet = trackPOIImpression;
		} else if ("detailsImpressionAdd".equals(name)) {
			eventSet = trackDetailsImpressionAdd;			
		} else if ("detailsImpressionGo".equals(name)) {
			eventSet = trackDetailsImpressionGo;
		}

		return eventSet;
	}

	public void setSelected(boolean selected)
	{
		this.isSelected = selected;
	}
	
	public boolean isSelected() {
		return isSelected;
	}
	
	/**
	 * False when there is no details page; otherwise the page's own date check decides.
	 */
	public boolean hasActiveDetails() {
		return (detailsPage == null) ? false : detailsPage.isDateValid();
	}

}

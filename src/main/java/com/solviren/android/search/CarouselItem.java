/*
 * Holds one carousel entry's key, category id, several labels, selection and display flags, and
 * icon references in two sets of three screen densities. Every field is public, so the getters and
 * setters are only one way to reach state that code can also write directly.
 */
package com.solviren.android.search;

public class CarouselItem
{
	public String key;
	public String categoryId;
	public String label;
	public String customizeLabel;
	public String statusLabel;
	/**
	 * Neither id nor showAll has a getter or setter here, so other code reaches them only through
	 * the fields.
	 */
	public int id;
	public boolean isSelected = false;
	public boolean showAll = false;
	/**
	 * Left without an initializer, inCarousel starts false, like the two flags above it.
	 */
	public boolean inCarousel;
	public String iconLdpi;
	public String iconMdpi;
	public String iconHdpi;
	/**
	 * A second set of icons, kept apart from the plain icons, with the same ldpi, mdpi and hdpi
	 * split.
	 */
	public String poiIconLdpi;
	public String poiIconMdpi;
	public String poiIconHdpi;
	
	public String getKey()
	{
		return key;
	}
	
	public void setKey(String key)
	{
		this.key = key;
	}
	
	public String getCategoryId()
	{
		return categoryId;
	}
	
	public void setCategoryId(String categoryId)
	{
		this.categoryId = categoryId;
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public void setLabel(String label)
	{
		this.label = label;
	}
	
	public String getCustomizeLabel()
	{
		return customizeLabel;
	}
	
	public void setCustomizeLabel(String customizeLabel)
	{
		this.customizeLabel = customizeLabel;
	}
	
	public String getStatusLabel()
	{
		return statusLabel;
	}
	
	public void setStatusLabel(String statusLabel)
	{
		this.statusLabel = statusLabel;
	}
	
	public boolean isInCarousel() {
		return inCarousel;
	}

	public void setInCarousel(boolean inCarousel) {
		this.inCarousel = inCarousel;
	}

	public String getIconLdpi() {
		return iconLdpi;
	}

	public void setIconLdpi(String iconLdpi) {
		this.iconLdpi = iconLdpi;
	}

	public String getIconMdpi() {
		return iconMdpi;
	}

	public void setIconMdpi(String iconMdpi) {
		this.iconMdpi = iconMdpi;
	}

	public String getIconHdpi() {
		return iconHdpi;
	}

	public void setIconHdpi(String iconHdpi) {
		this.iconHdpi = iconHdpi;
	}

	public String getPoiIconLdpi() {
		return poiIconLdpi;
	}

	public void setPoiIconLdpi(String poiIconLdpi) {
		this.poiIconLdpi = poiIconLdpi;
	}

	public String getPoiIconMdpi() {
		return poiIconMdpi;
	}

	public void setPoiIconMdpi(String poiIconMdpi) {
		this.poiIconMdpi = poiIconMdpi;
	}

	public String getPoiIconHdpi() {
		return poiIconHdpi;
	}

	public void setPoiIconHdpi(String poiIconHdpi) {
		this.poiIconHdpi = poiIconHdpi;
	}

	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * The parameter shadows the field of the same name, so the this. prefix is what makes the
	 * assignment reach the object.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}

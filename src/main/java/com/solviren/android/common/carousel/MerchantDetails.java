package com.solviren.android.common.carousel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class is a POJO that encapsulates data returned from the Carousel service
 * about possible Merchants related to the brand
 *
 * This class is part of a tightly coupled group of classes and should be accessed as javabean only
 */
public class MerchantDetails {
	/**
	 * One day in milliseconds, used to widen a missing bound so it never limits the check.
	 */
	private static final long MILLIS_IN_DAY = 24L * 60L * 60L * 1000L;

	private static final String DATE_FORMAT = "MM/dd/yyyy";

	private String mStartDate;

	private String mEndDate;

	private String mImageUrl;

	private String mTrackerUrl;

	private String mTemplateId;

	/**
	 * Returns the date when merchandise offerings from this merchant end.
	 */
	public String getEndDate() {
		return mEndDate;
	}

	/**
	 * Returns the URL of a drawable image representing or promoting the merchandise from this merchant.
	 * The drawable should not be considered a valid map icon.
	 */
	public String getImageUrl() {
		return mImageUrl;
	}

	/**
	 * Returns the date when merchandise offerings from this merchant start.
	 */
	public String getStartDate() {
		return mStartDate;
	}

	/**
	 * The id of the template that should be used with this data.
	 * @return The template ID - null if not supplied
	 */
	public String getTemplateId() {
		return mTemplateId;
	}

	/**
	 * Returns a URL that when accessed causes a tracker to be updated for some purpose.
	 */
	public String getTrackerUrl() {
		return mTrackerUrl;
	}

	/**
	 * Returns true if this {@link MerchantDetails} has a start-date before now and an end-date
	 * after now.
	 */
	public boolean isDateValid() {
		// A new formatter is built on every call, since SimpleDateFormat is not safe to share
		// across threads. Locale.ROOT keeps digit parsing independent of the device locale.
		final SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.ROOT);
		Date now = new Date();

		// Default values indicates "open" bounds
		Date start = new Date(now.getTime() - MILLIS_IN_DAY);
		// With no dates set, start is now minus a day and end is now plus a day, so the check
		// passes.
		Date end = new Date(now.getTime() + MILLIS_IN_DAY);
		try {
			if (getStartDate() != null) {
				// A date string like "03/15/2020" parses to midnight at the start of that day in
				// the default time zone, so an end date excludes that whole day.
				start = formatter.parse(getStartDate());
			}
			if (getEndDate() != null) {
				end = formatter.parse(getEndDate());
			}
		} catch (ParseException e) {
		}

		// Both comparisons are strict, so a time equal to either bound counts as invalid.
		return now.getTime() > start.getTime() && now.getTime() < end.getTime();
	}

	public void setEndDate(String endDate) {
		mEndDate = endDate;
	}

	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	public void setStartDate(String startDate) {
		mStartDate = startDate;
	}

	public void setTemplateId(String templateId) {
		mTemplateId = templateId;
	}

	/**
	 * The setter name uses "URL" in capitals, unlike the getter, so bean-style lookups by name
	 * will not pair them.
	 */
	public void setTrackerURL(String trackerUrl) {
		mTrackerUrl = trackerUrl;
	}
}

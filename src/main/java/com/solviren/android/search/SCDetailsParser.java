/*
 * Builds one Address from a streamed JSON details response by reacting to the start-object,
 * end-object, start-array, end-array and field callbacks of AbstractJsonParser. Nesting is tracked
 * with objectStack and arrayStack, and most decisions depend on which array is innermost and
 * whether "mapquest" or "citySearch" is an open object. Elements of the "sources", "categories"
 * and "reviews" arrays are created when their object opens, filled by field callbacks, appended to
 * a list when the object closes, and attached to addr.data when the array ends. preprocess must
 * run first because it creates the Address everything writes into, and postprocess turns the
 * collected microdegree coordinates into a GeoPoint.
 */
package com.solviren.android.search;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.AddressDataCategory;
import com.solviren.android.model.AddressDataSource;
import com.solviren.android.model.Review;
import com.solviren.android.common.util.GeoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 * Holds per-parse state in instance fields, so one instance should handle one response at a time;
 * getResult reads the Address left by the last parse.
 */
public class SCDetailsParser extends AbstractJsonParser {
	
	// LOG_TAG
	private static final String LOG_TAG = "mq.android.details";
	
	// parse flags
	private boolean mapquestHandled;
	/**
	 * Each flag is set when the object of that name closes; once both are set, handleEndObject
	 * returns false to ask for parsing to stop.
	 */
	private boolean citysearchHandled;
	
	// objects and arrays we want to skip
	private static final List<String> SKIP_ARRAYS = Arrays.asList("codes");
	/**
	 * Objects and arrays with these names are consumed with skipChildren and never pushed, so
	 * their fields never reach handleFieldParsing's stack checks.
	 */
	private static final List<String> SKIP_OBJECTS = Arrays.asList("option");
	
	// field names for arrays and objects we care about
	private static final String OBJECT_MQ_CATEGORIES = "categories";
	
	// field names for intermediate parsing stuff
	private static final String OBJECT_CATEGORIES = "categories";
	private static final String OBJECT_SOURCES = "sources";
	private static final String OBJECT_CUSTOMER_CONTENTS = "customerContents";
	
	// field names for the categories objects
	private static final String FIELD_CATEGORIES_NAME = "name";
	private static final String FIELD_CATEGORIES_PARENT = "parent";
	private static final String FIELD_CATEGORIES_GROUP = "group";
	
	// field names for SC reviews
	private static final String FIELD_REVIEWS = "reviews";
	/**
	 * Singular "review" is a plain text field stored as the editorial review; it is unrelated to
	 * the "reviews" array of Review objects.
	 */
	private static final String FIELD_REVIEW = "review";
	private static final String FIELD_REVIEWS_AUTHOR = "author";
	private static final String FIELD_REVIEWS_CONS = "cons";
	private static final String FIELD_REVIEWS_DATE = "date";
	private static final String FIELD_REVIEWS_PROS = "pros";
	private static final String FIELD_REVIEWS_RATING = "rating";
	private static final String FIELD_REVIEWS_TEXT = "text";
	private static final String FIELD_REVIEWS_TITLE = "title";
	private static final String FIELD_REVIEWS_URL = "url";
	private static final String FIELD_REVIEWS_ATTRIBUTION_TEXT = "attributionText";

    // field names for SC customer content fields
    private static final String FIELD_CUSTOMER_MESSAGE = "customerMessage";
    /**
     * Shares its JSON name with the review attribution field; handleFieldParsing tells them apart
     * by whether "reviews" or "customerContents" is the innermost array.
     */
    private static final String FIELD_CUSTOMER_MESSAGE_ATTRIBUTION = "attributionText";
	
	// field names for the sources objects
	private static final String FIELD_SOURCES_ID = "id";
	private static final String FIELD_SOURCES_VENDOR= "vendor";
	
	// field names for parsing
	private static final String FIELD_LAT = "Lat";
	private static final String FIELD_LNG = "Lng";
	private static final String FIELD_STREET = "Street";
	private static final String FIELD_ADMIN_AREA3 = "AdminArea3";
	private static final String FIELD_ADMIN_AREA5 = "AdminArea5";
	private static final String FIELD_ADMIN_AREA1 = "AdminArea1";
	private static final String FIELD_POSTAL_CODE = "PostalCode";
	private static final String FIELD_NAME = "name";
	private static final String FIELD_PHONE = "phone";
	private static final String FIELD_ID = "id";
	private static final String FIELD_DISTANCE = "distance";
	private static final String FIELD_WEBSITE = "website";
	private static final String FIELD_RESULT_CODE = "ResultCode";
	private static final String FIELD_SCORE = "score";
	private static final String FIELD_AVERAGE_RATING = "averageRating";
	private static final String FIELD_RESERVATION_URL = "reservationUrl";
	private static final String FIELD_NUMBER_OF_RATINGS = "numberOfRatings";
	private static final String FIELD_BUSINESS_HOURS = "business_hours";
    private static final String FIELD_COMSCORE_ID = "csId";
    private static final String FIELD_COMSCORE_REFERENCE_ID = "referenceId";
    private static final String FIELD_TEASER = "teaser";
    private static final String FIELD_BULLET = "bullet";

    //data frags
	private ArrayList<AddressDataCategory> dataCategories = null;
	private AddressDataCategory dataCategory = null;
	private ArrayList<AddressDataSource> dataSources = null;
	private AddressDataSource dataSource = null;
	private ArrayList<Review> reviews = null;
	private Review review = null;
	
	// coordinates in microdegrees, turned into a GeoPoint in postprocess()
	private int latitudeE6 = 0;
	private int longitudeE6 = 0;

    @Override
	public void preprocess() {
		// Forces debug logging off for every parse, so the DEBUG_FLAG log lines are silent unless
		// this is changed.
		DEBUG_FLAG = false;
		// A fresh Address per parse means an Address returned earlier by getResult is not written
		// to by later parses.
		resetAddress();
		mapquestHandled = false;
		citysearchHandled = false;
		// Clearing the lists makes handleEndObject start new lists instead of appending to the
		// previous parse's elements.
		dataSources = null;
		dataCategories = null;
		reviews = null;
	}
	
	@Override
	public void postprocess() {
		// Uses whatever coordinates were last seen during the parse; the last Lat and Lng in the
		// document win.
		addr.geoPoint = new GeoPoint(latitudeE6, longitudeE6); 
		return;
	}
	
	
	// Destination Object
	private void resetAddress() {
		// Creating data up front lets handleFieldParsing assign addr.data fields without null
		// checks.
		addr = new Address();
		addr.data = new AddressData();
	}
    private Address addr;
	
	@Override
	protected boolean handleStartObject(String fieldName, JsonParser jp) {

		if (DEBUG_FLAG) Log.d(LOG_TAG, "Start object: "+fieldName);
		
		// Skip or push failures are only logged; the element checks below still run against the
		// stacks as they stand.
		try {
			if (SKIP_OBJECTS.contains(fieldName)) {
				// skip nodes of types specified above
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Skipping object: "+fieldName);
				jp.skipChildren();
			} else {
				// put this node on the object stack
				objectStack.push(fieldName);
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleStartObject: "+ex.getMessage());
		}
		// Runs after the push, so any object opened while "sources" is the innermost array inside
		// "mapquest" starts a new source, including objects nested within a source element.
		if (!arrayStack.isEmpty() && 
                OBJECT_SOURCES.equals(arrayStack.peek()) && 
                objectStack.contains("mapquest")) {
			dataSource = new AddressDataSource();
            if (DEBUG_FLAG) Log.d(LOG_TAG, "START OBJECT W SOURCES.");
		}
		if (!arrayStack.isEmpty() && 
                OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                objectStack.contains("citySearch")) {
			dataCategory = new AddressDataCategory();
            if (DEBUG_FLAG) Log.d(LOG_TAG, "START OBJECT W CATEGORIES.");
		}
		if (!arrayStack.isEmpty() && 
                FIELD_REVIEWS.equals(arrayStack.peek()) && 
                objectStack.contains("citySearch")) {
			review = new Review();
            if (DEBUG_FLAG) Log.d(LOG_TAG, "START OBJECT W REVIEWS.");
		}
		
		return true;
	}

	@Override
	protected boolean handleEndObject(String fieldName, JsonParser jp) {
        boolean keepParsing = true;
        if (DEBUG_FLAG) Log.d(LOG_TAG, "End Object: "+fieldName);
		// Popping first means the contains checks below see only the enclosing objects, not the
		// one that is closing; the popped name is not used.
		String s = objectStack.pop();
		
		// end the mapquest node
		if ("mapquest".equalsIgnoreCase(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "End mapquest node");
			mapquestHandled = true;
		}
		
		if ("citySearch".equalsIgnoreCase(fieldName)) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "End citySearch node");
			citysearchHandled = true;
		}
		
		// check if we're done handling MQ & SC, stop parsing if so
		if (mapquestHandled && citysearchHandled) {
			if (DEBUG_FLAG) Log.d(LOG_TAG, "mapquest & citysearch handled, stopping parse.");
			keepParsing = false;
		} else {
		
			// handle end of objects by creating set our categories, etc.
			if (!arrayStack.isEmpty() && 
                    OBJECT_SOURCES.equals(arrayStack.peek()) && 
                    objectStack.contains("mapquest")) {
				if (dataSources == null) {
					dataSources = new ArrayList<AddressDataSource>();
				}
				dataSources.add(dataSource);
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END OBJECT W SOURCE. SIZE: "+dataSources.size());
			}
			if (!arrayStack.isEmpty() && 
                    OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch")) {
				if (dataCategories == null) {
					dataCategories = new ArrayList<AddressDataCategory>();
				}
				dataCategories.add(dataCategory);
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END OBJECT W CATEGORIES. SIZE: "+dataCategories.size());
			}
			if (!arrayStack.isEmpty() && 
                    FIELD_REVIEWS.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch")) {
				if (reviews == null) {
					reviews = new ArrayList<Review>();
				}
				reviews.add(review);
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END OBJECT W REVIEWS SIZE: "+reviews.size());
			}			
		}
		
		return keepParsing;
	}

	@Override
	protected boolean handleStartArray(String fieldName, JsonParser jp) {
        if (DEBUG_FLAG) Log.d(LOG_TAG, "Start array");
        try {
			if (SKIP_ARRAYS.contains(fieldName)) {
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Skipping array: "+fieldName);
				jp.skipChildren();
			} else {
				arrayStack.push(fieldName);
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleStartArray: "+ex.getMessage());
		}
		
		return true;
	}

	@Override
	protected boolean handleEndArray(String fieldName, JsonParser jp) {
		// The checks run before the pop, so peek still returns the array that is ending; a null
		// list leaves the matching addr.data field as AddressData initialised it.
		if (!arrayStack.isEmpty() && 
                OBJECT_SOURCES.equals(arrayStack.peek()) && 
                objectStack.contains("mapquest")) {
            if (dataSources != null) {
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END ARRAY W SOURCES.");
                addr.data.dataSources = dataSources;
            }
		}
		if (!arrayStack.isEmpty() && 
                OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                objectStack.contains("citySearch")) {
            if (dataCategories != null) {
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END ARRAY W CATEGORIES.");
                addr.data.dataCategories = dataCategories;
            }
		}
		if (!arrayStack.isEmpty() && 
                FIELD_REVIEWS.equals(arrayStack.peek()) && 
                objectStack.contains("citySearch")) {
            if (reviews != null) {
                if (DEBUG_FLAG) Log.d(LOG_TAG, "END ARRAY W REVIEWS.");
                addr.data.reviews = reviews;
            }
		}
		// Guarded because the stack may be empty, for example when no array was pushed.
		if (!arrayStack.isEmpty()) {
			String currentArray = arrayStack.pop();
            if (DEBUG_FLAG) Log.d(LOG_TAG, "Ending array: "+currentArray);
		}
		
		return true;
	}

	@Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {
		try {
			// A separate if rather than part of the chain below: review fields such as "rating"
			// also run through the chain, match none of its names and fall through to the debug
			// log.
			if (!arrayStack.isEmpty() && 
                    FIELD_REVIEWS.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch")) {
				if (FIELD_REVIEWS_AUTHOR.equals(fieldName)) {
					review.author = jp.getText();
				} else if (FIELD_REVIEWS_DATE.equals(fieldName)) {
					review.date = jp.getText();
				} else if (FIELD_REVIEWS_PROS.equals(fieldName)) {
					review.pros = jp.getText();
				} else if (FIELD_REVIEWS_CONS.equals(fieldName)) {
					review.cons = jp.getText();
				}  else if (FIELD_REVIEWS_RATING.equals(fieldName)) {
					review.rating = jp.getText();
				}  else if (FIELD_REVIEWS_TEXT.equals(fieldName)) {
					review.text = jp.getText();
				}  else if (FIELD_REVIEWS_TITLE.equals(fieldName)) {
					review.title = jp.getText();
				}  else if (FIELD_REVIEWS_URL.equals(fieldName)) {
					review.url = jp.getText();
				} else if (FIELD_REVIEWS_ATTRIBUTION_TEXT.equals(fieldName)) {
					review.attributionText = jp.getText();
				}
			} 
			// While inside a source element, every field ends here, so a source "id" never reaches
			// addr.data.id.
			if (!arrayStack.isEmpty() && 
                    OBJECT_SOURCES.equals(arrayStack.peek()) && 
                    objectStack.contains("mapquest")) {
				if (FIELD_SOURCES_ID.equals(fieldName)) {
					dataSource.id = jp.getText();
				} else if (FIELD_SOURCES_VENDOR.equals(fieldName)) {
					dataSource.vendor = jp.getText();
				}
			}									// check if current node
			  else if (FIELD_LAT.equals(fieldName)) {			// is "Lat"
                // Lat and Lng are matched at any depth outside source elements, so a later pair
                // overwrites an earlier one.
                latitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
                if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lat: "+GeoUtil.from1E6(latitudeE6));
            } else if (FIELD_LNG.equals(fieldName)) {		// check if current
				// node is "Lng"
				longitudeE6 = GeoUtil.to1E6(jp.getDoubleValue());
                if (DEBUG_FLAG) Log.d(LOG_TAG, "Found lng: "+GeoUtil.from1E6(longitudeE6));
			} else if (FIELD_STREET.equals(fieldName)) {	// check if current
				// node is
				// "Street"
				addr.street = jp.getText();
			} else if (FIELD_ADMIN_AREA3.equals(fieldName)) { 	// check if current
				// node is "AdminArea3"
				addr.region = jp.getText();
			} else if (FIELD_ADMIN_AREA5.equals(fieldName)) { 	// check if current
				// node is "AdminArea5"
				addr.locality = jp.getText();
			} else if (FIELD_ADMIN_AREA1.equals(fieldName)) { 	// check if current
				// node is "AdminArea1"
				addr.country = jp.getText();
			} else if (FIELD_RESULT_CODE.equals(fieldName)) {   // need to set our address quality
				addr.setGeoQuality(jp.getText());
			} else if (FIELD_POSTAL_CODE.equals(fieldName)) { 	// check if current
				// node is
				// "PostalCode"
				addr.postalCode = jp.getText();
			} else if (FIELD_ID.equals(fieldName)) {
					// Only an id whose innermost open object is "mapquest" sets the address id;
					// ids elsewhere are ignored.
					if ("mapquest".equals(objectStack.peek())) {
						addr.data.id = jp.getText();
					}
			} else if (FIELD_PHONE.equals(fieldName)) {
				addr.data.phone = jp.getText();
			} else if (FIELD_DISTANCE.equals(fieldName)) {
				// An empty distance leaves the default; a non-numeric one throws
				// NumberFormatException, which the catch below logs.
				String distance = jp.getText();
				if (distance != null && distance.length() > 0) {
                    addr.data.distance = Double.parseDouble(distance);
                }
			} else if (FIELD_WEBSITE.equals(fieldName)) {
                // rewrite the publisher query parameter
				addr.data.website = jp.getText().replace("publisher=mapquest","publisher=mapquest_mobile");
			} else if (FIELD_NAME.equals(fieldName)) {
				// Inside a citySearch category the name belongs to the category; outside any array
				// it is the place name; names inside other arrays are dropped.
				if (!arrayStack.isEmpty() && 
                        OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                        objectStack.contains("citySearch")) {
					dataCategory.name = jp.getText();
				} else if (arrayStack.isEmpty()) {
					addr.data.name = jp.getText();
				}
			} else if (FIELD_CATEGORIES_PARENT.equals(fieldName) && 
                    !arrayStack.isEmpty() && 
                    OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch")) {
				dataCategory.parent = jp.getText();
			} else if (FIELD_CATEGORIES_GROUP.equals(fieldName) && 
                    !arrayStack.isEmpty() && 
                    OBJECT_CATEGORIES.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch")) {
				dataCategory.group = jp.getText();
			} else if (FIELD_SCORE.equals(fieldName)) {
				// Unlike averageRating, score has no empty check, so an empty value throws, is
				// logged, and leaves score unchanged.
				addr.data.score = Double.parseDouble(jp.getText());
			} else if (FIELD_AVERAGE_RATING.equals(fieldName)) {
				String value = jp.getText();
				if(value != null && value.length() > 0) {
                    addr.data.averageRating = Double.parseDouble(jp.getText());
                }
			} else if (FIELD_RESERVATION_URL.equals(fieldName)) {
				addr.data.reservationUrl = jp.getText();
			} else if (FIELD_NUMBER_OF_RATINGS.equals(fieldName)) {
				String value = jp.getText();
				if(value != null && value.length() > 0) {
                    // Parsed as an int, so a value such as "12.0" throws NumberFormatException and
                    // leaves numberOfRatings unchanged.
                    addr.data.numberOfRatings = Integer.parseInt(jp.getText());
                }
			} else if (FIELD_BUSINESS_HOURS.equals(fieldName)) {
				addr.data.businessHours = jp.getText();
			} else if (FIELD_REVIEW.equals(fieldName)) {
				addr.data.editorialReview = jp.getText();
			} else if (!arrayStack.isEmpty() && 
                    OBJECT_CUSTOMER_CONTENTS.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch") && 
                    FIELD_CUSTOMER_MESSAGE.equals(fieldName)) {
				addr.data.customerMessage = jp.getText();
			} else if (!arrayStack.isEmpty() && 
                    OBJECT_CUSTOMER_CONTENTS.equals(arrayStack.peek()) && 
                    objectStack.contains("citySearch") && FIELD_CUSTOMER_MESSAGE_ATTRIBUTION.equals(fieldName)) {
                addr.data.customerMessageAttribution = jp.getText();
            } else if (FIELD_COMSCORE_ID.equals(fieldName)) {
				addr.data.comscoreId = jp.getText();
			} else if (FIELD_COMSCORE_REFERENCE_ID.equals(fieldName)) {
				addr.data.referenceId = jp.getText();
			} else if (FIELD_BULLET.equals(fieldName)) {
				// Each bullet field is appended in document order, so repeated bullets accumulate
				// rather than overwrite.
				addr.data.bullets.add(jp.getText());
			} else if (FIELD_TEASER.equals(fieldName)) {
				addr.data.teaser = jp.getText();
			} else {
				if (DEBUG_FLAG) Log.d(LOG_TAG, "Field parsing: "+fieldName);
			}									
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Parser error in handleFieldParsing for field "+
                    fieldName+": "+ex.getMessage());
            ex.printStackTrace();
		}
	}

	/**
	 * Returns the Address built since the last preprocess; the GeoPoint is set only after
	 * postprocess has run.
	 */
	public Address getResult() {
		return addr;
	}

}

/*
 * Reads a details JSON response into the Address given to the constructor. As the inherited parser
 * reports object starts and ends, array starts and ends, and scalar fields, each recognised field
 * is written into the address's AddressData. The array names on arrayStack tell the handlers where
 * they are. Inside a review array, each object becomes a Review, which is collected and copied to
 * the address when the array closes. Inside an offer array, objects are counted into the current
 * Offers. Opening-hours text is built across several field callbacks and stored on a weekday when
 * a day field arrives.
 */
package com.solviren.android.search;

import android.util.Log;

import com.solviren.android.json.AbstractJsonParser;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.model.AddressDataSource;
import com.solviren.android.model.Hours;
import com.solviren.android.model.Offers;
import com.solviren.android.model.Review;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.codehaus.jackson.JsonParser;

/**
 * DetailsParser takes the JsonParser from the input stream of the
 * HTTP Response, and parses out the details information we need for an Address object.
 * 
 * The Address passed in is filled in place, so data it already holds is kept
 * unless a parsed field overrides it.
 */
public class DetailsParser extends AbstractJsonParser
{
	private static final String FIELD_NAME = "name";
	private static final String FIELD_WEBSITE = "website";
	private static final String FIELD_PAYMENT = "payment_methods";
	private static final String FIELD_PHONE = "phone";
	private static final String FIELD_OVERVIEW = "businessoverview";
	private static final String FIELD_MEAL_PRICE = "restaurantmealprice";
	private static final String FIELD_RATING = "reviewOverallReviewRating";
	private static final String FIELD_NUM_RATINGS = "reviewTotalUserReviews";
	private static final String FIELD_SOURCE = "sourcevendor";
	private static final String FIELD_SOURCE_ID = "sourceid";
	private static final String FIELD_SOURCE_COMPOSITE = "sourcecomposite";
	private static final String FIELD_SOURCE_REF_ID = "reference_id";
	private static final String FIELD_REVIEWS = "reviews";
	private static final String FIELD_REVIEW = "review";
	private static final String FIELD_AUTHOR = "author";
	private static final String FIELD_TITLE = "title";
	private static final String FIELD_TEXT = "text";
	private static final String FIELD_CONS = "cons";
	private static final String FIELD_PROS = "pros";
	private static final String FIELD_HELPFULNESS = "helpfulCount";
	private static final String FIELD_HELPFULNESS_TOTAL_COUNT = "helpfulnessTotalCount";
	private static final String FIELD_DATE = "date";
	private static final String FIELD_URL = "url";
	private static final String FIELD_REVIEW_RATING = "rating";
	private static final String FIELD_ATTRIB_LOGO = "attributionLogo";
	private static final String FIELD_ATTRIB_TEXT = "attributionText";
	private static final String FIELD_IMAGE = "image";
	private static final String FIELD_CUSTOMER_MESSAGE = "customer_message";
	private static final String FIELD_EDITORIAL_REVIEW = "editorial_review";
	private static final String FIELD_EDITORIAL_REVIEW_ATTRIBUTION = "editorial_author";
	private static final String FIELD_EDITORIAL_REVIEW_ATTRIBUTION_TEXT = "attribution_text";
	private static final String FIELD_EDITORIAL_REVIEW_URL = "content";
	
	private static final String FIELD_IMAGE_URL = "image_url";
	private static final String FIELD_IMAGE_WIDTH = "width";
	private static final String FIELD_IMAGE_HEIGHT = "height";
	
	private static final String FIELD_OFFERS = "offers";
	private static final String FIELD_OFFER = "offer";
	private static final String FIELD_HOURS = "hours";
	private static final String FIELD_INTERVAL = "interval";
	private static final String FIELD_START = "start";
	private static final String FIELD_END = "end";
	private static final String FIELD_DAY = "day";
	
	private static final String FIELD_MERCH_ACTION_TEXT = "actionText";
	private static final String FIELD_MERCH_ACTION_URL = "actionURL";
	private static final String FIELD_MERCH_IMAGE_URL = "imageURL";
	
	private static final String FIELD_LATITUDE = "latitude";
	private static final String FIELD_LONGITUDE = "longitude";
	
	private static final String NEW_PUBLISHER_KEY_VALUE = "publisher=mapquest_mobile";
	private static final String OLD_PUBLISHER_KEY_VALUE = "(?i)publisher=mapquest";
	
	/**
	 * These keys may arrive as one object instead of an array. handleStartObject pushes such a
	 * name onto arrayStack, so the object is handled like a one-element array.
	 */
	private static final List<String> EXPLICIT_ARRAYS = Arrays.asList(new String[] {FIELD_IMAGE, FIELD_REVIEW, FIELD_OFFER});
	
	
	/**
	 * Reviews gathered so far. The list is never cleared, so each copy made in handleEndArray
	 * holds every review this parser has seen.
	 */
	private ArrayList<Review> reviews = null;
	/**
	 * The Review being filled. Field callbacks drop review keys while it is null.
	 */
	private Review review = null;
	private Offers offers;
	/**
	 * Hours text for the current interval. It is reset to empty at each interval object and stored
	 * on a weekday by setHours.
	 */
	private String hours;
	/**
	 * True while a one-element array opened for an EXPLICIT_ARRAYS name is waiting for its object
	 * to close.
	 */
	private boolean inSingleElementArray = false;
	private Address addr;
	private double lat;
	private double lng;
	
	/**
	 * Creates AddressData when the address has none, so every handler can write to addr.data
	 * without a null check. The addr argument itself must not be null.
	 */
	public DetailsParser(Address addr) {
		this.addr = addr;
		if (this.addr.data == null) {
			this.addr.data = new AddressData();
		}
	}

	@Override
	public void preprocess() {
		DEBUG_FLAG = false;
	}
	
	@Override
	public void postprocess() {
		// Does nothing unless both the attribution and its attribution text were parsed.
		if (addr.data == null || addr.data.editorialReviewAttribution == null || addr.data.editorialReviewAttributionText == null) {
			return;
		}
		
		// attr is long string w/ length l, text is substring of length n somewhere within attr
		// THEN chop text off end of attr, leaving everything before
		String attr = addr.data.editorialReviewAttribution;
		String text = addr.data.editorialReviewAttributionText;
		
		// Example: the attribution "From The Guide Read more" with text "Read more" ends with that
		// text, so the attribution becomes "From The Guide ".
		if (attr.endsWith(text)) {
			int index = attr.indexOf(text);
			addr.data.editorialReviewAttribution = attr.substring(0, index);
		}
	}
	
    @Override 
	protected boolean handleStartObject(String fieldName, JsonParser jp) {
        // The name is pushed only if it is not already on top of the stack. So a review object
        // directly inside a review array or pseudo-array pushes nothing more.
        if (EXPLICIT_ARRAYS.contains(fieldName) && (arrayStack.isEmpty() || !fieldName.equals(arrayStack.peek()))) {
            arrayStack.push(fieldName);
            inSingleElementArray = true;
        }

        // An interval object starts a fresh hours string. The Hours holder is created only once
        // and is then shared by all later intervals.
        if (FIELD_INTERVAL.equals(fieldName)) {
            if (addr.data.hours == null) {
                addr.data.hours = new Hours();
            }
            hours = "";
        }

        // Each offers object gets a new Offers, which handleEndObject stores on the address when
        // that object closes.
        if (FIELD_OFFERS.equals(fieldName)) {
            offers = new Offers();
        }

        // The innermost array name decides how an object is treated. Inside reviews, every object
        // start replaces review with a new, empty Review.
        if (!arrayStack.isEmpty()) {
            if (FIELD_REVIEW.equals(arrayStack.peek())) {
                review = new Review();
            } else if (FIELD_IMAGE.equals(arrayStack.peek())) {
                // image objects are not parsed
            } else if (FIELD_OFFER.equals(arrayStack.peek())) {
                // Unnamed objects inside the offer array are counted, one per array element, as is
                // an offer that arrives as a single object.
                if (fieldName == null || FIELD_OFFER.equals(fieldName)) {
                    offers.numberOfOffers++;
                }
            }
        }
		return true;
	}

    @Override
	protected boolean handleEndObject(String fieldName, JsonParser jp) {
		
		if (FIELD_OFFERS.equals(fieldName)) {
			addr.data.offers = offers;
		}

		if (!arrayStack.isEmpty()) {
			// Each object that closes while review is on top appends the current review, so
			// reviews keeps the order in which the reviews arrived.
			if (FIELD_REVIEW.equals(arrayStack.peek())) {
				if (review != null) {
					if (reviews == null) {
						reviews = new ArrayList<Review>();
					}
					reviews.add(review);
                    Log.d("mq.android.json", "review added");
				}
			} else if (FIELD_IMAGE.equals(arrayStack.peek())) {

			}
			
			// Closes the one-element array opened in handleStartObject so the review list is
			// stored. An unnamed object leaves the array open.
			if (inSingleElementArray && fieldName != null && fieldName.equals(arrayStack.peek())) {
				// A single object has no end-array event, so this calls handleEndArray itself to
				// store the reviews. It then pops the name that handleStartObject pushed.
				handleEndArray(fieldName, jp);
				arrayStack.pop();
				inSingleElementArray = false;
			}
		}
		
		return true;
	}

    @Override
	protected boolean handleStartArray(String fieldName, JsonParser jp) {
		try {
			// Real arrays push their name too, so arrayStack.peek gives the innermost array,
			// whether real or pseudo.
			arrayStack.push(fieldName);
			
		}
		catch(Exception e) {
			
		}
		return true;
	}

    @Override
	protected boolean handleEndArray(String fieldName, JsonParser jp) {
		if (!arrayStack.isEmpty()) {
			if (FIELD_REVIEW.equals(arrayStack.peek())) {
				if (reviews != null && reviews.size() > 0) {
                    Log.d("mq.android.json", "setting address reviews");
                    // Stores a shallow copy of the list. Reviews added later reach the address
                    // only when another review array ends, and each new copy again includes every
                    // review so far.
                    addr.data.reviews = (ArrayList<Review>) reviews.clone();
				}
			} else if (FIELD_IMAGE.equals(arrayStack.peek())) {
			}
		}
		
		return true;
	}

    @Override
	protected void handleFieldParsing(String fieldName, JsonParser jp) {	
		// Any exception in one field, such as a number that does not parse, is printed and ends
		// handling of that field only. Later fields are still handled.
		try {
			if (FIELD_NAME.equals(fieldName)) {
				// A blank name keeps whatever name the address already had.
				if (jp.getText() != null && !jp.getText().trim().equals("")) {
					addr.data.name = jp.getText();
				}
			} else if (FIELD_WEBSITE.equals(fieldName)) {
				// The old publisher parameter is matched case-insensitively as a regular
				// expression, and each match is replaced with the new value.
				String url = jp.getText().replaceAll(OLD_PUBLISHER_KEY_VALUE, NEW_PUBLISHER_KEY_VALUE);
				addr.data.website = url;
			} else if (FIELD_PHONE.equals(fieldName)) {
				addr.data.phone = jp.getText();
			} else if (FIELD_PAYMENT.equals(fieldName)) {
				addr.data.payment_methods = jp.getText();
			} else if (FIELD_CUSTOMER_MESSAGE.equals(fieldName)) {
				addr.data.customerMessage = jp.getText();
			} else if (FIELD_OVERVIEW.equals(fieldName)) {
				addr.data.overview = jp.getText();
			} else if (FIELD_EDITORIAL_REVIEW.equals(fieldName)) {
				addr.data.editorialReview = jp.getText();
			}  else if (FIELD_EDITORIAL_REVIEW_ATTRIBUTION.equals(fieldName)) {
				addr.data.editorialReviewAttribution = jp.getText();
			}  else if (FIELD_EDITORIAL_REVIEW_ATTRIBUTION_TEXT.equals(fieldName)) {
				addr.data.editorialReviewAttributionText = jp.getText();
			} else if (FIELD_EDITORIAL_REVIEW_URL.equals(fieldName)) {
				addr.data.editorialReviewUrl = jp.getText();
			} else if (FIELD_RATING.equals(fieldName)) {
				// ignored
			} else if (FIELD_NUM_RATINGS.equals(fieldName)) {
				// The value must parse as an int. Otherwise NumberFormatException reaches the
				// catch below, and numberOfRatings keeps its previous value.
				addr.data.numberOfRatings = Integer.parseInt(jp.getText());
			} else if (FIELD_SOURCE.equals(fieldName)) {
				// ignored
			} else if (FIELD_REVIEWS.equals(fieldName)) {
				// do nothing
			} else if (FIELD_TITLE.equals(fieldName)) {				
				// Review keys are applied only once a review object has started. Outside a review
				// they are dropped.
				if (review != null) {
					review.title = jp.getText();
				}				
			} else if (FIELD_AUTHOR.equals(fieldName)) {				
				if (review != null) {
					review.author = jp.getText();
				}				
			} else if (FIELD_TEXT.equals(fieldName)) {				
				if (review != null) {
					review.text = jp.getText();
				}				
			} else if (FIELD_PROS.equals(fieldName)) {				
				if (review != null) {
					review.pros = jp.getText();
				}				
			} else if (FIELD_CONS.equals(fieldName)) {				
				if (review != null) {
					review.cons = jp.getText();
				}				
			} else if (FIELD_DATE.equals(fieldName)) {				
				if (review != null) {
					review.date = jp.getText();
				}
            } else if (FIELD_URL.equals(fieldName) && !arrayStack.isEmpty()) {
                if (FIELD_REVIEW.equals(arrayStack.peek())) {
                    if (review != null) {
                        review.url = jp.getText();
                    }
                } else if (FIELD_OFFER.equals(arrayStack.peek())) {
                    if (offers != null && offers.url == null) {
                        offers.url = jp.getText();
                    }
                }
			} else if (FIELD_REVIEW_RATING.equals(fieldName)) {				
				if (review != null) {
					review.rating = jp.getText();
				}
			} else if (FIELD_ATTRIB_LOGO.equals(fieldName)) {				
				if (review != null) {
					review.attributionLogo = jp.getText();
				}
			} else if (FIELD_ATTRIB_TEXT.equals(fieldName)) {				
				if (review != null) {
					review.attributionText = jp.getText();
				}					
			} else if (FIELD_START.equals(fieldName)) {
                // The first start since the interval reset begins the string, and later starts are
                // joined with " / ". With the end fields, start 09:00, end 12:00, start 13:00, end
                // 17:00 becomes "09:00-12:00 / 13:00-17:00".
                hours = hours.equals("") ? jp.getText() : hours + " / " + jp.getText();
            } else if (FIELD_END.equals(fieldName)) {
                hours += "-" + jp.getText();
            } else if (FIELD_DAY.equals(fieldName)) {
                setHours(jp.getText());
            } else if (FIELD_IMAGE_URL.equals(fieldName) || FIELD_IMAGE_WIDTH.equals(fieldName) || FIELD_IMAGE_HEIGHT.equals(fieldName)) {
                // image fields are not parsed
            } else if (FIELD_MEAL_PRICE.equals(fieldName)) {
                addr.data.price = jp.getText();
            } else if (FIELD_SOURCE_REF_ID.equals(fieldName)) {
                addr.data.referenceId = jp.getText();
            } else if (FIELD_MERCH_ACTION_TEXT.equals(fieldName)) {
                addr.data.setMerchantActionText(jp.getText());
            } else if (FIELD_MERCH_ACTION_URL.equals(fieldName)) {
                addr.data.setMerchantActionURL(jp.getText());
            } else if (FIELD_LATITUDE.equals(fieldName)) {
                lat = Double.parseDouble(jp.getText());
            } else if (FIELD_LONGITUDE.equals(fieldName)) {
                lng = Double.parseDouble(jp.getText());
            } else if (FIELD_SOURCE_COMPOSITE.equals(fieldName)) {
                // Example: "12#alpha::34#beta" yields two data sources, (12, alpha) and (34,
                // beta), appended to any already present, and comscoreId ends as 34, the last id.
                // An entry without "#" throws at data[1], so that entry and any later ones are
                // lost while earlier ones stay added.
                String sourceComposite = jp.getText();

                // entries are "id#vendor", separated by "::"
                if (!"".equals(sourceComposite)) {
                    String[] unparsedDataSources = sourceComposite.split("::");
                    for (String dataSource : unparsedDataSources) {
                        AddressDataSource ds = new AddressDataSource();
                        String[] data = dataSource.split("#");
                        String id = data[0];
                        String vendor = data[1];
                        ds.id = addr.data.comscoreId = id;
                        ds.vendor = vendor;
                        if (addr.data.dataSources == null) {
                            addr.data.dataSources = new ArrayList<AddressDataSource>();
                        }
                        addr.data.dataSources.add(ds);
                    }
                }
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * An empty interval marks the day as Closed, and any other text sets hasHours. The day is
     * matched by uppercase substring in the order shown, so "Tuesday" gives TUE, while a day
     * spelled only "THU" matches no check and is dropped.
     */
    private void setHours(String day) {
        String dayUpper = day.toUpperCase();
        if (hours.equals("")) {
            hours = "Closed";
        } else {
            addr.data.hours.hasHours = true;
        }

        if (dayUpper.contains("SUN")) {
            addr.data.hours.sunday = hours;
        } else if (dayUpper.contains("MON")) {
            addr.data.hours.monday = hours;
        } else if (dayUpper.contains("TUE")) {
            addr.data.hours.tuesday = hours;
        } else if (dayUpper.contains("WED")) {
            addr.data.hours.wednesday = hours;
        } else if (dayUpper.contains("THUR")) {
            addr.data.hours.thursday = hours;
        } else if (dayUpper.contains("FRI")) {
            addr.data.hours.friday = hours;
        } else if (dayUpper.contains("SAT")) {
            addr.data.hours.saturday = hours;
        }
    }

	/**
	 * Returns the same object that was passed to the constructor.
	 */
	public Address getResult() {
		return addr;
	}
}

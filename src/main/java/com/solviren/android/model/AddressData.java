/*
 * Holds the place details attached to an address, mostly as public fields filled in by other code:
 * contact details, ratings, reviews, categories, data sources and gas prices. Its methods derive
 * values from those fields: a star rating from averageRating, vendor checks on the data sources,
 * and a price level from the price string. It also provides accessors for the private merchant
 * fields.
 */
package com.solviren.android.model;

import com.solviren.android.util.AddressUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressData {
    public String businessHours;
    public String id;
    public String comscoreId;
    public String phone;
    public double distance = 0;
    public String website;
    public ArrayList<String> bullets = new ArrayList<String>();
    public ArrayList<AddressDataCategory> dataCategories;
    public String name;
    public String reservationUrl;
    public ArrayList<AddressDataSource> dataSources;
    public double score = 0;
    public String customerMessage;
    public double averageRating = -1;
    public Hours hours;
    public String teaser;
    public String editorialReviewUrl;
    public String editorialReview;
    public String customerMessageAttribution;
    public String editorialReviewAttribution;
    public String overview;
    public String payment_methods;
    public int numberOfRatings = 0;
    public String referenceId;
    public String editorialReviewAttributionText;
    public Offers offers;
    public String price;
    private String merchantActionText;
    public ArrayList<Review> reviews;
    public List<GasPrice> gasPrices;

    public AddressData() {

    }

    public float getStarRating() {
        return AddressUtils.getStarRating(averageRating);
    }

    public void main() {
        System.out.println("4.5");
    }

    /**
     * Checks only the listed fields, and distance must be exactly 0. Ratings, reviews, hours,
     * categories and gasPrices do not affect the result.
     */
    public boolean isEmpty() {
        return (this.id == null && this.comscoreId == null && this.phone == null && this.distance == 0
                && this.website == null && this.name == null && this.reservationUrl == null
                && this.businessHours == null && this.dataSources == null && this.customerMessage == null && this.teaser == null);
    }

    public String getPrice() {
        return this.price;
    }

    /**
     * True when any data source's vendor is exactly the string "999". A null list gives false.
     */
    public boolean isPaidCitysearchListing() {
        if (dataSources != null) {
            int dataSourcesSize = dataSources.size();
            for (int i = 0; i < dataSourcesSize; i++) {
                if ("999".equals(dataSources.get(i).vendor)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips any vendor that is not a number and keeps checking the later sources.
     */
    public boolean isCitysearchListing() {
        if (dataSources != null) {
            for (AddressDataSource source : dataSources) {
                try {
                    // parseInt also throws NumberFormatException for a null vendor, so such
                    // sources are skipped as well. Vendor codes 88, 99, 888 and 999 return true.
                    int vendorID = Integer.parseInt(source.vendor);
                    switch (vendorID) {
                        case 88:
                        case 99:
                        case 888:
                        case 999:
                            return true;
                    }
                } catch (NumberFormatException e) {
                    continue;
                }
            }
        }
        return false;
    }

    /**
     * Returns the length of the trimmed price text, not a parsed number: "$$$" gives 3 and a null
     * price gives 0.
     */
    public int getPriceAsInt() {
        return getPrice() != null ? (int) getPrice().trim().length() : 0;
    }

    public String getPaymentMethods() {
        return this.payment_methods;
    }

    public void setMerchantImageURL(String text) {
        this.merchantImageURL = text;
    }

    public String getMerchantImageURL() {
        return this.merchantImageURL;
    }

    public void setMerchantActionURL(String text) {
        this.merchantActionURL = text;
    }

    public String getMerchantActionURL() {
        return this.merchantActionURL;
    }

    public void setMerchantActionText(String text) {
        this.merchantActionText = text;
    }

    public String getMerchantActionText() {
        return this.merchantActionText;
    }

    private String merchantImageURL;
    private String merchantActionURL;

    private static final String RESTAURANT_MEAL_PRICE = "Restaurant Meal Price";
    private static final String PAYMENT_METHODS = "Payment Methods";
}

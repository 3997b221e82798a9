package com.solviren.android.common.model;

import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.ace.address.Attributions;
import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.ace.address.HotelAmenities;
import com.solviren.android.ace.address.Hours;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.ace.address.Offer;
import com.solviren.android.ace.address.RatingInfo;
import com.solviren.android.ace.address.Review;
import com.solviren.android.ace.address.SponsoredInfo;
import com.solviren.android.common.model.context.ContextLinks;
import com.solviren.android.common.model.tinyurl.TinyUrlAddressInfo;
import com.solviren.android.common.model.vendor.AttributedValue;
import com.solviren.android.common.model.venue.VenueEvents;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * A mutable place record whose list setters substitute empty lists for null, so list getters
 * return non-null; it is not synchronized, so sharing one instance across threads needs outside
 * locking.
 */
public class AddressData implements TinyUrlAddressInfo.Data {

    public static final String DATA_SOURCE_ID_CITYSEARCH = "999";

    public static final String DATA_SOURCE_ID_GRUBHUB = "78";

    public static final String DATA_SOURCE_ID_PRICELINE = "66";

    public static final String DATA_SOURCE_ID_YELP = "74";

    public static final String DATA_SOURCE_ID_YEXT_BUSINESS_CLAIMED = "25";

    public static final String DATA_SOURCE_ID_YP = "70";

    public static final String MODEL_TYPE_ADMIN_AREA = "AdministrativeArea";

    public static final String MODEL_TYPE_BIZLOC_HOTEL = "BizLocHotel";

    public static final String MODEL_TYPE_GENERIC_HOTEL = "GenericHotel";

    public static final String MODEL_TYPE_LOCAL_BUSINESS = "LocalBusiness";

    public static final String MODEL_TYPE_POI = "Poi";

    public static final String MODEL_TYPE_PRICELINE_HOTEL = "PricelineHotel";

    public static final String MODEL_TYPE_RESTAURANT = "Restaurant";

    private String mName;

    private String mSlug;

    private String mReferenceId;

    private String mBidToken;

    private String mCuisine;

    private List<String> mPaymentsAccepted = new ArrayList<>();

    private String mPrice;

    private String mPriceRange;

    private String mPhone;

    private String mWebsite;

    private VenueEvents mVenueEvents;

    private String mReservationUrl;

    private String mRequestQuoteUrl;

    private String mPriceListUrl;

    private String mDescriptionHtml;

    private Hours mHours;

    private RatingInfo mRatingInfo = new RatingInfo();

    private List<ImageInfo> mImageInfoList = new ArrayList<>();

    private List<Offer> mOffers = new ArrayList<>();

    private List<String> mCategories = new ArrayList<>();

    private String mId = "";

    private double mDistance = 0;

    private double mScore = 0;

    private String mMostSpecificModelType;

    private List<String> mModelTypeLineage = new ArrayList<>();

    private List<Review> mReviews = new ArrayList<>();

    private List<GasPrice> mGasPrices = new ArrayList<>();

    private List<AddressDataSource> mDataSources = new ArrayList<>();

    private Attributions mAttributions = Attributions.EMPTY;

    private ContextLinks mContextLinks = ContextLinks.EMPTY;

    private SponsoredInfo mSponsoredInfo = new SponsoredInfo.Builder().build();

    private HotelAmenities mHotelAmenities;

    private AttributedValue<String> mOnlineOrderingData;

    public AddressData() {
    }

    private boolean hasDataSource(String dataSourceId) {
        return getDataSource(dataSourceId) != null;
    }

    private boolean hasVenueEvents() {
        return (mVenueEvents != null && !mVenueEvents.isEmpty());
    }

    /**
     * Adds a category with provided name if not already added.
     *
     * @param category name
     * @see #setCategories(List)
     */
    public void addCategory(String category) {
        // Uses List.contains, so duplicates are detected by equals; this is a linear scan, costing
        // O(n) per add.
        if (!mCategories.contains(category)) {
            mCategories.add(category);
        }
    }

    public void addDataSource(AddressDataSource dataSource) {
        mDataSources.add(dataSource);
    }

    /**
     * Adds a gas price to the list if not already added.
     *
     * @param  price price
     */
    public void addGasPrice(GasPrice price) {
        // Duplicate detection depends on GasPrice.equals; without it, only the same object would
        // be treated as a duplicate.
        if (!mGasPrices.contains(price)) {
            mGasPrices.add(price);
        }
    }

    /**
     * Adds a payment accepted if not already added.
     *
     * @param  payment payment
     */
    public void addPaymentAccepted(String payment) {
        if (!mPaymentsAccepted.contains(payment)) {
            mPaymentsAccepted.add(payment);
        }
    }

    /**
     * Make a deep copy of this instance.
     *
     * @return copy new instance
     */
    public AddressData copy() {
        return new AddressData(this);
    }

    /**
     * Gets the {@link Attributions}.
     *
     * @return non-null attributions
     */
    public Attributions getAttributions() {
        return mAttributions;
    }

    /**
     * Gets the average rating.
     *
     * @return average rating
     */
    public double getAverageRating() {
        return mRatingInfo.getAverageRating();
    }

    /**
     * Gets the bid token for a specific ad request.
     *
     * @return token or null if not set
     * @see #setBidToken(String)
     */
    public String getBidToken() {
        return mBidToken;
    }

    /**
     * Gets the categories.
     *
     * @return categories
     * @see #setCategories(List)
     */
    public List<String> getCategories() {
        return mCategories;
    }

    /**
     * Gets the cuisine.
     *
     * @return cuisine
     * @see #setCuisine(String)
     */
    public String getCuisine() {
        return mCuisine;
    }

    /**
     * Gets the data source for a specific vendor.
     *
     * @param  vendor vendor
     * @return data source or null if not found
     */
    public AddressDataSource getDataSource(String vendor) {
        for (AddressDataSource dataSource : mDataSources) {
            // Vendors are matched by string comparison on the vendor value, and the first matching
            // entry wins, so with duplicate vendors later entries are never returned.
            if (StringUtils.equals(vendor, dataSource.getVendor())) {
                return dataSource;
            }
        }
        return null;
    }

    /**
     * Gets the data sources.
     *
     * @return data sources
     * @see #setDataSources(List<AddressDataSource>)
     */
    public List<AddressDataSource> getDataSources() {
        // The returned view is read-only, but it tracks later addDataSource calls because it wraps
        // the live list. Callers must use addDataSource or setDataSources to change it.
        return Collections.unmodifiableList(mDataSources);
    }

    /**
     * Gets the HTML description.
     *
     * @return HTML description
     * @see #setDescriptionHtml(String)
     */
    public String getDescriptionHtml() {
        return mDescriptionHtml;
    }

    /**
     * Gets the distance.
     *
     * @return distance
     * @see #setDistance(double)
     */
    public double getDistance() {
        return mDistance;
    }

    /**
     * Gets a list of {@link GasPrice}.
     *
     * @return non-null gas prices
     * @see #setGasPrices(List<GasPrice>)
     */
    public List<GasPrice> getGasPrices() {
        return mGasPrices;
    }

    /**
     * Gets the hotel amenities.
     *
     * @return hotel amenities or null if not set
     * @see #setHotelAmenities(HotelAmenities)
     * @see #hasHotelAmenities()
     */
    public HotelAmenities getHotelAmenities() {
        return mHotelAmenities;
    }

    /**
     * Get the Hours if present.
     *
     * @return hours or null if not set
     * @see #setHours(Hours)
     * @see #hasHours()
     */
    public Hours getHours() {
        return mHours;
    }

    /**
     * Gets the ID.
     *
     * @return ID
     * @see #setId(String)
     */
    @Override
    public String getId() {
        return mId;
    }

    public String getIdQuery() {
        // Three outcomes: an id already in id-query form is returned unchanged; a bare id that
        // could be a MapQuest id is wrapped into id-query form; anything else gives "" rather than
        // null.
        if (AddressQueryUtil.isIdQuery(mId)) {
            return mId;
        } else {
            if (AddressQueryUtil.isPotentialMqId(mId)) {
                return AddressQueryUtil.makeIdQuery(mId);
            } else {
                return "";
            }
        }
    }

    /**
     * Gets the image info list.
     *
     * @return non-null image info list
     * @see #setImageInfoList(List<ImageInfo>)
     */
    public List<ImageInfo> getImageInfoList() {
        return mImageInfoList;
    }

    /**
     * Gets lowest gas price.
     *
     * @return lowest gas price or null if no data
     * @see #setGasPrices(List<GasPrice>)
     * @see #hasGasPriceData()
     */
    public GasPrice getLowestGasPrice() {
        GasPrice lowest = null;

        // The list is checked first, so get(0) never runs on an empty list; with no prices the
        // result is null.
        if (hasGasPriceData()) {
            lowest = mGasPrices.get(0);

            for (GasPrice price : mGasPrices) {
                // The comparison is strict, so on a tie the earliest price in the list is kept.
                if (price.price < lowest.price) {
                    lowest = price;
                }
            }
        }

        return lowest;
    }

    /**
     * Gets the most specific model type.
     *
     * @return most specific model type
     * @see #setMostSpecificModelType(String)
     */
    public String getMostSpecificModelType() {
        return mMostSpecificModelType;
    }

    public String getMqId() {
        // This is the inverse of getIdQuery. It strips an id query down to its number part, passes
        // a plausible bare id through, and returns "" otherwise.
        if (AddressQueryUtil.isIdQuery(mId)) {
            return AddressQueryUtil.extractNumberPortionFromIdQuery(mId);
        } else {
            if (AddressQueryUtil.isPotentialMqId(mId)) {
                return mId;
            } else {
                return "";
            }
        }
    }

    /**
     * Gets the name.
     *
     * @return name
     * @see #setName(String)
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * Gets the number of ratings.
     *
     * @return number of ratings
     * @see #setNumberOfRatings(int)
     */
    public int getNumberOfRatings() {
        return mRatingInfo.getNumberOfRatings();
    }

    /**
     * Gets the offers.
     *
     * @return non-null offer list
     * @see #setOffers(List<Offer>)
     */
    public List<Offer> getOffers() {
        return mOffers;
    }

    /**
     * Gets online ordering data.
     *
     * @return online ordering data
     */
    public AttributedValue<String> getOnlineOrderingData() {
        return mOnlineOrderingData;
    }

    /**
     * Gets the payments accepted.
     *
     * @return payments accepted
     * @see #setPaymentsAccepted(List<String>)
     */
    public List<String> getPaymentsAccepted() {
        return mPaymentsAccepted;
    }

    /**
     * Gets the phone.
     *
     * @return phone
     * @see #setPhone(String)
     */
    @Override
    public String getPhone() {
        return mPhone;
    }

    /**
     * Gets the price.
     *
     * @return price
     */
    public String getPrice() {
        return mPrice;
    }

    /*
     * Gets the price level as the length of the trimmed price string, or 0 if no price is set.
     */
    public int getPriceAsInt() {
        // For example, a price of " $$$ " trims to "$$$" and gives 3; a blank price gives 0.
        if (getPrice() != null) {
            return getPrice().trim().length();
        }
        return 0;
    }

    /**
     * Gets the price list URL.
     *
     * @return price list URL
     * @see #setPriceListUrl(String)
     */
    public String getPriceListUrl() {
        return mPriceListUrl;
    }

    /**
     * Gets the price range.
     *
     * @return price range or null if not set
     * @see #setPriceRange(String)
     * @see #hasPriceRange()
     */
    public String getPriceRange() {
        return mPriceRange;
    }

    public String getQuery() {
        // A SIC query takes precedence over an id query. An id that is neither gives "", so
        // callers can test the result for emptiness instead of null.
        return hasSicQuery() ? getSicQuery() : (hasMqId() ? getIdQuery() : "");
    }

    /**
     * Gets the rating information.
     *
     * @return non-null rating info
     * @see #setRatingInfo(RatingInfo)
     */
    public RatingInfo getRatingInfo() {
        return mRatingInfo;
    }

    /**
     * Gets the real time status URL.
     *
     * @return real time status URL or null if not set
     */
    public URL getRealTimeStatusUrl() {
        return mContextLinks.getRealTimeStatusUrl();
    }

    /**
     * Gets the reference ID.
     *
     * @return reference ID
     * @see #setReferenceId(String)
     */
    public String getReferenceId() {
        return mReferenceId;
    }

    /**
     * Gets the request quote URL.
     *
     * @return URL
     * @see #setRequestQuoteUrl(String)
     */
    public String getRequestQuoteUrl() {
        return mRequestQuoteUrl;
    }

    /**
     * Gets the reservation URL.
     *
     * @return URL
     * @see #setReservationUrl(String)
     */
    public String getReservationUrl() {
        return mReservationUrl;
    }

    /**
     * Gets the reviews.
     *
     * @return non-null reviews
     */
    public List<Review> getReviews() {
        // Same rule as data sources: a read-only live view, replaced only through setReviews.
        return Collections.unmodifiableList(mReviews);
    }

    /**
     * Gets the score
     *
     * @return score
     */
    public double getScore() {
        return mScore;
    }

    public String getSicQuery() {
        return AddressQueryUtil.isSicQuery(mId) ? mId : "";
    }

    /**
     * Gets the slug.
     *
     * @return slug or null
     * @see #setSlug(String)
     * @see #hasSlug()
     */
    public String getSlug() {
        return mSlug;
    }

    /**
     * Gets the sponsored info.
     *
     * @return non-null info
     * @see #setSponsoredInfo(SponsoredInfo)
     */
    public SponsoredInfo getSponsoredInfo() {
        return mSponsoredInfo;
    }

    /**
     * Gets the star rating.
     *
     * @return star rating
     */
    public float getStarRating() {
        return AddressUtil.getStarRating(mRatingInfo.getAverageRating());
    }

    /**
     * Gets venue events for this address.
     *
     * @return VenueEvents object
     */
    public VenueEvents getVenueEvents() {
        return mVenueEvents;
    }

    /**
     * Get the venue events URL, if it isn't set, will return null.
     *
     * @return venue events URL
     */
    public URL getVenueEventsUrl() {
        return mContextLinks.getVenueEventsUrl();
    }

    /**
     * Gets the website.
     *
     * @return website URL
     * @see #setWebsite(String)
     */
    public String getWebsite() {
        return mWebsite;
    }

    /**
     * Returns whether an airport delay real-time status URL is set.
     *
     * @return true if an airport delay real-time status URL is set
     */
    public boolean hasAirportDelayRealTimeStatusUrl() {
        return mContextLinks.hasAirportDelayRealTimeStatusUrl();
    }

    public boolean hasAttributions() {
        return mAttributions.hasContent();
    }

    /**
     * Checks whether this address has been claimed.
     *
     * @return true if the address data source contains an entry for Yext business claimed
     */
    public boolean hasBeenClaimed() {
        return hasDataSource(DATA_SOURCE_ID_YEXT_BUSINESS_CLAIMED);
    }

    /**
     * Convenience method to check to see if any gas prices are set.
     *
     * @return true if there is at least one gas price
     */
    public boolean hasGasPriceData() {
        return CollectionUtils.isNotEmpty(mGasPrices);
    }

    /**
     * Check whether the hotel amenities are present.
     *
     * @return true if the hotel amenities are present, false otherwise
     */
    public boolean hasHotelAmenities() {
        return mHotelAmenities != null && !mHotelAmenities.isEmpty();
    }

    /**
     * Check whether the Hours are present and valid.
     *
     * @return true if the hours are present and valid, false otherwise.
     */
    public boolean hasHours() {
        return mHours != null && mHours.hasValidData();
    }

    public boolean hasModelType(String modelType) {
        // A type matches either as the most specific type or anywhere in the lineage, so an
        // address whose lineage includes "Poi" counts as a POI even when its most specific type is
        // something more specific.
        return StringUtils.equals(modelType, mMostSpecificModelType) || mModelTypeLineage
                .contains(modelType);
    }

    /**
     * Checks to see if this address has any details beyond standard POI data.
     *
     * @return true if there are details beyond standard POI data
     */
    public boolean hasMoreDetails() {
        // Hotel amenities count toward details only for hotels; the && binds tighter than the ||
        // chain, so the last term reads (isHotel() && hasHotelAmenities()).
        return hasGasPriceData()
                || StringUtils.isNotBlank(mDescriptionHtml)
                || CollectionUtils.isNotEmpty(mOffers)
                || CollectionUtils.isNotEmpty(mReviews)
                || StringUtils.isNotBlank(mCuisine)
                || CollectionUtils.isNotEmpty(mPaymentsAccepted)
                || hasHours()
                || StringUtils.isNotBlank(mPriceListUrl)
                || hasOnlineOrderingUrl()
                || hasVenueEvents()
                || isHotel() && hasHotelAmenities();
    }

    public boolean hasMqId() {
        return AddressQueryUtil.isIdQuery(mId) || AddressQueryUtil.isPotentialMqId(mId);
    }

    public boolean hasOnlineOrderingUrl() {
        return mOnlineOrderingData != null && StringUtils.isNotBlank(mOnlineOrderingData.getValue());
    }

    public boolean hasPriceRange() {
        return StringUtils.isNotBlank(mPriceRange);
    }

    public boolean hasRealTimeStatusUrl() {
        return mContextLinks.hasRealTimeStatusUrl();
    }

    public boolean hasSicQuery() {
        return AddressQueryUtil.isSicQuery(mId);
    }

    /**
     * Checks if an address has a slug.
     *
     * @return true if a slug is present
     */
    public boolean hasSlug() {
        return StringUtils.isNotBlank(mSlug);
    }

    /**
     * Checks whether a Venue Events URL is set.
     *
     * @return true if a Venue Events URL is set, false otherwise.
     */
    public boolean hasVenueEventsUrl() {
        return mContextLinks.hasVenueEventsUrl();
    }

    public boolean isAdminArea() {
        return hasModelType(MODEL_TYPE_ADMIN_AREA);
    }

    public boolean isCitysearch() {
        return hasDataSource(DATA_SOURCE_ID_CITYSEARCH);
    }

    public boolean isEmpty() {
        // An address counts as empty only when all of these are unset. A nonzero distance alone,
        // or one data source alone, makes it non-empty, while fields like categories or reviews
        // are not consulted.
        return StringUtils.isEmpty(mId)
                && mPhone == null
                && mDistance == 0
                && mWebsite == null
                && getName() == null
                && mReservationUrl == null
                && mDataSources.isEmpty();
    }

    public boolean isHotel() {
        return hasModelType(MODEL_TYPE_PRICELINE_HOTEL) || hasModelType(MODEL_TYPE_BIZLOC_HOTEL)
                || hasModelType(MODEL_TYPE_GENERIC_HOTEL);
    }

    public boolean isLocalBusiness() {
        return hasModelType(MODEL_TYPE_LOCAL_BUSINESS);
    }

    public boolean isPoi() {
        return hasModelType(MODEL_TYPE_POI);
    }

    public boolean isPriceline() {
        return hasDataSource(DATA_SOURCE_ID_PRICELINE);
    }

    public boolean isRestaurant() {
        return hasModelType(MODEL_TYPE_RESTAURANT);
    }

    public boolean isYellowPages() {
        return hasDataSource(DATA_SOURCE_ID_YP);
    }

    public boolean isYelp() {
        return hasDataSource(DATA_SOURCE_ID_YELP);
    }

    /**
     * Sets the Attributions.
     *
     * @param attributions attributions or null
     * @see #getAttributions()
     */
    public void setAttributions(Attributions attributions) {
        // Null maps to Attributions.EMPTY so getAttributions and hasAttributions never see null.
        this.mAttributions = (attributions == null) ? Attributions.EMPTY : attributions;
    }

    /**
     * Sets the average rating.
     *
     * @param average rating
     * @see #getAverageRating()
     */
    public void setAverageRating(double average) {
        mRatingInfo.setAverageRating(average);
    }

    /**
     * Sets the bid token for a specific ad request.
     *
     * @param bidToken token
     * @see #getBidToken()
     */
    public void setBidToken(String bidToken) {
        this.mBidToken = bidToken;
    }

    /**
     * Sets categories.
     *
     * @param categories or null
     * @see #getCategories()
     * @see #addCategory(String)
     */
    public void setCategories(List<String> categories) {
        // The list passed in is stored as-is, not copied, so later changes the caller makes to it
        // show through here, and addCategory writes into the caller's list.
        this.mCategories = (categories == null) ? new ArrayList<String>() : categories;
    }

    public void setContextLinks(ContextLinks contextLinks) {
        // Null is rejected here rather than replaced with ContextLinks.EMPTY, because the URL
        // accessors dereference mContextLinks without a null check.
        ParamUtil.validateParamNotNull(contextLinks);
        this.mContextLinks = contextLinks;
    }

    /**
     * Sets the cuisine.
     *
     * @param cuisine cuisine
     * @see #getCuisine()
     */
    public void setCuisine(String cuisine) {
        this.mCuisine = cuisine;
    }

    /**
     * Sets the data sources.
     *
     * @param dataSources data sources or null
     * @see #addDataSource(AddressDataSource)
     * @see #getDataSources()
     */
    public void setDataSources(List<AddressDataSource> dataSources) {
        this.mDataSources = (dataSources == null) ? new ArrayList<AddressDataSource>() :
                dataSources;
    }

    /**
     * Sets the HTML description.
     *
     * @param descriptionHtml HTML description or null
     * @see #getDescriptionHtml()
     */
    public void setDescriptionHtml(String descriptionHtml) {
        this.mDescriptionHtml = descriptionHtml;
    }

    /**
     * Sets the distance.
     *
     * @param distance
     * @see #getDistance()
     */
    public void setDistance(double distance) {
        this.mDistance = distance;
    }

    /**
     * Sets the gas prices.
     *
     * @param gasPrices
     * @see #getGasPrices()
     * @see #addGasPrice(GasPrice)
     */
    public void setGasPrices(List<GasPrice> gasPrices) {
        this.mGasPrices = (gasPrices == null) ? new ArrayList<GasPrice>() : gasPrices;
    }

    /**
     * Sets the hotel amenities.
     *
     * @param hotelAmenities
     * @see #getHotelAmenities()
     */
    public void setHotelAmenities(HotelAmenities hotelAmenities) {
        this.mHotelAmenities = hotelAmenities;
    }

    /**
     * Set the hours.
     *
     * @param hours data or null
     * @see #getHours()
     * @see #hasHours()
     */
    public void setHours(Hours hours) {
        this.mHours = hours;
    }

    /**
     * Sets the ID.
     *
     * @param id or null
     * @see #getId()
     */
    public void setId(String id) {
        // The id is kept non-null because every id-query helper and isEmpty work on it; null is
        // stored as "".
        mId = (id == null) ? "" : id;
    }

    /**
     * Sets the image info list.
     *
     * @param imageInfoList or null
     * @see #getImageInfoList()
     */
    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        this.mImageInfoList = (imageInfoList == null) ? new ArrayList<ImageInfo>() : imageInfoList;
    }

    /**
     * Sets the lineage.
     *
     * @param lineage or null
     */
    public void setLineage(List<String> lineage) {
        this.mModelTypeLineage = (lineage == null) ? new ArrayList<String>() : lineage;
    }

    /**
     * Sets the most specific model type.
     *
     * @param modelType
     * @see #getMostSpecificModelType()
     */
    public void setMostSpecificModelType(String modelType) {
        this.mMostSpecificModelType = modelType;
    }

    /**
     * Sets the name.
     *
     * @param name
     * @see #getName()
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Sets the number of ratings.
     *
     * @param number
     * @see #getNumberOfRatings()
     */
    public void setNumberOfRatings(int number) {
        mRatingInfo.setNumberOfRatings(number);
    }

    /**
     * Sets the offers.
     *
     * @param offers or null
     * @see #getOffers()
     */
    public void setOffers(List<Offer> offers) {
        this.mOffers = (offers == null) ? new ArrayList<Offer>() : offers;
    }

    /**
     * Sets online ordering data.
     *
     * @param onlineOrderingData
     * @see #getOnlineOrderingData()
     */
    public void setOnlineOrderingData(AttributedValue<String> onlineOrderingData) {
        this.mOnlineOrderingData = onlineOrderingData;
    }

    /**
     * Sets the payments accepted.
     *
     * @param paymentsAccepted or null
     * @see #getPaymentsAccepted()
     * @see #addPaymentAccepted(String)
     */
    public void setPaymentsAccepted(List<String> paymentsAccepted) {
        this.mPaymentsAccepted =
                (paymentsAccepted == null) ? new ArrayList<String>() : paymentsAccepted;
    }

    /**
     * Sets the phone.
     *
     * @param phone
     * @see #getPhone()
     */
    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    /**
     * Sets the price list URL.
     *
     * @param priceListUrl url or null
     * @see #getPriceListUrl()
     */
    public void setPriceListUrl(String priceListUrl) {
        this.mPriceListUrl = priceListUrl;
    }

    /**
     * Sets the price range.
     *
     * @param priceRange or null
     * @see #getPriceRange()
     * @see #hasPriceRange()
     */
    public void setPriceRange(String priceRange) {
        this.mPriceRange = priceRange;
    }

    /**
     * Sets the rating info.
     *
     * @param ratingInfo
     * @see #getRatingInfo()
     */
    public void setRatingInfo(RatingInfo ratingInfo) {
        // Unlike the other setters, null is stored here as given, and the rating accessors would
        // then throw.
        this.mRatingInfo = ratingInfo;
    }

    /**
     * Sets the reference ID.
     *
     * @param referenceId
     * @see #getReferenceId()
     */
    public void setReferenceId(String referenceId) {
        this.mReferenceId = referenceId;
    }

    /**
     * Sets the request quote URL.
     *
     * @param requestQuoteUrl
     * @see #getRequestQuoteUrl()
     */
    public void setRequestQuoteUrl(String requestQuoteUrl) {
        this.mRequestQuoteUrl = requestQuoteUrl;
    }

    /**
     * Sets the reservation URL.
     *
     * @param reservationUrl
     * @see #getReservationUrl()
     */
    public void setReservationUrl(String reservationUrl) {
        this.mReservationUrl = reservationUrl;
    }

    /**
     * Sets the reviews.
     *
     * @param reviews or null
     */
    public void setReviews(List<Review> reviews) {
        this.mReviews = (reviews == null) ? new ArrayList<Review>() : reviews;
    }

    /**
     * Sets the score.
     *
     * @param score
     * @see #getScore()
     */
    public void setScore(double score) {
        this.mScore = score;
    }

    /**
     * Sets the slug.
     *
     * @param slug
     * @see #getSlug()
     * @see #hasSlug()
     */
    public void setSlug(String slug) {
        this.mSlug = slug;
    }

    /**
     * Sets the sponsored info.
     *
     * @param sponsoredInfo or null
     * @see #getSponsoredInfo()
     */
    public void setSponsoredInfo(SponsoredInfo sponsoredInfo) {
        // Null is replaced with a freshly built default, keeping getSponsoredInfo non-null.
        this.mSponsoredInfo =
                (sponsoredInfo == null) ? new SponsoredInfo.Builder().build() : sponsoredInfo;
    }

    /**
     * Sets venue events for this address.
     *
     * @param venueEvents VenueEvents object
     */
    public void setVenueEvents(VenueEvents venueEvents) {
        mVenueEvents = venueEvents;
    }

    /**
     * Sets the website.
     *
     * @param website
     * @see #getWebsite()
     */
    public void setWebsite(String website) {
        this.mWebsite = website;
    }

    /**
     * Deep copy constructor.
     *
     * @param toClone instance to clone
     */
    public AddressData(AddressData toClone) {
        // Copies every field. Plain strings and numbers are shared; the listed containers are
        // rebuilt so that adding to a copy's list leaves the source's list unchanged.
        mName = toClone.mName;
        mId = toClone.mId;
        mSlug = toClone.mSlug;
        mReferenceId = toClone.mReferenceId;
        mBidToken = toClone.mBidToken;
        mPrice = toClone.mPrice;
        mPhone = toClone.mPhone;
        mDistance = toClone.mDistance;
        mWebsite = toClone.mWebsite;
        mScore = toClone.mScore;
        mDescriptionHtml = toClone.mDescriptionHtml;
        // A copy whose source rating info was null keeps null, so getAverageRating and the other
        // rating accessors would throw on that copy just as on the source.
        mRatingInfo = toClone.mRatingInfo == null ? null : new RatingInfo(toClone.mRatingInfo);
        mReservationUrl = toClone.mReservationUrl;
        mRequestQuoteUrl = toClone.mRequestQuoteUrl;
        mMostSpecificModelType = toClone.mMostSpecificModelType;

        mPaymentsAccepted = new ArrayList<String>(toClone.mPaymentsAccepted);
        mHours = toClone.mHours == null ? null : new Hours(toClone.mHours);

        // The new list holds the same ImageInfo objects as the source, so changing one of those
        // objects shows through both instances.
        mImageInfoList = new ArrayList<ImageInfo>(toClone.mImageInfoList);
        // Offers are copied only when present; a null list stays null in the copy.
        mOffers = toClone.mOffers == null ? null : new ArrayList<Offer>(toClone.mOffers);
        mCategories = new ArrayList<String>(toClone.mCategories);

        mModelTypeLineage = new ArrayList<String>(toClone.mModelTypeLineage);
        // Reviews are copied the same shallow way: a new list with the same Review objects.
        mReviews = new ArrayList<Review>(toClone.mReviews);

        // Each data source is rebuilt from its id, vendor and url, so only those three values
        // carry into the copy.
        mDataSources = new ArrayList<AddressDataSource>(toClone.mDataSources.size());
        for (AddressDataSource dataSource : toClone.mDataSources) {
            mDataSources.add(new AddressDataSource(dataSource.getId(), dataSource.getVendor(),
                    dataSource.getUrl()));
        }

        mGasPrices = new ArrayList<GasPrice>(toClone.mGasPrices.size());
        for (GasPrice gasPrice : toClone.mGasPrices) {
            mGasPrices.add(new GasPrice(gasPrice));
        }

        mAttributions = new Attributions(toClone.mAttributions);
        // Context links are shared, not copied, so the copy and the source point at the same
        // ContextLinks object.
        mContextLinks = toClone.mContextLinks;
        mSponsoredInfo = new SponsoredInfo(toClone.mSponsoredInfo);

        // Online ordering data is copied only when present; otherwise the copy keeps its default
        // of null.
        if (toClone.getOnlineOrderingData() != null) {
            mOnlineOrderingData = new AttributedValue<String>(toClone.getOnlineOrderingData());
        }
        mPriceListUrl = toClone.mPriceListUrl;
        mPriceRange = toClone.mPriceRange;
        mCuisine = toClone.mCuisine;
        // Assigned by reference, so the copy and the source share these instances.
        mHotelAmenities = toClone.mHotelAmenities;
        mVenueEvents = toClone.mVenueEvents;
    }

}

/*
 * Holds everything known about one address: ids, contact fields, ratings, model types, categories,
 * gas prices, reviews and data sources. It is a mutable bean filled through setters and add
 * methods. The derived checks read those fields: model-type checks match the most specific type or
 * the lineage list, vendor checks scan the data-source list, and the query helpers use
 * AddressQueryUtil to classify mId as a SIC query, an id query or a bare mq id. The list setters,
 * setId, setAttributions and setSponsoredInfo turn null into an empty value. The copy constructor
 * builds an independent copy of most of the state, but some objects stay shared.
 */
package com.solviren.android.ace.address;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.details.ContextLinks;
import com.solviren.android.ace.share.TinyUrlAddressInfo;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.common.util.StringUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds all the information that is known about an address. This information includes things like
 * more specific lineage, data service names, provider uae etc.
 */
public class AddressData implements TinyUrlAddressInfo.Data {

    public static final String MODEL_TYPE_GENERIC_HOTEL = "GenericHotel";
    public static final String MODEL_TYPE_PRICELINE_HOTEL = "PricelineHotel";
    public static final String MODEL_TYPE_BIZLOC_HOTEL = "BizLocHotel";
    public static final String MODEL_TYPE_RESTAURANT = "Restaurant";
    public static final String MODEL_TYPE_ADMIN_AREA = "AdministrativeArea";
    public static final String MODEL_TYPE_POI = "Poi";
    public static final String MODEL_TYPE_LOCAL_BUSINESS = "LocalBusiness";
    public static final String DATA_SOURCE_ID_YEXT_BUSINESS_CLAIMED = "25";
    public static final String DATA_SOURCE_ID_PRICELINE = "66";
    public static final String DATA_SOURCE_ID_YP = "70";
    public static final String DATA_SOURCE_ID_YELP = "74";
    public static final String DATA_SOURCE_ID_GRUBHUB = "78";
    public static final String DATA_SOURCE_ID_CITYSEARCH = "999";

    private String mName;

    /**
     * Starts as an empty string, and setId maps null to an empty string, so the query helpers
     * below get "" rather than null when no id has been set.
     */
    private String mId = "";
    private String mSlug;
    private String mReferenceId;
    private String mBidToken;

    private String mPrice;

    private String mPhone;

    private String mWebsite;

    private String mDescriptionHtml;

    /**
     * getAverageRating, getNumberOfRatings, getStarRating and the two rating setters all call
     * through this field, so it must be non-null when they run; setRatingInfo stores whatever it
     * is given.
     */
    private RatingInfo mRatingInfo = new RatingInfo();

    private String mReservationUrl;

    private String mRequestQuoteUrl;

    /**
     * Works together with mModelTypeLineage: hasModelType matches a type found in either one, so
     * the is-hotel, is-restaurant and similar checks see both.
     */
    private String mMostSpecificModelType;

    private List<String> mPaymentsAccepted = new ArrayList<String>();

    private Hours mHours;

    private List<ImageInfo> mImageInfoList = new ArrayList<ImageInfo>();

    private List<Offer> mOffers = new ArrayList<Offer>();

    private List<String> mCategories = new ArrayList<String>();

    private List<String> mModelTypeLineage = new ArrayList<String>();

    private List<Review> mReviews = new ArrayList<Review>();

    private List<AddressDataSource> mDataSources = new ArrayList<AddressDataSource>();

    private String mPriceListUrl;

    private String mPriceRange;

    private String mCuisine;

    private HotelAmenities mHotelAmenities;

    private List<GasPrice> mGasPrices = new ArrayList<GasPrice>();

    private VenueEvents mVenueEvents;

    /**
     * Starts as Attributions.EMPTY, and setAttributions maps null back to it, so hasAttributions
     * can call through without a null check.
     */
    private Attributions mAttributions = Attributions.EMPTY;

    /**
     * Starts as ContextLinks.EMPTY, and setContextLinks rejects null, so the URL and has-URL
     * delegates below never need a null check.
     */
    private ContextLinks mContextLinks = ContextLinks.EMPTY;

    /**
     * Starts as a default-built instance, and setSponsoredInfo maps null back to one, so
     * getSponsoredInfo returns a usable object when nothing was set.
     */
    private SponsoredInfo mSponsoredInfo = new SponsoredInfo.Builder().build();

    private AttributedValue<String> mOnlineOrderingData;

    public AddressData() {
    }

    /**
     * Counts both a missing VenueEvents and an empty one as having no events; hasMoreDetails is
     * the only caller.
     */
    private boolean hasVenueEvents() {
        return mVenueEvents != null && !mVenueEvents.isEmpty();
    }

    /**
     * Skips a category that is already present, using equals through a linear contains check;
     * setCategories replaces the list without this check.
     */
    public void addCategory(String category) {
        if (!mCategories.contains(category)) {
            mCategories.add(category);
        }
    }

    /**
     * No duplicate check here, so two sources can share a vendor; getDataSource then returns the
     * one added first.
     */
    public void addDataSource(AddressDataSource dataSource) {
        mDataSources.add(dataSource);
    }

    /**
     * Duplicates are judged by GasPrice.equals, so how equality is defined decides whether a
     * repeated price is dropped.
     */
    public void addGasPrice(GasPrice gasPrice) {
        if (!mGasPrices.contains(gasPrice)) {
            mGasPrices.add(gasPrice);
        }
    }

    public void addPaymentAccepted(String paymentAccepted) {
        if (!mPaymentsAccepted.contains(paymentAccepted)) {
            mPaymentsAccepted.add(paymentAccepted);
        }
    }

    /**
     * Delegates to the copy constructor, so the returned object has its own lists and its own
     * copied nested values.
     */
    public AddressData copy() {
        return new AddressData(this);
    }

    public double getAverageRating() {
        return mRatingInfo.getAverageRating();
    }

    /**
     * Get {@link AddressDataSource} whose vendor matches the given id(#)
     *
     * @param dataSourceId id(#) of {@link AddressDataSource} to return
     * @return AddressDataSource or null
     */
    public AddressDataSource getDataSource(String dataSourceId) {
        // A linear scan that compares the given id with each source's vendor, not with its id; the
        // first match wins and null means no match.
        for (AddressDataSource dataSource : mDataSources) {
            if (StringUtils.isEqual(dataSourceId, dataSource.getVendor())) {
                return dataSource;
            }
        }
        return null;
    }

    public List<AddressDataSource> getDataSources() {
        // A read-only view of the live list: callers see later additions but must add through
        // addDataSource or setDataSources.
        return Collections.unmodifiableList(mDataSources);
    }

    /**
     * Returns the location search id query for this address, or an empty string if there is none.
     */
    public String getIdQuery() {
        String idQuery = "";
        // An id already in id-query form is returned unchanged; a bare mq id is wrapped by
        // makeIdQuery; any other id, such as a SIC query, gives "".
        if (AddressQueryUtil.isIdQuery(mId)) {
            idQuery = mId;
        } else if (AddressQueryUtil.isPotentialMqId(mId)) {
            idQuery = AddressQueryUtil.makeIdQuery(mId);
        }
        return idQuery;
    }

    /**
     * @return The cheapest gas price data, otherwise {@code null} if no data is available.
     */
    public GasPrice getLowestGasPrice() {
        GasPrice lowestGasPrice = null;
        // An empty list returns null. Otherwise the scan seeds with the first entry and replaces
        // it only on a strictly lower price, so ties keep the earliest entry. For prices 3.49,
        // 3.19, 3.19 it returns the second entry.
        if (hasGasPriceData()) {
            lowestGasPrice = mGasPrices.get(0);
            for (GasPrice gasPrice : mGasPrices) {
                if (gasPrice.price < lowestGasPrice.price) {
                    lowestGasPrice = gasPrice;
                }
            }
        }
        return lowestGasPrice;
    }

    /**
     * Extract the mq id portion for this address.
     *
     * @return mq id portion or empty string if no mq id is available.
     */
    public String getMqId() {
        String mqId = "";
        // The inverse of getIdQuery: an id-query form yields just its number portion, a bare mq id
        // is returned as is, and anything else gives "".
        if (AddressQueryUtil.isIdQuery(mId)) {
            mqId = AddressQueryUtil.extractNumberPortionFromIdQuery(mId);
        } else if (AddressQueryUtil.isPotentialMqId(mId)) {
            mqId = mId;
        }
        return mqId;
    }

    public int getNumberOfRatings() {
        return mRatingInfo.getNumberOfRatings();
    }

    /**
     * Returns the price as an integer based on the length of the trimmed price string
     *
     * @return the length of the trimmed price, 0 if the price is null.
     */
    public int getPriceAsInt() {
        // Counts characters after trimming, so a price of "$$$ " gives 3, a blank price gives 0
        // and a null price also gives 0.
        if (getPrice() != null) {
            return getPrice().trim().length();
        }
        return 0;
    }

    /**
     * Get query as either a sic query or an id query
     *
     * @return sic query or id query
     */
    public String getQuery() {
        final String query;

        // The SIC form is tried first, then the id-query form from getIdQuery; an id that matches
        // neither gives an empty query.
        if (hasSicQuery()) {
            query = getSicQuery();
        } else if (hasMqId()) {
            query = getIdQuery();
        } else {
            query = "";
        }

        return query;
    }

    /**
     * Returns the {@link URL} that should be used to get real time status.
     *
     * @return Returns a url that can be used to get real time status or null when one does not exist.
     */
    public URL getRealTimeStatusUrl() {
        return mContextLinks.getRealTimeStatusUrl();
    }

    public List<Review> getReviews() {
        return Collections.unmodifiableList(mReviews);
    }

    public String getSicQuery() {
        // Returns mId unchanged when it is a SIC query, since no conversion is needed; otherwise
        // it returns "".
        return (AddressQueryUtil.isSicQuery(mId)) ? mId : "";
    }

    public float getStarRating() {
        // Converts the average rating through AddressUtil instead of storing a separate star
        // value, so it always follows setAverageRating.
        return AddressUtil.getStarRating(mRatingInfo.getAverageRating());
    }

    /**
     * Returns the {@link URL} that can be used to get venue events data.
     *
     * @return Returns a url that can be used to get venue events data or null when one does not exist.
     */
    public URL getVenueEventsUrl() {
        return mContextLinks.getVenueEventsUrl();
    }

    /**
     * @return True if an airport delay real time status url exists, false otherwise.
     */
    public boolean hasAirportDelayRealTimeStatusUrl() {
        return mContextLinks.hasAirportDelayRealTimeStatusUrl();
    }

    /**
     * @return True if either text or HTML is available.
     */
    public boolean hasAttributions() {
        return mAttributions.hasContent();
    }

    public boolean hasBeenClaimed() {
        // Claimed means there is a data source whose vendor equals
        // DATA_SOURCE_ID_YEXT_BUSINESS_CLAIMED; the other is-vendor checks below use the same
        // lookup with other ids.
        return hasDataSource(DATA_SOURCE_ID_YEXT_BUSINESS_CLAIMED);
    }

    private boolean hasDataSource(String dataSourceId) {
        return getDataSource(dataSourceId) != null;
    }

    /**
     * @return True if gas price data has been found, false otherwise.
     */
    public boolean hasGasPriceData() {
        return ContainerUtil.isNotEmpty(mGasPrices);
    }

    public boolean hasHotelAmenities() {
        return mHotelAmenities != null && !mHotelAmenities.isEmpty();
    }

    public boolean hasHours() {
        return mHours != null && mHours.hasValidData();
    }

    public boolean hasModelType(String modelType) {
        // Either source counts. For example, a most specific type of PricelineHotel with "Poi" in
        // the lineage makes both isHotel and isPoi true.
        return StringUtils.isSameValue(modelType, mMostSpecificModelType) || mModelTypeLineage.contains(modelType);
    }

    public boolean hasMoreDetails() {
        // True if any single detail section has content. Because && binds tighter than ||, hotel
        // amenities count only when isHotel is also true.
        return hasGasPriceData()
                || StringUtils.hasText(mDescriptionHtml)
                || ContainerUtil.isNotEmpty(mOffers)
                || ContainerUtil.isNotEmpty(mReviews)
                || StringUtils.hasText(mCuisine)
                || ContainerUtil.isNotEmpty(mPaymentsAccepted)
                || hasHours()
                || StringUtils.hasText(mPriceListUrl)
                || hasOnlineOrderingUrl()
                || hasVenueEvents()
                || isHotel() && hasHotelAmenities();
    }

    /**
     * Determines if this address has an mq id (either in the mq:Poi form or as just the number part).
     *
     * @return true if mId is an mq id, false otherwise.
     */
    public boolean hasMqId() {
        // True for either form that getIdQuery and getMqId convert between; a SIC query id gives
        // false here.
        return AddressQueryUtil.isIdQuery(mId) || AddressQueryUtil.isPotentialMqId(mId);
    }

    /**
     * @return True if a url exist, false otherwise.
     */
    public boolean hasOnlineOrderingUrl() {
        // False when no ordering data is set or when its value has no text.
        return mOnlineOrderingData != null && StringUtils.hasText(mOnlineOrderingData.getValue());
    }

    public boolean hasPriceRange() {
        return StringUtils.hasText(mPriceRange);
    }

    /**
     * @return True if a url exist, false otherwise.
     */
    public boolean hasRealTimeStatusUrl() {
        return mContextLinks.hasRealTimeStatusUrl();
    }

    public boolean hasSicQuery() {
        return AddressQueryUtil.isSicQuery(mId);
    }

    public boolean hasSlug() {
        return StringUtils.hasText(mSlug);
    }

    /**
     * @return True if venue events data exists, false otherwise.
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
        // Every listed field must be absent for the address to count as empty. The id is tested
        // with StringUtils.isEmpty, so "" counts as absent, but the other fields are tested only
        // against null, so an empty phone or website still counts as content.
        return StringUtils.isEmpty(mId) &&
                mPhone == null &&
                mWebsite == null &&
                getName() == null &&
                mReservationUrl == null &&
                mDataSources.isEmpty();
    }

    public boolean isHotel() {
        // Any one of the three hotel model types is enough, whether it is the most specific type
        // or appears in the lineage.
        return hasModelType(MODEL_TYPE_PRICELINE_HOTEL) ||
                hasModelType(MODEL_TYPE_BIZLOC_HOTEL) ||
                hasModelType(MODEL_TYPE_GENERIC_HOTEL);
    }

    public boolean isLocalBusiness() {
        return hasModelType(MODEL_TYPE_LOCAL_BUSINESS);
    }

    /**
     * Determines if this AddressData is of a Poi model type.
     *
     * @return true if this AddressData is of a Poi model type, false otherwise.
     */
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
     * Sets the attributions for this data.
     *
     * @param attributions Attribution information
     */
    public void setAttributions(Attributions attributions) {
        mAttributions = attributions == null ? Attributions.EMPTY : attributions;
    }

    public void setAverageRating(double averageRating) {
        mRatingInfo.setAverageRating(averageRating);
    }

    public void setCategories(List<String> categories) {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up here; the same holds for the other list setters below.
        mCategories = categories == null ? new ArrayList<String>() : categories;
    }

    /**
     * Sets the {@link ContextLinks} on an address.
     *
     * @param contextLinks Context links to set, must not be null.
     */
    public void setContextLinks(ContextLinks contextLinks) {
        // Null is rejected through ParamUtil so that mContextLinks keeps a usable instance for the
        // delegating getters.
        ParamUtil.validateParamNotNull(contextLinks);
        mContextLinks = contextLinks;
    }

    public void setDataSources(List<AddressDataSource> dataSources) {
        mDataSources = dataSources == null ? new ArrayList<AddressDataSource>() : dataSources;
    }

    public void setGasPrices(List<GasPrice> gasPrices) {
        mGasPrices = gasPrices == null ? new ArrayList<GasPrice>() : gasPrices;
    }

    public void setImageInfoList(List<ImageInfo> imageInfoList) {
        mImageInfoList = imageInfoList == null ? new ArrayList<ImageInfo>() : imageInfoList;
    }

    public void setLineage(List<String> lineage) {
        mModelTypeLineage = lineage == null ? new ArrayList<String>() : lineage;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        mRatingInfo.setNumberOfRatings(numberOfRatings);
    }

    public void setOffers(List<Offer> offers) {
        mOffers = offers == null ? new ArrayList<Offer>() : offers;
    }

    public void setPaymentsAccepted(List<String> paymentsAccepted) {
        mPaymentsAccepted = paymentsAccepted == null ? new ArrayList<String>() : paymentsAccepted;
    }

    public void setReviews(List<Review> reviews) {
        mReviews = reviews == null ? new ArrayList<Review>() : reviews;
    }

    public void setSponsoredInfo(SponsoredInfo sponsoredInfo) {
        // Null becomes a freshly built default so that getSponsoredInfo keeps returning a usable
        // object.
        if (sponsoredInfo == null) {
            mSponsoredInfo = new SponsoredInfo.Builder().build();
        } else {
            mSponsoredInfo = sponsoredInfo;
        }
    }

    /**
     * Builds a copy from another instance's fields. The list fields are copied into new
     * ArrayLists, but their elements are the same objects, except for data sources and gas prices,
     * which are rebuilt below. A null rating info or hours stays null.
     */
    public AddressData(AddressData source) {
        mName = source.mName;
        mId = source.mId;
        mSlug = source.mSlug;
        mReferenceId = source.mReferenceId;
        mBidToken = source.mBidToken;
        mPrice = source.mPrice;
        mPhone = source.mPhone;
        mWebsite = source.mWebsite;
        mDescriptionHtml = source.mDescriptionHtml;
        mRatingInfo = source.mRatingInfo == null ? null : new RatingInfo(source.mRatingInfo);
        mReservationUrl = source.mReservationUrl;
        mRequestQuoteUrl = source.mRequestQuoteUrl;
        mMostSpecificModelType = source.mMostSpecificModelType;
        mPaymentsAccepted = new ArrayList<String>(source.mPaymentsAccepted);
        mHours = source.mHours == null ? null : new Hours(source.mHours);
        mImageInfoList = new ArrayList<ImageInfo>(source.mImageInfoList);
        // Unlike the other lists, offers are null-checked here, so a null mOffers stays null in
        // the copy.
        mOffers = source.mOffers != null ? new ArrayList<Offer>(source.mOffers) : null;
        mCategories = new ArrayList<String>(source.mCategories);
        mModelTypeLineage = new ArrayList<String>(source.mModelTypeLineage);
        mReviews = new ArrayList<Review>(source.mReviews);

        // Each data source is rebuilt from its id, vendor and url, so changing a source in the
        // copy leaves the source's own entries untouched.
        mDataSources = new ArrayList<AddressDataSource>(source.mDataSources.size());
        for (AddressDataSource dataSource : source.mDataSources) {
            mDataSources.add(new AddressDataSource(dataSource.getId(), dataSource.getVendor(), dataSource.getUrl()));
        }
        // Each gas price goes through the GasPrice copy constructor, so the copy's prices are
        // separate objects.
        mGasPrices = new ArrayList<GasPrice>(source.mGasPrices.size());
        for (GasPrice gasPrice : source.mGasPrices) {
            mGasPrices.add(new GasPrice(gasPrice));
        }
        mAttributions = new Attributions(source.mAttributions);
        // Context links are shared by reference, while attributions and sponsored info are copied
        // through their constructors.
        mContextLinks = source.mContextLinks;
        mSponsoredInfo = new SponsoredInfo(source.mSponsoredInfo);
        // Ordering data is copied only when present; otherwise the new instance keeps its default
        // of null.
        if (source.getOnlineOrderingData() != null) {
            mOnlineOrderingData = new AttributedValue<String>(source.getOnlineOrderingData());
        }
        mPriceListUrl = source.mPriceListUrl;
        mPriceRange = source.mPriceRange;
        mCuisine = source.mCuisine;
        // Assigned by reference, so the copy and the source share these instances.
        mHotelAmenities = source.mHotelAmenities;
        mVenueEvents = source.mVenueEvents;
    }

    public Attributions getAttributions() {
        return mAttributions;
    }

    public String getBidToken() {
        return mBidToken;
    }

    public List<String> getCategories() {
        // Returns the live list, so adding through it bypasses the duplicate check in addCategory.
        return mCategories;
    }

    public String getCuisine() {
        return mCuisine;
    }

    public String getDescriptionHtml() {
        return mDescriptionHtml;
    }

    public List<GasPrice> getGasPrices() {
        return mGasPrices;
    }

    public HotelAmenities getHotelAmenities() {
        return mHotelAmenities;
    }

    public Hours getHours() {
        return mHours;
    }

    @Override
    public String getId() {
        return mId;
    }

    public List<ImageInfo> getImageInfoList() {
        return mImageInfoList;
    }

    public String getMostSpecificModelType() {
        return mMostSpecificModelType;
    }

    @Override
    public String getName() {
        return mName;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public AttributedValue<String> getOnlineOrderingData() {
        return mOnlineOrderingData;
    }

    public List<String> getPaymentsAccepted() {
        return mPaymentsAccepted;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getPriceListUrl() {
        return mPriceListUrl;
    }

    public String getPriceRange() {
        return mPriceRange;
    }

    public RatingInfo getRatingInfo() {
        return mRatingInfo;
    }

    public String getReferenceId() {
        return mReferenceId;
    }

    public String getRequestQuoteUrl() {
        return mRequestQuoteUrl;
    }

    public String getReservationUrl() {
        return mReservationUrl;
    }

    public String getSlug() {
        return mSlug;
    }

    public SponsoredInfo getSponsoredInfo() {
        return mSponsoredInfo;
    }

    public VenueEvents getVenueEvents() {
        return mVenueEvents;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setBidToken(String bidToken) {
        mBidToken = bidToken;
    }

    public void setCuisine(String cuisine) {
        mCuisine = cuisine;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        mDescriptionHtml = descriptionHtml;
    }

    public void setHotelAmenities(HotelAmenities hotelAmenities) {
        mHotelAmenities = hotelAmenities;
    }

    public void setHours(Hours hours) {
        mHours = hours;
    }

    public void setId(String id) {
        // Null is stored as "" so that the query and emptiness checks, which pass mId to
        // AddressQueryUtil and StringUtils, get a string.
        mId = id == null ? "" : id;
    }

    public void setMostSpecificModelType(String mostSpecificModelType) {
        mMostSpecificModelType = mostSpecificModelType;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOnlineOrderingData(AttributedValue<String> onlineOrderingUrl) {
        mOnlineOrderingData = onlineOrderingUrl;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPriceListUrl(String priceListUrl) {
        mPriceListUrl = priceListUrl;
    }

    public void setPriceRange(String priceRange) {
        mPriceRange = priceRange;
    }

    public void setRatingInfo(RatingInfo ratingInfo) {
        // Stores the value as given, with no null substitution, unlike setAttributions and
        // setSponsoredInfo.
        mRatingInfo = ratingInfo;
    }

    public void setReferenceId(String referenceId) {
        mReferenceId = referenceId;
    }

    public void setRequestQuoteUrl(String requestQuoteUrl) {
        mRequestQuoteUrl = requestQuoteUrl;
    }

    public void setReservationUrl(String reservationUrl) {
        mReservationUrl = reservationUrl;
    }

    public void setSlug(String slug) {
        mSlug = slug;
    }

    public void setVenueEvents(VenueEvents venueEvents) {
        mVenueEvents = venueEvents;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

}

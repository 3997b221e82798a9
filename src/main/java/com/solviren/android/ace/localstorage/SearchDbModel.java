/*
 * Represents one saved search record (a recent query, address, POI, contact or Home, Work or
 * favorite place) and converts it between database rows, search-ahead results and display strings.
 * The factory methods named of build new records with INVALID_ID and the current time as both
 * ctime and atime, adjusting the address's id and user input along the way. Rows read back through
 * of(Cursor) rebuild the address from the JSON column written by toContentValues. The isEquivalent
 * overloads decide whether two records describe the same place: id and mqid matches come first,
 * then field-by-field address comparison, then name comparison.
 */
package com.solviren.android.ace.localstorage;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.AddressSpecificity;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.ace.util.CurrentLocationHelper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;

public class SearchDbModel {

    /**
     * Sentinel id for a record not yet stored; isValid tests against it and toContentValues leaves
     * the id column out when it is set.
     */
    private static final int INVALID_ID = -1;

    /**
     * Changed through setId, as mAtime is through setAtime; both feed equals and hashCode, so
     * changing either changes the hash of a record already held in a hash-based collection.
     */
    private long mId;
    private final long mCtime;
    private long mAtime;
    private final Category mCategory;
    private final String mDisplayName;
    private final String mMqid;
    private final Address mAddress;


    /**
     * Takes every column value as given; the factory methods pass INVALID_ID and one timestamp for
     * both times, while of(Cursor) passes the stored values.
     */
    public SearchDbModel(long id,
                          long ctime,
                          long atime,
                          Category category,
                          String displayName,
                          String mqid,
                          Address address) {
        mId = id;
        mCtime = ctime;
        mAtime = atime;
        mCategory = category;
        mDisplayName = displayName;
        mMqid = mqid;
        mAddress = new Address(address);
    }

    /**
     * Used to determine if two addresses are the same for purposes of equivalency. When both
     * addresses have street, locality, region or postal code info, all of those must be equal;
     * when neither has them, both must have the same country code.
     *
     * @see #isEquivalent(String, com.solviren.android.ace.address.Address)
     */
    private boolean areAddressesTheSame(Address addressTwo) {
        // When exactly one side has street, locality, region or postal data, the final return
        // false applies, so a street address never matches a country-only address.
        boolean thisAddressHasInterestingInfo = hasBasicAddressInfo(mAddress);
        boolean thatAddressHasInterestingInfo = hasBasicAddressInfo(addressTwo);

        if (!thisAddressHasInterestingInfo && !thatAddressHasInterestingInfo) {
            // Both country codes must be non-blank: US and US match, while US and CA, or US and a
            // blank code, do not.
            return hasCountryInfo(mAddress)
                    && hasCountryInfo(addressTwo)
                    && mAddress.getCountryCode().equals(addressTwo.getCountryCode());
        } else if (thisAddressHasInterestingInfo && thatAddressHasInterestingInfo) {
            // StringUtils.equals treats two nulls as equal, so a field absent on both sides does
            // not block a match; a null on one side and an empty string on the other does.
            return StringUtils.equals(mAddress.getStreet(), addressTwo.getStreet())
                    && StringUtils.equals(mAddress.getLocality(), addressTwo.getLocality())
                    && StringUtils.equals(mAddress.getRegionCode(), addressTwo.getRegionCode())
                    && StringUtils.equals(mAddress.getPostalCode(), addressTwo.getPostalCode());
        }
        return false;
    }

    /**
     * Called with HOME, WORK and FAVORITE from isEquivalent; calling equals on the constant means
     * a null favorite type on either address gives false.
     */
    private boolean bothHaveFavoriteType(Address addressOne, Address addressTwo, Address.FavoriteType favoriteType) {
        return favoriteType.equals(addressOne.getFavoriteType()) && favoriteType.equals(addressTwo.getFavoriteType());
    }

    /**
     * Cursor.getColumnIndex returns -1 for an absent column, and that index goes straight to the
     * getters in of(Cursor).
     */
    private static int getColumnIndex(Cursor cursor, String name) {
        ParamUtil.validateParamNotNull(cursor);
        return cursor.getColumnIndex(name);
    }

    private String getFavoriteName(Resources resources) {
        String displayFormat;

        // HOME and WORK show localized labels and FAVORITE shows what the user typed; any other
        // value logs an error and yields an empty string. getDisplayPrimary calls this only when
        // hasFavoriteType is true.
        switch (mAddress.getFavoriteType()) {
            case HOME:
                displayFormat = resources.getString(R.string.home);
                break;
            case WORK:
                displayFormat = resources.getString(R.string.work);
                break;
            case FAVORITE:
                displayFormat = mAddress.getUserInput();
                break;
            default:
                ErrorConditionLogger.logException(new ErrorLoggingException("Invalid favorite type."));
                displayFormat = "";
        }

        return displayFormat;
    }

    /**
     * True when any of street, locality, region code or postal code is non-blank; neighborhood and
     * country are ignored here, unlike in hasNoAddressInfo.
     */
    private boolean hasBasicAddressInfo(Address address) {
        return StringUtils.isNotBlank(address.getStreet()) ||
                StringUtils.isNotBlank(address.getLocality()) ||
                StringUtils.isNotBlank(address.getRegionCode()) ||
                StringUtils.isNotBlank(address.getPostalCode());
    }

    private boolean hasCountryInfo(Address address) {
        return StringUtils.isNotBlank(address.getCountryCode());
    }

    /**
     * Stricter than the negation of hasBasicAddressInfo: neighborhood and country code must also
     * be blank, so a country-only address does not count as empty.
     */
    private boolean hasNoAddressInfo(Address address) {
        return StringUtils.isBlank(address.getStreet()) &&
                StringUtils.isBlank(address.getNeighborhood()) &&
                StringUtils.isBlank(address.getLocality()) &&
                StringUtils.isBlank(address.getRegionCode()) &&
                StringUtils.isBlank(address.getPostalCode()) &&
                StringUtils.isBlank(address.getCountryCode());
    }

    /**
     * Rebuilds a record from the cursor's current row, so the caller must position the cursor
     * first; columns are found by name, so the projection order does not matter.
     */
    public static SearchDbModel of(Cursor c) {
        AddressJsonReader reader = new AddressJsonReader();
        try {
            reader.parseJson(c.getString(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_JSON)));
        } catch (Exception e) {
            // Unparseable JSON is ignored; the model is still built from the other columns.
        }
        return new SearchDbModel(c.getLong(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_ID)),
                c.getLong(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_CTIME)),
                c.getLong(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_ATIME)),
                Category.of(c.getInt(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_CATEGORY))),
                c.getString(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_DISPLAY_NAME)),
                c.getString(SearchDbModel.getColumnIndex(c, SearchDbTable.COL_NAME_MQID)),
                reader.getResult());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchDbModel)) {
            return false;
        }
        SearchDbModel that = (SearchDbModel) o;
        // Compares every persisted field, including id and atime, so a stored copy and an unsaved
        // copy of the same place are not equal; isEquivalent is the same-place check.
        boolean equals = true;
        equals = equals && that.mId == mId;
        equals = equals && that.mCtime == mCtime;
        equals = equals && that.mAtime == mAtime;
        equals = equals && that.mCategory == mCategory;
        equals = equals && (that.mMqid == null ? mMqid == null : that.mMqid.equals(mMqid));
        equals = equals && (that.mDisplayName == null ? mDisplayName == null : that.mDisplayName.equals(mDisplayName));
        equals = equals && (that.mAddress == null ? mAddress == null : that.mAddress.equals(mAddress));
        return equals;
    }

    public Address getAddress() {
        return mAddress;
    }

    public long getAtime() {
        return mAtime;
    }

    public Category getCategory() {
        return mCategory;
    }

    public long getCtime() {
        return mCtime;
    }

    /**
     * This is name of the address or poi
     */
    public String getDisplayName() {
        return mDisplayName;
    }

    public long getId() {
        return mId;
    }

    public String getMqid() {
        return mMqid;
    }

    public String getDisplayPrimary(Resources resources) {
        // The checks run in order (favorite type, then POI, then place or address), so a POI
        // marked as Home shows the Home label; the stored display name remains only when none
        // applies.
        String retVal = getDisplayName();

        if (mAddress.hasFavoriteType()) {
            retVal = getFavoriteName(resources);
        } else if (AddressClassifier.isPoi(mAddress)) {
            retVal = mAddress.getData().getName();
        } else if (AddressClassifier.isPlaceOrAddress(mAddress)) {
            retVal = SearchDbModelDisplayUtil.getPrimaryDisplayStringForPlaceAddress(mAddress);
        }
        return retVal;
    }

    public String getDisplaySecondary(Resources resources) {
        String displayFormat;

        // POIs get a descriptive secondary line; other addresses get a localized label for their
        // specificity, so one whose finest level is the postal code shows the postal code label,
        // and an unrecognized level shows an empty string.
        if (AddressClassifier.isPoi(getAddress())) {
            displayFormat = AddressDisplayUtil.getAirportLandmarkPoiSecondaryString(getAddress());
        } else {
            switch (AddressSpecificity.determineSpecificity(getAddress())) {
                case STREET_ADDRESS:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.address);
                    break;
                case NEIGHBORHOOD:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.neighborhood);
                    break;
                case POSTAL_CODE:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.postalcode);
                    break;
                case LOCALITY:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.city);
                    break;
                case COUNTY:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.county);
                    break;
                case REGION:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.state);
                    break;
                case COUNTRY:
                    displayFormat = resources.getString(com.solviren.android.common.R.string.country);
                    break;
                default:
                    displayFormat = "";
            }
        }

        return displayFormat;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, in the usual 17 and 31 pattern, so equal
        // records hash alike.
        int hashCode = 17;
        hashCode = 31 * hashCode + Long.valueOf(mId).hashCode();
        hashCode = 31 * hashCode + Long.valueOf(mCtime).hashCode();
        hashCode = 31 * hashCode + Long.valueOf(mAtime).hashCode();
        hashCode = 31 * hashCode + (mCategory == null ? 0 : mCategory.hashCode());
        hashCode = 31 * hashCode + (mDisplayName == null ? 0 : mDisplayName.hashCode());
        hashCode = 31 * hashCode + (mMqid == null ? 0 : mMqid.hashCode());
        hashCode = 31 * hashCode + (mAddress != null ? mAddress.hashCode() : 0);
        return hashCode;
    }

    public boolean isContact() {
        return mCategory == Category.Contact;
    }

    public boolean isEquivalent(SearchDbModel that) {
        // An id match counts only when this record is stored; otherwise, or when the ids differ,
        // the other record's display name and address are compared with this one.
        return (this.isValid() && this.mId == that.mId) || isEquivalent(that.mDisplayName, that.mAddress);
    }

    public boolean isFav() {
        return mCategory == Category.Fav;
    }

    /**
     * @return Fav, Home, or Work
     */
    public boolean isFavish() {
        return isFav() || isHome() || isWork();
    }

    public boolean isHome() {
        return mCategory == Category.Home;
    }

    public boolean isPoi() {
        return mCategory == Category.Poi;
    }

    public boolean isQuery() {
        return mCategory == Category.Query;
    }

    public boolean isValid() {
        return mId != INVALID_ID;
    }

    public boolean isWork() {
        return mCategory == Category.Work;
    }

    public void setAtime() {
        // Records a use by setting atime to the current wall-clock milliseconds; this also changes
        // equals and hashCode results.
        mAtime = System.currentTimeMillis();
    }

    public void setId(long id) {
        mId = id;
    }

    /**
     * @return Content values suitable for saving this model to a DB.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        
        // An invalid id is left out so that the database assigns a new one.
        if (mId != INVALID_ID) {
            cv.put(SearchDbTable.COL_NAME_ID, mId);
        }

        cv.put(SearchDbTable.COL_NAME_CTIME, mCtime);
        cv.put(SearchDbTable.COL_NAME_ATIME, mAtime);
        // The table declares map_provider not null with no default, so an empty string is written
        // to keep the insert from failing.
        cv.put(SearchDbTable.COL_NAME_MAP_PROVIDER, "");
        cv.put(SearchDbTable.COL_NAME_CATEGORY, mCategory.toInt());
        cv.put(SearchDbTable.COL_NAME_DISPLAY_NAME, mDisplayName);
        cv.put(SearchDbTable.COL_NAME_MQID, mMqid);
        // The whole address is stored as JSON, which of(Cursor) parses back with
        // AddressJsonReader.
        cv.put(SearchDbTable.COL_NAME_JSON, new AddressJsonWriter().toFullJson(mAddress));
        return cv;
    }

    public SearchAheadResult toSearchAheadResult() {
        SearchAheadResult retSar = new SearchAheadResult();
        retSar.setTaxonomyTypes(Arrays.asList(mCategory.toTaxonomyType()));
        retSar.setDisplayString(mDisplayName);
        // Only an mqid that AddressQueryUtil accepts as a valid query is passed on; any other
        // value becomes an empty query.
        retSar.setQuery(AddressQueryUtil.isValidQuery(mMqid) ? mMqid : "");
        // Copies the display name into the address name when the address has none; this acts on
        // mAddress itself, the same object getAddress returns.
        if(StringUtils.isNotBlank(mDisplayName) && !mAddress.hasName()){
            AddressUtil.setAddressName(mAddress, mDisplayName);
        }
        retSar.setAddress(mAddress);
        return retSar;
    }

    @Override
    public String toString() {
        return mDisplayName;
    }

    public boolean isEquivalent(String query) {
        // True only when this address carries an mqid equal to the query; a null query gives false
        // because the stored id is the receiver of equals.
        return mAddress.getData().hasMqId() && mAddress.getData().getMqId().equals(query);
    }

    public boolean isEquivalent(String displayString, Address address) {
        // Checks run from most to least specific, and the first hit returns true: both are
        // current-location placeholders, the other address's mqid matches this one, the
        // street-level fields match, or, only when neither side has any address fields, Home or
        // Work types, favorite input, names or display strings match.
        CurrentLocationHelper currentLocationHelper = CurrentLocationHelper.get();
        
        if (currentLocationHelper.isCurrentLocationPlaceholder(mAddress) && currentLocationHelper.isCurrentLocationPlaceholder(address)) {
            return true;
        }
        // even if the queries aren't equivalent, the address might be
        else if (isEquivalent(address.getData().getMqId())) {
            return true;
        }
        // should take care of the street address & place address variants
        else if (areAddressesTheSame(address)) {
            return true;
        }
        // only compare other types of addresses when the addresses we're comparing have no detailed
        // address or location data
        else if (hasNoAddressInfo(mAddress) && hasNoAddressInfo(address)) {

            // single category types
            if (bothHaveFavoriteType(mAddress, address, Address.FavoriteType.HOME)
                    || bothHaveFavoriteType(mAddress, address, Address.FavoriteType.WORK)) {
                return true;
            }

            // favorite addresses are equal when their user input matches
            if (bothHaveFavoriteType(mAddress, address, Address.FavoriteType.FAVORITE)
                    && StringUtils.isNotBlank(mAddress.getUserInput())
                    && StringUtils.equalsIgnoreCase(mAddress.getUserInput(), address.getUserInput())) {
                return true;
            }

            // with everything else being equal, compare the names of the addresses
            if (mAddress.hasName() && address.hasName()
                    && mAddress.getData().getName().equalsIgnoreCase(address.getData().getName())) {
                return true;
            }

            // Last resort for empty addresses such as plain text queries: display names are
            // compared ignoring case, and two null names also match.
            if (StringUtils.equalsIgnoreCase(mDisplayName, displayString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared builder for new records. The search phrase is the given id when non-blank, else
     * address.getIdQuery(); a non-blank id accepted by isIdQuery or isSicQuery is also set as the
     * address id. Blank user input is filled with the display name. The passed address is modified
     * before the model is built.
     */
    private static SearchDbModel of(Category category,
                                    String displayName,
                                    String mapQuestId,
                                    Address address) {
        long time = System.currentTimeMillis();

        String searchPhrase = mapQuestId;
        if (StringUtils.isBlank(searchPhrase)) {
            searchPhrase = address.getIdQuery();
        } else if (AddressQueryUtil.isIdQuery(searchPhrase) || AddressQueryUtil.isSicQuery(searchPhrase)) {
            address.setId(searchPhrase);
        }

        if (StringUtils.isBlank(address.getUserInput())) {
            address.setUserInput(displayName);
        }

        return new SearchDbModel(INVALID_ID, time, time, category, displayName, searchPhrase, address);
    }

    public static SearchDbModel of(Category category, String displayName, Address address) {
        // Uses the address's own query as the id, so an address without one falls back to its id
        // query in the shared builder.
        return of(category, displayName, address.getData().getQuery(), address);
    }

    public static SearchDbModel of(Category category, AddressDisplayUtil displayUtil, Address address) {
        // The display name is the address's primary string from the display util.
        return of(category, displayUtil.getPrimaryStringInfoOnlyFormat(address), address);
    }

    public static SearchDbModel of(AddressDisplayUtil displayUtil, Address address) {
        Category category;
        // Addresses with FavoriteType.NONE are stored as Category.Address; any other favorite type
        // is mapped through Category.of.
        if (address.getFavoriteType() == Address.FavoriteType.NONE) {
            category = Category.Address;
        } else {
            category = Category.of(address.getFavoriteType());
        }
        return of(category, displayUtil, address);
    }

    public static SearchDbModel of(SearchAheadResult result, AddressDisplayUtil displayUtil) {
        Category category = Category.of(result.getTaxonomyType());
        String displayString = displayUtil.getDisplayString(result);
        String query = result.getQuery();
        Address address;
        // A result without an address gets an empty Address, because the shared builder reads and
        // writes the address.
        if (result.getAddress() != null) {
            address = result.getAddress();
        } else {
            address = new Address();
        }
        return of(category, displayString, query, address);
    }

    public static SearchDbModel of(Category category, String displayName, String mapQuestId) {
        Address address = new Address();
        // The third argument is kept only as the address user input; the builder gets a blank id,
        // so the stored mqid becomes the new address's id query.
        address.setUserInput(mapQuestId);
        return of(category, displayName, "", address);
    }

    /**
     * Builds a query model whose display name and mqid are both the given search text.
     */
    public static SearchDbModel of(String recentSearch) {
        // When the text is blank, the mqid comes from the empty address's id query instead, and
        // text that is an id or SIC query is also set as the address id.
        return of(Category.Query, recentSearch, recentSearch, new Address());
    }
}

/*
 * Ranks kinds of search result with fixed integer codes and converts them to and from favorite and
 * taxonomy types. Codes are looked up through a SparseArray built once when the enum loads, while
 * priority checks use declaration order; the codes rise in that same order, so the two rankings
 * agree. The conversions lose detail: several categories map to TaxonomyType.Address and many
 * taxonomy types map to Place, so a round trip can change the value, for example Contact becomes
 * Address.
 */
package com.solviren.android.ace.localstorage;

import android.util.SparseArray;

import com.solviren.android.ace.address.Address.FavoriteType;
import com.solviren.android.ace.searchahead.SearchAheadResult.TaxonomyType;

/**
 * for taste look at DesignPattern 'TypeSafeEnum'
 */
public enum Category {
    /**
     * Declaration order is the priority order used by the priority methods, lowest first;
     * reordering constants changes comparisons even though toInt values stay fixed.
     */
    Query(100), Category(200), Franchise(300), Place(400), Poi(500), Address(
            600), Contact(700), Landmark(800), Airport(900), Fav(1000), Work(
            1100), Home(1200);

    private final int mVal;

    /**
     * Filled by the static block below; the block can only read it because the field is
     * initialized first.
     */
    private static final SparseArray<Category> mIntMap = new SparseArray<>();

    private Category(int pVal) {
        mVal = pVal;
    }

    static {
        for (Category s : values()) {
            mIntMap.put(s.toInt(), s);
        }
    }

    /**
     * Returns null for a code no constant uses, e.g. 150.
     */
    public static Category of(int pInt) {
        return mIntMap.get(pInt);
    }

    public final boolean isEqualPriority(Category pOther) {
        return this.compareTo(pOther) == 0;
    }

    /**
     * Example: Home.isGePriority(Work) is true and Work.isGePriority(Home) is false, because Home
     * is declared after Work.
     */
    public final boolean isGePriority(Category pOther) {
        return this.compareTo(pOther) >= 0;
    }

    public final boolean isGreaterPriority(Category pOther) {
        return this.compareTo(pOther) > 0;
    }

    public FavoriteType toFavoriteType() {
        switch (this) {
            case Fav:
                return FavoriteType.FAVORITE;
            case Home:
                return FavoriteType.HOME;
            case Work:
                return FavoriteType.WORK;
            default:
                return FavoriteType.NONE;
        }
    }

    /**
     * Query, Contact and the three favorite kinds all map to Address, so these categories cannot
     * be told apart afterwards.
     */
    public TaxonomyType toTaxonomyType() {
        switch (this) {
            case Query:
                return TaxonomyType.Address;
            case Category:
                return TaxonomyType.Category;
            case Franchise:
                return TaxonomyType.Franchise;
            case Place:
                return TaxonomyType.Place;
            case Poi:
                return TaxonomyType.POI;
            case Address:
                return TaxonomyType.Address;
            case Contact:
                return TaxonomyType.Address;
            case Landmark:
                return TaxonomyType.Landmark;
            case Airport:
                return TaxonomyType.Airport;
            case Fav:
                return TaxonomyType.Address;
            case Work:
                return TaxonomyType.Address;
            case Home:
                return TaxonomyType.Address;
            default:
                return TaxonomyType.Address;
        }
    }

    /**
     * Every geographic taxonomy type (city, county, state, country, neighborhood, postal code)
     * becomes Place, as does any unlisted type.
     */
    public static Category of(TaxonomyType pTaxonomyType) {
        switch (pTaxonomyType) {
            case Address:
                return Address;
            case Airport:
                return Airport;
            case Category:
                return Category;
            case City:
                return Place;
            case Country:
                return Place;
            case County:
                return Place;
            case Franchise:
                return Franchise;
            case Landmark:
                return Landmark;
            case Neighborhood:
                return Place;
            case PostalCode:
                return Place;
            case State:
                return Place;
            case Place:
                return Place;
            case POI:
                return Poi;
            default:
                return Place;
        }
    }

    /**
     * NONE and any other unlisted value fall back to Place rather than to null.
     */
    public static Category of(FavoriteType pFavoriteType) {
        switch (pFavoriteType) {
            case FAVORITE:
                return Fav;
            case HOME:
                return Home;
            case WORK:
                return Work;
            default:
                return Place;
        }
    }

    public int toInt() {
        return mVal;
    }
}

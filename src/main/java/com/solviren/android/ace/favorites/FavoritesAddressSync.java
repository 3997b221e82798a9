package com.solviren.android.ace.favorites;

import com.solviren.android.ace.address.Address;

/**
 * This is a source of the favorited dbModels useful for syncing up the favorite
 * status of an address or poi with the appropriate data source.
 */
public interface FavoritesAddressSync {

    /**
     * Look up if the address with the given name is tagged as a particular favorite type.
     * For example, given "Home", the dbModel's true name is "123 Main Street". It would
     * be tagged as a {@link com.solviren.android.ace.address.Address.FavoriteType#HOME}
     * type in which case this method with "Home" would be passed and the given Home dbModel
     * would be returned.
     *
     * @param alternateName the name that given the dbModel be tagged in the source.
     * @return the dbModel, or null if no dbModel is linked as a favorite with the given tag.
     */
    Address lookupAddressFavorite(String alternateName);

    /**
     * Look up if the given dbModel is tagged as a particular favorite type.
     *
     * @param address the address to look up
     * @return the favorite type.
     */
    Address.FavoriteType lookupAddressFavoriteType(Address address);
}

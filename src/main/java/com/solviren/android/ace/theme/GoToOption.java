/*
 * Pairs an icon symbol with a destination address for a go-to choice. The address can be replaced
 * after construction, and its display title is produced on request by the formatting utility
 * passed in.
 */
package com.solviren.android.ace.theme;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.util.AddressDisplayUtil;

public class GoToOption {

    private Address mGoToAddress;
    private String mIconSymbol;

    public GoToOption(String symbol, Address goToAddress) {
        mIconSymbol = symbol;
        mGoToAddress = goToAddress;
    }

    public Address address() {
        return mGoToAddress;
    }

    public String addressTitle(AddressDisplayUtil displayUtil) {
        return displayUtil.getPrimaryStringInfoOnlyFormat(mGoToAddress);
    }

    public void address(Address address) {
        mGoToAddress = address;
    }

    public String symbol() {
        return mIconSymbol;
    }

}

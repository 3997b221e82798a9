// Stand-in for the AWS Mobile SDK core (not served): the region names the app refers to.
package com.amazonaws.regions;

public enum Regions {

    US_EAST_1("us-east-1");

    private final String mName;

    Regions(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

}

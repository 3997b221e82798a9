package com.solviren.android.ace.address;

/**
 * An offer (title, description and link) that a place's details carry.
 */
public class Offer {

    private String mTitle;
    private String mDescription;
    private String mUrl;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}

package com.solviren.android.ace.address;

/**
 * Models one offer (coupon) of a Place: its title, description and the URL that opens it.
 */
public class Offer {

    private String mTitle;
    private String mDescription;
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}

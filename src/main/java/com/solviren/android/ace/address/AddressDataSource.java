package com.solviren.android.ace.address;

/**
 * Represents a data source used to gather information about an address. For example this could be Yext or Yelp.
 */
public class AddressDataSource {

    private String mId;
    private String mVendor;
    private String mUrl;

    /**
     * A null url leaves mUrl unset, which is null on a new instance, so hasUri reports false.
     */
    public AddressDataSource(String id, String vendor, String url) {
        setId(id);
        setVendor(vendor);
        if (url != null) {
            setUrl(url);
        }
    }

    public AddressDataSource() {

    }

    public String getId() {
        return mId;
    }

    /**
     * @return vendor url or {@code null} if unavailable
     */
    public String getUrl() {
        return mUrl;
    }

    public String getVendor() {
        return mVendor;
    }

    /**
     * True for any non-null url, including an empty string.
     */
    public boolean hasUri() {
        return mUrl != null;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVendor(String vendor) {
        mVendor = vendor;
    }
}

package com.solviren.android.ace.address;

/**
 * Information about the author of a content item.
 */
public class Author {

    private final String mName;
    private final String mUrl;
    private final String mImageUrl;

    public static class Builder {

        private final String mName;
        private String mUrl;
        private String mImageUrl;

        /**
         * Name of the author
         * 
         * @param name (required)
         */
        public Builder(String name) {
            // The name is not checked, so an author may be built with a null name.
            mName = name;
        }

        public Author build() {
            return new Author(this);
        }

        /**
         * Url to a profile or page for the author
         * 
         * @param url (optional)
         */
        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        /**
         * Url to an image of the author
         * 
         * @param imageUrl (optional)
         */
        public Builder imageUrl(String imageUrl) {
            mImageUrl = imageUrl;
            return this;
        }
    }

    private Author(Builder authorBuilder) {
        mName = authorBuilder.mName;
        mUrl = authorBuilder.mUrl;
        mImageUrl = authorBuilder.mImageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }
}

// Stand-in for coalmine contentprovider-template (not served): maps an object to the values of one row.
package com.coalmine.contentprovider.template;

import android.content.ContentValues;

public interface ContentValuesMapper<T> {
    ContentValues mapContentValues(T item);
}

// Stand-in for coalmine contentprovider-template (not served): called once for each row of a query.
package com.coalmine.contentprovider.template;

import android.database.Cursor;

public interface RowCallbackHandler {
    void processRow(Cursor c, int rowNum);
}

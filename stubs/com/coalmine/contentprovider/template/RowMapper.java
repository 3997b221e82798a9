// Stand-in for coalmine contentprovider-template (not served): maps the cursor's current row to an object.
package com.coalmine.contentprovider.template;

import android.database.Cursor;

public interface RowMapper<T> {
    T mapRow(Cursor c, int rowNum);
}

// Stand-in for coalmine contentprovider-template (not served): reads the first column as a Long.
package com.coalmine.contentprovider.template.simple;

import android.database.Cursor;
import com.coalmine.contentprovider.template.RowMapper;

public class SingleColumnLongRowMapper implements RowMapper<Long> {
    @Override
    public Long mapRow(Cursor c, int rowNum) {
        return c.isNull(0) ? null : c.getLong(0);
    }
}

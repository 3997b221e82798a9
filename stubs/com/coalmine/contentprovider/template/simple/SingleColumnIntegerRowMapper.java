// Stand-in for coalmine contentprovider-template (not served): reads the first column as an Integer.
package com.coalmine.contentprovider.template.simple;

import android.database.Cursor;
import com.coalmine.contentprovider.template.RowMapper;

public class SingleColumnIntegerRowMapper implements RowMapper<Integer> {
    @Override
    public Integer mapRow(Cursor c, int rowNum) {
        return c.isNull(0) ? null : c.getInt(0);
    }
}

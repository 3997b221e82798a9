/*
 * Keeps tile strings in the SharedPreferences file prefsgridtest, under keys built from the
 * coordinates. Puts, removes and clears all go to one shared editor and reach the file only when
 * commit() runs. getDataAt reads the stored preferences, so a tile that was put but not committed
 * reads back as its last committed value, or null.
 */
package com.solviren.android.persistence;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsGrid implements PersistentGrid {
	
	static final String FILE_NAME = "prefsgridtest";
	
	SharedPreferences prefs;
	
	// Pending changes, written by commit()
	SharedPreferences.Editor editor;
	
	StringBuilder sb = new StringBuilder();
	
	public SharedPrefsGrid(Context ctx) {
		// Mode 0 is Context.MODE_PRIVATE.
		prefs = ctx.getSharedPreferences(FILE_NAME, 0);
		editor = prefs.edit();
	}
	
	@Override
	public boolean clearCache() {
		editor.clear();
		return true;
	}

	@Override
	public boolean deleteDataAt(int x, int y, int z, boolean hyb) {
		editor.remove(this.getKeyString(x,y,z,hyb));
		return true;
	}

	@Override
	public Object getDataAt(int x, int y, int z, boolean hyb) {
		return prefs.getString(this.getKeyString(x,y,z,hyb), null);
	}

	@Override
	public boolean putDataAt(int x, int y, int z, boolean hyb, Object data) {
		String key = this.getKeyString(x, y, z, hyb);
		editor.putString(key, (String)data);
		return true;
	}

	private String getKeyString(int x, int y, int z, boolean hyb) {
		// For (1, 2, 3, true) the key is "1_2_3_true".
		sb = new StringBuilder();
		// Separates the parts, so distinct coordinates such as (1,23,4) and (12,3,4) give distinct
		// keys.
		sb.append(x).append('_').append(y).append('_').append(z).append('_').append(hyb);
		return sb.toString();
	}
	@Override
	public boolean commit() {
		editor.commit();
		return true;
	}

}

package com.solviren.android.persistence;

import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileGrid implements PersistentGrid {

	private static final String FILE_PREFIX = "mq_map_";
	
	/**
	 * FILE_MODE is not used by the reads or writes below, which open the file in MODE_PRIVATE.
	 */
	private static final int FILE_MODE = Context.MODE_WORLD_READABLE;
	
	private Context context;
	/**
	 * Streams stay open across calls until commit() closes them, so reads continue from where the
	 * previous read stopped.
	 */
	FileOutputStream fos = null;
	FileInputStream fis = null;
	
	private int dataSize;
	
	public FileGrid(Context context, int dataSize) {
		this.context = context;
		this.dataSize = dataSize;
	}

	@Override
	public Object getDataAt(int x, int y, int z, boolean useHyb) {
		try {
			if(fis == null) {
				// Reads the single file named FILE_PREFIX; the coordinates are not used to pick
				// the file.
				fis = context.openFileInput(FILE_PREFIX);
			}
			final StringBuffer sb = new StringBuffer(); 
			// Stops after dataSize bytes or at end of file. Each byte is appended as its decimal
			// number, so bytes 65 and 66 become "6566".
			for(int i = 0, data = fis.read(); data != -1 && i < dataSize; data = fis.read(), i++) {
				sb.append(data);
			}
			return sb.toString();
				
		} catch (FileNotFoundException e) {
			Log.d(getClass().getName(), FILE_PREFIX + " not found!");
		} catch (IOException e) {
			Log.d(getClass().getName(), e.getMessage());
		}
		
		return null;
	}

	@Override
	public boolean putDataAt(int x, int y, int z, boolean useHyb, Object obj) {
		final String str = (String)obj;
		
		try {
			if(fos == null) {
				// Writes always go to the single FILE_PREFIX file, appending to the same open
				// stream until commit().
				fos = context.openFileOutput(FILE_PREFIX, Context.MODE_PRIVATE);
			}
			fos.write(str.getBytes());
		} catch (FileNotFoundException e) {
			Log.d(getClass().getName(), FILE_PREFIX + " not found!");
		} catch (IOException e) {
			Log.d(getClass().getName(), e.getMessage());
		}
		return false;
	}

	/**
	 * For x=1, y=2, z=3 with hyb set this gives "mq_map___1_2_3_hyb"; the prefix already ends in
	 * an underscore.
	 */
	private String generateFileName(int x, int y, int z, boolean useHyb) {
		String result = FILE_PREFIX;
		result += "_";
		result += x;
		result += "_";
		result += y;
		result += "_";
		result += z;
		if(useHyb) {
			result += "_hyb";
		}
		return result;
	}
	
	@Override
	public boolean clearCache() {
		return false;
	}

	@Override
	public boolean deleteDataAt(int x, int y, int z, boolean useHyb) {
		return context.deleteFile(generateFileName(x, y, z, useHyb));
	}

	/**
	 * Closes both streams so the next get or put reopens the file from the start.
	 */
	@Override
	public boolean commit() {
		try {
			if(fos != null) {
				fos.close();
				fos = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			if(fis != null) {
				fis.close();
				fis = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

}

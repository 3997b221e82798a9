package com.solviren.android.persistence;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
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
	 * The streams of the last tile read or written stay open until the next get or put on any
	 * tile, or until commit() closes them.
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
			if(fis != null) {
				fis.close();
			}
			// Reads the file of the tile at the given coordinates.
			fis = context.openFileInput(generateFileName(x, y, z, useHyb));
			final ByteArrayOutputStream sb = new ByteArrayOutputStream(); 
			// Stops after dataSize bytes or at end of file; the bytes are decoded back to text.
			for(int i = 0, data; i < dataSize && (data = fis.read()) != -1; i++) {
				sb.write(data);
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
			if(fos != null) {
				fos.close();
			}
			// Writes go to the file of the tile at the given coordinates.
			fos = context.openFileOutput(generateFileName(x, y, z, useHyb), Context.MODE_PRIVATE);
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

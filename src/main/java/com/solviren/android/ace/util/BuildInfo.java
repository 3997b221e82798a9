/*
 * Returns build text read from the classpath resource /version.txt, or "DEVELOPMENT" when the
 * resource is absent. The first call stores the result in a static field, and later calls return
 * it.
 */
package com.solviren.android.ace.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class BuildInfo {
	
	/**
	 * Holds the result of the first call, including "DEVELOPMENT", so the resource is read at most
	 * once while this field is set.
	 */
	static private String buildInfo;
	
	static public String getBuildInfo() {
		String result;
		
		if (buildInfo != null) {
			result = buildInfo;
		} else {
			InputStream is = new BuildInfo().getClass().getResourceAsStream("/version.txt");
			
			if (is != null) {
				
				final Writer writer = new StringWriter();
		        final char[] buffer = new char[1024];
				try {
		        	Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 1024);
		            int n;
		            // Read errors are swallowed, so whatever was read before the error becomes the
		            // result.
		            while ((n = reader.read(buffer)) != -1) {
		                writer.write(buffer, 0, n);
		            }
		        } catch (Exception eek) {
		        } finally {
		        	try {
		        		is.close();
		        	} catch (Exception eek) {
		            }
		        }
		        
		        result = writer.toString();		        
			} else {
				result = "DEVELOPMENT";
			}
			
			buildInfo = result;
		}
		
		return result;
	}	
}

package com.solviren.android.common.trace;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class BuildInfo {

    /**
     * Value returned for a development build.
     */
    public static final String DEVELOPMENT = "DEVELOPMENT";

    /**
     * Build info, as read from version.txt, if it exists.
     */
    private static String buildInfo;

    /** Return build info, as found in the version.txt resource.
     *
     * @return the contents of version.txt if it exists, DEVELOPMENT if it does not.
     */
    public static String getBuildInfo() {
        // The cached result is reused, so the resource is read at most once unless two threads
        // race before buildInfo is set.
        if (buildInfo != null) {
            return buildInfo;
        }
        BuildInfo buildInfoInstance = new BuildInfo();
        // The resource is resolved relative to this class's package.
        InputStream in = buildInfoInstance.getClass().getResourceAsStream("version.txt");
        if (in != null) {
            Writer output = new StringWriter();
            char[] buffer = new char[1024];
            try {
                // Read as UTF-8 in 1024-character chunks.
                Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 1024);
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            catch (Exception e) {
                // Eat it.
            }
            finally {
                try {
                    in.close();
                }
                catch (Exception e) {
                    // Eat it.
                }
            }
            // Partial content read before an exception is still cached and returned.
            buildInfo = output.toString();
        }
        else {
            // Absence of the resource is the only condition that produces DEVELOPMENT.
            buildInfo = DEVELOPMENT;
        }
        return buildInfo;
    }
}

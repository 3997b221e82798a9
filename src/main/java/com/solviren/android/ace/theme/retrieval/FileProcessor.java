package com.solviren.android.ace.theme.retrieval;

import java.io.IOException;

/**
 * Defines a service that knows how to process a file.
 */
public interface FileProcessor {
	
    /**
     * Processes a file.
     *
     * @param fileIdentifier an identifier for the file e.g. file name.
     * @param fileData the contents of the file
     * @throws IOException if the file cannot be processed
     */
    void processFile(String fileIdentifier, byte[] fileData) throws IOException;

}

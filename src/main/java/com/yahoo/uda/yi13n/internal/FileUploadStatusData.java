/*
 * Bundles a file name with an int status code and a response string, all stored as given, in an
 * immutable DataCapsuleBase subtype.
 */
package com.yahoo.uda.yi13n.internal;

public class FileUploadStatusData extends DataCapsuleBase {
    public final String fileName;
    public final int statusCode;
    public final String response;

    public FileUploadStatusData(String fileName, int statusCode, String response) {
        this.fileName = fileName;
        this.statusCode = statusCode;
        this.response = response;
    }
}

/*
 * Wraps one file name, stored as given, in a DataCapsuleBase subtype.
 */
package com.yahoo.uda.yi13n.internal;

public class FileToBeUploadedData extends DataCapsuleBase {
    public final String fileName;

    public FileToBeUploadedData(String fileName) {
        this.fileName = fileName;
    }

}

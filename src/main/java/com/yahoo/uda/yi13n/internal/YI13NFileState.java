/*
 * Tracks one file's name, path, processing state and two retry counts, all set by the constructor.
 * Callers move the file between the State values through setFileState and raise each counter by
 * one per increment call, with no way to reset it.
 */
package com.yahoo.uda.yi13n.internal;

public class YI13NFileState {
    public static enum State {
        Waiting, InProgress, Suspend, Done, Remove, Error
    }

    private final String fileName;
    private String filePath;
    private State fileState;
    /**
     * Starts from the value passed to the constructor, so a count of 2 becomes 3 after one
     * incrementUploadRetryCounter call.
     */
    private int uploadRetryCounter;
    private int removeRetryCounter;

    public YI13NFileState(String filename, String filepath, State state, int uploaded, int removed){
        this.fileName = filename;
        this.filePath = filepath;
        this.fileState = state;
        this.uploadRetryCounter = uploaded;
        this.removeRetryCounter = removed;

    }




    public void setFileState(State fileState) {
        this.fileState = fileState;
    }

    public int getUploadRetryCounter() {
        return uploadRetryCounter;
    }

    public int getRemoveRetryCounter() {
        return removeRetryCounter;
    }

    public void incrementUploadRetryCounter() {
        uploadRetryCounter += 1;
    }

    public void incrementRemoveRetryCounter() {
        removeRetryCounter += 1;
    }

    public State getFileState() {
        return fileState;
    }

    public String getFileName() {
        return fileName;
    }
}

package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by the ResultInfo message and its builder; getMessageList exposes the repeated
 * field 3 strings, which carry no presence flag.
 */
public abstract interface Resultinfo$ResultInfoOrBuilder extends MessageLiteOrBuilder {
    public abstract Resultinfo$Copyright getCopyright();

    public abstract String getCoverageData();

    public abstract String getMessage(int index);

    public abstract int getMessageCount();

    public abstract List<String> getMessageList();

    public abstract boolean getReroute();

    public abstract Resultinfo$ResultInfo$StatusCode getStatusCode();

    public abstract boolean hasCopyright();

    public abstract boolean hasCoverageData();

    public abstract boolean hasReroute();

    public abstract boolean hasStatusCode();
}

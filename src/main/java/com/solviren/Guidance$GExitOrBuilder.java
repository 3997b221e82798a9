/*
 * Declares the read-only view of an exit record that Guidance$GExit implements: a getter for the
 * type and for each text field, plus one has* check per field that reports whether it was set.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract interface Guidance$GExitOrBuilder extends MessageLiteOrBuilder {
    public abstract String getExitNumber();

    public abstract String getSignText();

    public abstract String getStdExitNumber();

    public abstract String getStdSignText();

    public abstract Guidance$GExit$ExitType getType();

    public abstract boolean hasExitNumber();

    public abstract boolean hasSignText();

    public abstract boolean hasStdExitNumber();

    public abstract boolean hasStdSignText();

    public abstract boolean hasType();
}

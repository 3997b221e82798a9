package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by the message and its builder.
 */
public abstract interface Resultinfo$CopyrightOrBuilder extends MessageLiteOrBuilder {
    public abstract String getImageAltText();

    public abstract String getImageUrl();

    public abstract String getText();

    public abstract boolean hasImageAltText();

    public abstract boolean hasImageUrl();

    public abstract boolean hasText();
}

/*
 * Declares the read-only view that Guidance$Summary implements: a getter and a has method for each
 * of its seven fields.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Guidance$SummaryOrBuilder extends MessageLiteOrBuilder {
   Boundingbox$BoundingBox getBbox();

   int getCurrentTime();

   int getDefaultTime();

   float getDistance();

   String getDstEnd();

   String getDstStart();

   float getFuelUsed();

   boolean hasBbox();

   boolean hasCurrentTime();

   boolean hasDefaultTime();

   boolean hasDistance();

   boolean hasDstEnd();

   boolean hasDstStart();

   boolean hasFuelUsed();
}

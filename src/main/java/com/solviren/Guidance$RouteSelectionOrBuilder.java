/*
 * Declares the read-only view that Guidance$RouteSelection implements: a getter for each of the
 * nine fields and a matching has method, so callers can tell an absent field from one holding its
 * default value.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Guidance$RouteSelectionOrBuilder extends MessageLiteOrBuilder {
   int getCurrentRouteTime();

   String getDescription();

   float getPercentSavings();

   String getReason();

   Guidance$RouteSelection$RerouteReason getReasonType();

   String getRerouteFrom();

   String getRerouteTo();

   int getTimeSavings();

   String getType();

   boolean hasCurrentRouteTime();

   boolean hasDescription();

   boolean hasPercentSavings();

   boolean hasReason();

   boolean hasReasonType();

   boolean hasRerouteFrom();

   boolean hasRerouteTo();

   boolean hasTimeSavings();

   boolean hasType();
}

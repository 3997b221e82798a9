/*
 * Declares the read access that Conditionsahead$ConditionsAhead implements: indexed, counted and
 * whole-list getters for the three repeated fields, plain getters for the seven single fields, and
 * a has check for each of those seven that reports whether its presence bit is set.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface Conditionsahead$ConditionsAheadOrBuilder extends MessageLiteOrBuilder {

    Conditionsahead$CongestionInfo getCongestionInfo(int i);

    int getCongestionInfoCount();

    List<Conditionsahead$CongestionInfo> getCongestionInfoList();

    int getCurrentConditionsTime();

    int getDelayFromExpected();

    int getDelayFromFreeFlow();

    Traffic$Incident getImpactingIncident(int i);

    int getImpactingIncidentCount();

    List<Traffic$Incident> getImpactingIncidentList();

    float getLength();

    String getMessage(int i);

    int getMessageCount();

    List<String> getMessageList();

    int getNextCheckInterval();

    int getStatusCode();

    String getTrafficImpact();

    boolean hasCurrentConditionsTime();

    boolean hasDelayFromExpected();

    boolean hasDelayFromFreeFlow();

    boolean hasLength();

    boolean hasNextCheckInterval();

    boolean hasStatusCode();

    boolean hasTrafficImpact();
}

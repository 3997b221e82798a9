/*
 * Declares the read accessors that RouteLocation implements. Each field has a get method, and each
 * single-valued field has a has method that reports whether it was set. The repeated admin-area
 * strings are read through a count, an index lookup and the whole list.
 */
package com.solviren;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface Routelocation$RouteLocationOrBuilder extends MessageLiteOrBuilder {
    String getAdminArea(int i);

    int getAdminAreaCount();

    List<String> getAdminAreaList();

    String getCity();

    String getCountry();

    String getCounty();

    float getDisplayLat();

    float getDisplayLng();

    boolean getDragPoint();

    String getGeocodeQuality();

    String getGeocodeQualityCode();

    int getGmtOffset();

    float getLat();

    long getLinkId();

    float getLng();

    boolean getObservesDST();

    String getPostalCode();

    int getPreferredCompassDir();

    String getResultCode();

    /**
     * The enum getters return constants whose getNumber values start at 1.
     */
    Routelocation$RouteLocation$SideOfStreet getSideOfStreet();

    Routelocation$RouteLocation$LocationSource getSource();

    String getSourceId();

    String getState();

    String getStreet();

    String getTimezone();

    Routelocation$RouteLocation$LocationType getType();

    /**
     * adminArea has no has method; an empty list is its only absent state.
     */
    boolean hasCity();

    boolean hasCountry();

    boolean hasCounty();

    boolean hasDisplayLat();

    boolean hasDisplayLng();

    boolean hasDragPoint();

    boolean hasGeocodeQuality();

    boolean hasGeocodeQualityCode();

    boolean hasGmtOffset();

    boolean hasLat();

    boolean hasLinkId();

    boolean hasLng();

    boolean hasObservesDST();

    boolean hasPostalCode();

    boolean hasPreferredCompassDir();

    boolean hasResultCode();

    boolean hasSideOfStreet();

    boolean hasSource();

    boolean hasSourceId();

    boolean hasState();

    boolean hasStreet();

    boolean hasTimezone();

    boolean hasType();
}

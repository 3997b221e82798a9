package com.solviren.android.model;

/**
 * Class representing a road shield path.
 * 
 */
public class RoadShield {
    /**
     * The road name ("495"). 
     */
    public String text;

    /**
     * The Sign Direction.
     */
    public SignDirection direction;

    /** 
     * The type of sign.
     */
    public SignType signType;

    /**
     * The TurnType, used to indicate if it is the start or end of a route element.
     */
    public TurnType turnType;

    /** 
     * The distance text ("500ft"), if applicable.
     */
    public String extraText;

    /** 
     * The URL to the road shield image. 
     */
    public String url;
    
    /**
     * Every field starts non-null, so text, enums and url can be read before they are assigned.
     */
    public RoadShield() {
        text = "";
        direction = SignDirection.None;
        signType = SignType.None;
        turnType = TurnType.None;
        extraText = "";
        url = "";
    }

    @Override
    public String toString() {
        // Always returns an empty string, whatever the field values.
        return ("");
    }
}

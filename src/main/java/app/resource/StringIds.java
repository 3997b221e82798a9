/*
 * Holds fifteen public static int ids in ascending order. None is final, so each can be reassigned
 * at runtime and none is a compile-time constant.
 */
package app.resource;

public abstract class StringIds {

    public static int firstStringId = 2131820717;
    public static int secondStringId = 2131820718;
    public static int thirdStringId = 2131820719;
    public static int fourthStringId = 2131820720;
    public static int fifthStringId = 2131820721;
    public static int sixthStringId = 2131820722;
    public static int seventhStringId = 2131820723;
    public static int eighthStringId = 2131820724;
    /**
     * Values rise by one from firstStringId to eighthStringId, skip one value here, then rise by
     * one again through fifteenthStringId.
     */
    public static int ninthStringId = 2131820726;
    public static int tenthStringId = 2131820727;
    public static int eleventhStringId = 2131820728;
    public static int twelfthStringId = 2131820729;
    public static int thirteenthStringId = 2131820730;
    public static int fourteenthStringId = 2131820731;
    public static int fifteenthStringId = 2131820732;

}

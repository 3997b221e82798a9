package com.garvevo.mobilesdk.publisher.vast;

/**
 * {@link GarvevoVastModelProvider} VAST Model Request options. Use them to pass them to the
 * {@link GarvevoVastModelProvider#fetchVastModel(BaseVideoConfiguration, int, GarvevoVastModelProviderCallback)}
 * method.
 */
public class VastModelBitMaskFlags {

    /**
     * Client can currently play a preroll: the ad request will request a preroll.
     */
    public static final int FLAG_PREROLL = 0x01;

    /**
     * Client can currently play a midroll: the ad request will request a midroll.
     */
    public static final int FLAG_MIDROLL = 0x02;

    /**
     * Client can currently play a postroll: the ad request will request a postroll.
     */
    public static final int FLAG_POSTROLL = 0x04;
    /**
     * Client can handle an overlay - in which case a non-linear ad is requested.
     */
    public static final int FLAG_OVERLAY = 0x08;

    /**
     * Companion flags are only passed through inside the option mask to the linear URL builder;
     * they never select the ad type.
     */
    public static final int FLAG_COMPANION_TOP = 0x10;


    public static final int FLAG_COMPANION_BOTTOM = 0x20;


    public static final int FLAG_COMPANION_LEFT = 0x40;

    public static final int FLAG_COMPANION_RIGHT = 0x80;

    /**
     * The raw mask as given; bits outside the declared flags are kept and never rejected.
     */
    private final int option;

    public VastModelBitMaskFlags(int option) {
        this.option = option;
    }

    public int getOption() {
        return option;
    }

    /**
     * Check that the provided option (integer) has the provided flag.
     */
    public boolean hasFlag(int flag) {
        // True if any bit of flag is set, so a combined mask such as 0x03 matches when either
        // pre-roll or mid-roll is present.
        return (option & flag) != 0;
    }
}

// Stand-in for the Flurry Analytics SDK id event (not served): posted once the device id exists.
package com.flurry.android.impl.common.content;

public final class IdProviderFinishedEvent {

    public static final String NAME = "com.flurry.android.sdk.IdProviderFinishedEvent";
}

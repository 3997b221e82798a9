// Stand-in for the Flurry Analytics SDK (not served): an add-on module registered through the builder.
package com.flurry.android;

public interface FlurryModule {
}

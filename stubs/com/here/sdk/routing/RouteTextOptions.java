// Stand-in for HERE SDK routing (not served): how instruction texts are written.
package com.here.sdk.routing;

import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.TextFormat;
import com.here.sdk.core.UnitSystem;

public final class RouteTextOptions {
    public LanguageCode language = LanguageCode.EN_US;
    public TextFormat instructionFormat = TextFormat.PLAIN;
    public UnitSystem unitSystem = UnitSystem.METRIC;
}

// Stand-in for HERE SDK routing (not served): names, numbers and signposted destinations of a road.
package com.here.sdk.routing;

import com.here.sdk.core.LocalizedTexts;

public final class RoadTexts {
    public LocalizedTexts names = new LocalizedTexts();
    public LocalizedTexts numbersWithDirection = new LocalizedTexts();
    public LocalizedTexts towards = new LocalizedTexts();
}

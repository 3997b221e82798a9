// Stand-in for Google Mobile Ads (not served): the state of the mediation adapters after start.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}

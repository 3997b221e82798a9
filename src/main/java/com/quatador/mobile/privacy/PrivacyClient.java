/*
 * Supplies string parameters that PrivacyManager merges into every dashboard session request.
 */
package com.quatador.mobile.privacy;

import java.util.Map;

public interface PrivacyClient {
    Map<String, String> getParams();
}

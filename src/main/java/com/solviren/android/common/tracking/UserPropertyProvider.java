/*
 * Supplies a string map of properties to set and names to unset.
 */
package com.solviren.android.common.tracking;

import java.util.Collection;
import java.util.Map;

public interface UserPropertyProvider {

    Map<String, String> getPropertiesToSet();

    Collection<String> getPropertiesToUnset();

}

/*
 * Contract for building an AceTheme from the theme folder named themeId, reached through a
 * StorageHelper, failing with IllegalThemeStructureException.
 */
package com.solviren.android.ace.theme.building;

import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.storage.IllegalThemeStructureException;
import com.solviren.android.ace.theme.storage.StorageHelper;

public interface ThemeLoader {

    public AceTheme loadTheme( String themeId, StorageHelper resource_helper )
            throws IllegalThemeStructureException;
}

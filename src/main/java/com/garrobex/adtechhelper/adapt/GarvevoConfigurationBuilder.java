/*
 * Turns a manifest placement into a Garvevo SDK ad configuration for the current screen
 * orientation, or returns null when no ad should be made. It reads the display rotation and checks
 * the placement's per-orientation enable flags. It then builds an MP-id-based generic
 * configuration or, failing that, an alias-based one. Finally it sets the domain that the manifest
 * maps to the placement's domain key.
 */
package com.garrobex.adtechhelper.adapt;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.garvevo.mobilesdk.publisher.LocationReportingMode;
import com.garvevo.mobilesdk.publisher.configuration.GarvevoAdConfiguration;
import com.garvevo.mobilesdk.publisher.configuration.BaseAdConfiguration;
import com.garvevo.mobilesdk.publisher.configuration.GenericAdConfiguration;
import com.garrobex.adtechhelper.manifest.IdentifierPlacement;
import com.garrobex.adtechhelper.manifest.Manifest;

public class GarvevoConfigurationBuilder {

    public BaseAdConfiguration buildConfiguration(Context context, Manifest manifest, IdentifierPlacement id) {

        // Determine what orientation we're in.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        // Rotations 0 and 180 count as portrait, and 90 and 270 count as landscape; this boolean
        // drives both the enable check and the MP id choice below.
        boolean isPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

        // Need to make an ad at this point?
        if ((isPortrait && !id.isPortraitEnabled()) || (!isPortrait && !id.isLandscapeEnabled()))
            return null;

        BaseAdConfiguration config = null;

        // If any of the three MP ids is set, this branch wins even when an alias is also present;
        // the alias branch runs only when all three are null.
        if (id.getMpId() != null || id.getLandscapeMpId() != null || id.getPortraitMpId() != null)
        {
            // Grab the right MP id based on orientation/preference.
            config = new GenericAdConfiguration(context.getPackageName());
            ((GenericAdConfiguration) config).setLocationReportingMode(LocationReportingMode.SDK);
            // An orientation-specific id takes precedence over the general one; for example, in
            // portrait with both a portrait id and a general id set, the portrait id is used.
            if (isPortrait && id.getPortraitMpId() != null)
                ((GenericAdConfiguration) config).setMpID(id.getPortraitMpId());
            else if (!isPortrait && id.getLandscapeMpId() != null)
                ((GenericAdConfiguration) config).setMpID(id.getLandscapeMpId());
            else
                ((GenericAdConfiguration) config).setMpID(id.getMpId());
        } else if (id.getAlias() != null) {
            // The alias path also copies the network and subnetwork ids, which the MP-id path
            // never sets.
            config = new GarvevoAdConfiguration(context.getPackageName());
            ((GarvevoAdConfiguration) config).setAlias(id.getAlias());
            ((GarvevoAdConfiguration) config).setNetworkId(id.getNetworkId());
            ((GarvevoAdConfiguration) config).setSubnetworkId(id.getSubnetworkId());
        }
        else
            return null;

        // Applies to whichever configuration was built; config cannot be null here because the
        // only other outcome already returned.
        config.setDomain((String) manifest.getDomains().get(id.getDomainKey()));

        return config;
    }

}

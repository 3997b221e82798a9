/*
 * Maps a TravelDisplayGroup to one of four string resources and returns that resource's text
 * through the Resources given at construction.
 */
package com.solviren.android.ace.route.agencyconfig.marshalling;

import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Responsible for choosing the most appropriate symbol string for a {@link TravelDisplayGroup}
 */
public class MeansSymbolChooser {

    private Resources mResources;

    public MeansSymbolChooser(Resources resources){
        ParamUtil.validateParamNotNull(resources);
        mResources = resources;
    }

    public String getSymbolString(TravelDisplayGroup displayGroup) {
        ParamUtil.validateParamNotNull(displayGroup);
        // A null group is rejected here before the switch, which would otherwise throw on a null
        // enum.
        return mResources.getString(getSymbolResourceId(displayGroup));
    }

    private int getSymbolResourceId(TravelDisplayGroup travelDisplayGroup) {
        int symbolResourceId;
        switch (travelDisplayGroup){
            case WALK:
                symbolResourceId = R.string.sym_walk;
                break;
            case TRANSIT:
                symbolResourceId = R.string.sym_bus;
                break;
            case DRIVE_TO_TRAIN:
                symbolResourceId = R.string.sym_drive_to_train;
                break;
            // Any group other than WALK, TRANSIT or DRIVE_TO_TRAIN, including groups added to the
            // enum later, gets the drive symbol.
            default:
                symbolResourceId = R.string.sym_drive;
        }
        return symbolResourceId;
    }
}

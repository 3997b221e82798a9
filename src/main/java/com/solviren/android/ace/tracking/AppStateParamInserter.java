/*
 * Adds the current application state to each event it is given: every component of the state held
 * by AppStatusKeeper is appended as another APP_STATE value.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;

import com.solviren.android.ace.config.AppStatusKeeper;
import com.solviren.android.ace.config.ApplicationState;
import com.solviren.android.common.tracking.CommonParameterInserter;
import com.solviren.android.common.tracking.TrackingEvent;

import java.util.Collection;

public class AppStateParamInserter implements CommonParameterInserter {

    @Override
    public void addCommonParameters(TrackingEvent.Builder eventBuilder, Activity activity) {

        ApplicationState appState = AppStatusKeeper.get().getAppState();

        Collection<ApplicationState.Component> components = appState.getComponents();
        for(ApplicationState.Component component : components) {
            // Using multivaluedData lets several components share the APP_STATE key on one event.
            eventBuilder.multivaluedData(AceEventData.AceEventParam.APP_STATE, component);
        }
    }

}

/*
 * Parses a linking service JSON body once, in the constructor, with ModelJsonReader and keeps the
 * map state, locations, route options and vias it yields for later reads through getters. Any
 * field that parsing or reading did not reach stays null, so callers must null-check each getter.
 */
package com.solviren.android.ace.intent;

import com.solviren.android.common.json.ModelJsonReader;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.MapState;
import com.solviren.android.guidance.RouteOptions;

import java.util.List;

public class MobwebLinkingServiceResponse {
    private static final String LOG_TAG = "mq.ace.intent.tinyurlresponse";

    private List<Address> mLocs = null;
    private RouteOptions mRouteOptions = null;
    private List<Address> mVias = null;
    private MapState mMapState = null;


    /**
     * A null body or any exception leaves every field null; a throw after parseJSON keeps only the
     * fields assigned before it.
     */
    public MobwebLinkingServiceResponse(String json){
        if (json != null){
            ModelJsonReader reader = new ModelJsonReader();
            try {
                reader.parseJSON(json);

                this.mMapState = reader.getResult();
                this.mLocs = reader.getLocations();

                this.mRouteOptions = reader.getRouteOptions();

                this.mVias = reader.getVias();

            } catch (Exception ex){
                // unparseable responses leave the remaining fields unset
            }
        }
    }

    public List<Address> getLocations(){
        return  this.mLocs;
    }

    public MapState getMapState(){
        return this.mMapState;
    }

    public RouteOptions getRouteOptions(){
        return this.mRouteOptions;
    }

    public List<Address> getVias(){
        return this.mVias;
    }
}

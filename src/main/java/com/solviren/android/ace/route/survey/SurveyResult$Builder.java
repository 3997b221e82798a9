/*
 * Collects survey paths grouped by route means; build() passes the builder itself to the
 * SurveyResult constructor, which reads the package-private map field directly.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.guidance.model.SurveyProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder for creating a SurveyResult.
 */
public class SurveyResult$Builder {
    Map<RouteMeans, List<SurveyProtos.SurveyEndpointResponse.Path>> mPathsByMeans;

    public SurveyResult$Builder() {
        mPathsByMeans = new HashMap<RouteMeans, List<SurveyProtos.SurveyEndpointResponse.Path>>();
    }

    public SurveyResult$Builder addPath(RouteMeans routeMeans, SurveyProtos.SurveyEndpointResponse.Path path) {
        // Both arguments must be non-null, and they are checked before the map is touched.
        ParamUtil.validateParamsNotNull(path, routeMeans);
        // Each means gets its list on first use, so repeated calls for one means append in call
        // order, and only means that received a path become keys.
        if (!mPathsByMeans.containsKey(routeMeans)) {
            mPathsByMeans.put(routeMeans, new ArrayList<SurveyProtos.SurveyEndpointResponse.Path>());
        }
        mPathsByMeans.get(routeMeans).add(path);
        return this;
    }

    public SurveyResult build() {
        return new SurveyResult(this);
    }
}

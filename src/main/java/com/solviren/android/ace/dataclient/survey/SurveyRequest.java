/*
 * Volley request for the survey endpoint that decodes the response body as a
 * SurveyEndpointResponse; the ProtobufWithHeadersRequest base hands it to the listener as a Pair
 * with a header map.
 */
package com.solviren.android.ace.dataclient.survey;

import android.util.Pair;

import com.android.volley.Response;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.common.network.volley.protobuf.ProtobufWithHeadersRequest;
import com.solviren.android.guidance.model.SurveyProtos;

import java.util.Map;

/**
 * Request class for parsing the proto buffer for getting all travel options.
 */

public class SurveyRequest extends ProtobufWithHeadersRequest<SurveyProtos.SurveyEndpointResponse> {

    public SurveyRequest(int method, String url,
            Response.Listener<Pair<Map<String, String>, SurveyProtos.SurveyEndpointResponse>> successListener,
            Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    @Override
    protected SurveyProtos.SurveyEndpointResponse parseProtocolBufferData(byte[] responseData) throws InvalidProtocolBufferException {
        // Bytes that are not a valid message make parseFrom throw InvalidProtocolBufferException
        // back to the base class.
        return SurveyProtos.SurveyEndpointResponse.parseFrom(responseData);
    }
}

/*
 * Singleton that turns any object into a JSON string using the Gson instance from the inherited
 * getGson().
 */
package com.solviren.android.common.marshalling;

import com.google.gson.Gson;
import com.solviren.android.commoncore.marshalling.Marshaller;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class GsonMarshaller extends BaseGsonMarshaller implements Marshaller<Object, String> {

    private static final GsonMarshaller INSTANCE = new GsonMarshaller();

    private GsonMarshaller() {
    }

    @Override
    public final String marshal(Object obj) {
        Gson gson = getGson();
        // The Gson and the object are passed to GsonInstrumentation.toJson, which produces the
        // returned string.
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, obj) : gson.toJson(obj);
    }

    public static GsonMarshaller getInstance() {
        return INSTANCE;
    }

}

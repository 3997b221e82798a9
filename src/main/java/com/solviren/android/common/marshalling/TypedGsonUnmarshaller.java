/*
 * Parses JSON strings into instances of a type fixed at construction, using the inherited Gson
 * instance; a Type rather than a Class lets generic targets such as lists keep their element type.
 */
package com.solviren.android.common.marshalling;

import com.google.gson.Gson;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class TypedGsonUnmarshaller<T> extends BaseGsonMarshaller implements Unmarshaller<String, T> {

    private final Type mType;

    public TypedGsonUnmarshaller(Type type) {
        mType = type;
    }

    public static <T> TypedGsonUnmarshaller<T> create(Type type) {
        return new TypedGsonUnmarshaller<T>(type);
    }

    @Override
    public final T unmarshal(String json) {
        Gson gson = getGson();
        // mType alone decides what is built; T is only checked at the caller's assignment, so a T
        // that disagrees with mType fails there with ClassCastException.
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, mType) : gson.fromJson(json, mType);
    }

}

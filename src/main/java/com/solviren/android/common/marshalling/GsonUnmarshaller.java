package com.solviren.android.common.marshalling;

import com.google.gson.Gson;
import com.solviren.android.commoncore.marshalling.Unmarshaller;

/**
 * Turns JSON text into an object of the given class, the reverse of {@link GsonMarshaller}.
 * For generic types use {@link TypedGsonUnmarshaller}.
 */
public class GsonUnmarshaller<T> extends BaseGsonMarshaller implements Unmarshaller<String, T> {

    private final Class<T> mClass;

    public GsonUnmarshaller(Class<T> clazz) {
        mClass = clazz;
    }

    public static <T> GsonUnmarshaller<T> create(Class<T> clazz) {
        return new GsonUnmarshaller<T>(clazz);
    }

    @Override
    public final T unmarshal(String json) {
        Gson gson = getGson();
        return gson.fromJson(json, mClass);
    }

}

package com.solviren.android.common.marshalling;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.joda.time.DateTime;

/**
 * Base of the Gson marshallers: holds the one Gson they share, with Joda DateTime values
 * written and read through {@link DateTimeSerializer}.
 */
public abstract class BaseGsonMarshaller {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .create();

    protected Gson getGson() {
        return GSON;
    }

}

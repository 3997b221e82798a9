package com.solviren.android.common.marshalling;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;

/**
 * Base of the Gson marshallers: holds the one Gson they share, with Joda DateTime values
 * written and read through {@link DateTimeSerializer}, and Uris as their strings.
 */
public abstract class BaseGsonMarshaller {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeSerializer())
            .registerTypeHierarchyAdapter(Uri.class, new TypeAdapter<Uri>() {
                @Override
                public void write(JsonWriter out, Uri value) throws java.io.IOException {
                    out.value(value.toString());
                }

                @Override
                public Uri read(JsonReader in) throws java.io.IOException {
                    return Uri.parse(in.nextString());
                }
            }.nullSafe())
            .create();

    protected Gson getGson() {
        return GSON;
    }

}

/*
 * Parses the "links" object of a JSON response into ContextLinks, recursing into nested objects so
 * the result mirrors the JSON tree. Each key's value goes through putLinkOrLinks: strings become
 * URLs, objects become nested ContextLinks, and anything else fails the whole parse. A single
 * shared instance is created through LazyHolder and returned by get(). contextHasLinks lets
 * callers check for the field before calling unmarshal.
 */
package com.solviren.android.ace.details;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshalls {@link ContextLinks} from the "links" field of JSON data; entries are either
 * URLs or nested link objects.
 */
public final class ContextLinksUnmarshaller implements JsonObjectUnmarshaller<ContextLinks> {

    private static final String FIELD_LINKS = "links";

    /**
     * The holder class loads only on the first get(), so the instance is created then, and class
     * initialization ensures one instance across threads.
     */
    private static class LazyHolder {
        private static final ContextLinksUnmarshaller INSTANCE = new ContextLinksUnmarshaller();

        static ContextLinksUnmarshaller getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A malformed string, such as one with no scheme, becomes an UnmarshallingException that
     * aborts the whole unmarshal.
     */
    private URL doUnmarshalLink(String entry) throws UnmarshallingException {
        try {
            return new URL(entry);
        } catch (MalformedURLException e) {
            throw new UnmarshallingException(e);
        }
    }

    private ContextLinks doUnmarshalLinks(JSONObject json) throws UnmarshallingException {
        final ContextLinks.Builder builder = ContextLinks.builder();
        // Keys are visited in the JSONObject's iteration order, and each nested object is fully
        // built before its parent's builder receives it.
        for (final Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            final String key = keys.next();
            putLinkOrLinks(builder, key, doUnmarshalObject(json, key));
        }
        return builder.build();
    }

    private Object doUnmarshalObject(JSONObject json, String key) throws UnmarshallingException {
        try {
            return json.get(key);
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    public static ContextLinksUnmarshaller get() {
        return LazyHolder.getInstance();
    }

    private void putLinkOrLinks(
            ContextLinks.Builder builder,
            String key,
            Object object
    ) throws UnmarshallingException {
        if (object instanceof String) {
            builder.putLink(key, doUnmarshalLink((String) object));
        } else if (object instanceof JSONObject) {
            builder.putLinks(key, doUnmarshalLinks((JSONObject) object));
        } else {
            final String className;
            // A JSON null arrives as JSONObject.NULL rather than Java null, so numbers, booleans,
            // arrays and nulls all land here with their class named in the message.
            if (object == null) {
                className = "null";
            } else {
                final Class<?> cls = object.getClass();
                className = String.valueOf(cls);
            }
            throw new UnmarshallingException("unknown class=" + className);
        }
    }

    public boolean contextHasLinks(JSONObject json) {
        return json.has(FIELD_LINKS);
    }

    @Override
    public ContextLinks unmarshal(JSONObject json) throws UnmarshallingException {
        try {
            // A missing or non-object "links" field throws here; callers can test contextHasLinks
            // first.
            return doUnmarshalLinks(json.getJSONObject(FIELD_LINKS));
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    ContextLinksUnmarshaller() {
    }

}

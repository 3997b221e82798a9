/*
 * Converts the "links" object of a JSON object into a ContextLinks tree. A key whose value is a
 * string becomes a URL link. A key whose value is an object recurses through doUnmarshalLinks and
 * is stored as a nested ContextLinks, so the nesting depth follows the JSON. Any other value type,
 * a malformed URL or a JSON error aborts the whole parse with UnmarshallingException. Callers can
 * test contextHasLinks first, because unmarshal throws when the key is absent.
 */
package com.solviren.android.common.marshalling.context;

import com.solviren.android.common.model.context.ContextLinks;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContextLinksUnmarshaller implements JsonObjectUnmarshaller<ContextLinks> {

    private static final String FIELD_LINKS = "links";

    /**
     * Holder idiom: INSTANCE is created when get() first touches this class.
     */
    private static class LazyHolder {
        private static final ContextLinksUnmarshaller INSTANCE = new ContextLinksUnmarshaller();
    }

    ContextLinksUnmarshaller() {
    }

    public static ContextLinksUnmarshaller get() {
        return LazyHolder.INSTANCE;
    }

    /**
     * Checks presence only: a "links" value that is not an object still returns true here but
     * makes unmarshal throw.
     */
    public boolean contextHasLinks(final JSONObject objectContainer) {
        return objectContainer.has(FIELD_LINKS);
    }

    @Override
    public ContextLinks unmarshal(final JSONObject objectContainer) throws UnmarshallingException {
        try {
            final JSONObject links = objectContainer.getJSONObject(FIELD_LINKS);
            return doUnmarshalLinks(links);
        } catch (final JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private ContextLinks doUnmarshalLinks(final JSONObject linksObject) throws UnmarshallingException {
        final ContextLinks.Builder builder = ContextLinks.builder();
        // org.json declares keys() with a raw Iterator, hence the suppression.
        @SuppressWarnings("unchecked")
        final Iterator<String> keys = linksObject.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object object = doUnmarshalObject(linksObject, key);
            putLinkOrLinks(builder, key, object);
        }
        return builder.build();
    }

    private Object doUnmarshalObject(final JSONObject linksObject, final String key) throws UnmarshallingException {
        try {
            return linksObject.get(key);
        } catch (final JSONException e) {
            throw new UnmarshallingException(e);
        }
    }

    private void putLinkOrLinks(final ContextLinks.Builder builder,
                                final String key,
                                final Object object) throws UnmarshallingException {
        if (object instanceof String) {
            builder.putLink(key, doUnmarshalLink((String) object));
        } else if (object instanceof JSONObject) {
            // Recursion. For example, {"a":"<url>","b":{"c":"<url>"}} yields link a, plus a nested
            // ContextLinks under b that holds link c.
            builder.putLinks(key, doUnmarshalLinks((JSONObject) object));
        } else {
            // Numbers, booleans, arrays and JSONObject.NULL land here. The null check only guards
            // getClass().
            throw new UnmarshallingException("unknown class=" + (object == null ? "null" : object.getClass()));
        }
    }

    private URL doUnmarshalLink(final String string) throws UnmarshallingException {
        try {
            // Only the URL syntax and a known protocol are checked; no connection is opened.
            return new URL(string);
        } catch (final MalformedURLException e) {
            throw new UnmarshallingException(e);
        }
    }
}

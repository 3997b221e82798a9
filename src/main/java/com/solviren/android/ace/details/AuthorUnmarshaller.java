/*
 * Reads the nested "author" object into an Author, requiring its name and passing url and imageUrl
 * to the builder. A missing author object or name yields null instead of an exception.
 */
package com.solviren.android.ace.details;

import com.solviren.android.ace.address.Author;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorUnmarshaller implements JsonObjectUnmarshaller<Author> {

    public static final AuthorUnmarshaller INSTANCE = new AuthorUnmarshaller();
    public static final String FIELD_AUTHOR = "author";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_URL = "url";
    private static final String FIELD_IMAGE_URL = "imageUrl";

    @Override
    public Author unmarshal(JSONObject json) throws UnmarshallingException {
        Author author;
        try {
            JSONObject authorJson = json.getJSONObject(FIELD_AUTHOR);
            Author.Builder builder = new Author.Builder(
                    authorJson.getString(FIELD_NAME)
            );

            // An absent url or imageUrl does not fail the parse, because optString supplies its
            // default instead of throwing.
            String url = authorJson.optString(FIELD_URL);
            builder.url(url);

            String imageUrl = authorJson.optString(FIELD_IMAGE_URL);
            builder.imageUrl(imageUrl);

            author = builder.build();
        } catch (JSONException ignored) {
            //no-op
            author = null;
        }

        return author;
    }

    private AuthorUnmarshaller() {
    }
}

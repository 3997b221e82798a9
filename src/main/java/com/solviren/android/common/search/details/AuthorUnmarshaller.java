/*
 * Builds an Author from the nested "author" object; the name is required, while url and imageUrl
 * are optional. A missing author object or name makes unmarshal return null instead of throwing.
 */
package com.solviren.android.common.search.details;

import com.solviren.android.ace.address.Author;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns JSONObject data into an {@link Author} instance.
 * 
 */
public class AuthorUnmarshaller implements JsonObjectUnmarshaller<Author> {

	public static final AuthorUnmarshaller INSTANCE = new AuthorUnmarshaller();
	public static final String FIELD_AUTHOR = "author";
	private static final String FIELD_NAME = "name";
	private static final String FIELD_URL = "url";
	private static final String FIELD_IMAGE_URL = "imageUrl";

	private AuthorUnmarshaller() {}

	@Override
	public Author unmarshal(final JSONObject jsonObject) throws UnmarshallingException {
		try {
			final JSONObject authorJSON = jsonObject.getJSONObject(FIELD_AUTHOR);
			final Author.Builder authorBuilder = new Author.Builder(authorJSON.getString(FIELD_NAME));
			// optString gives an empty string, not null, when url or imageUrl is absent, so the
			// builder always receives a string.
			authorBuilder.url(authorJSON.optString(FIELD_URL));
			authorBuilder.imageUrl(authorJSON.optString(FIELD_IMAGE_URL));
			return authorBuilder.build();
		} catch (JSONException e) {
			return null;
		}
	}
}

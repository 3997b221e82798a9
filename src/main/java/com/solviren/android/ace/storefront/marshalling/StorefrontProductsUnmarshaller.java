/*
 * Reads the "products" array of a config JSON object into StorefrontProductFromConfig entries,
 * then flattens them into StorefrontProduct values for one chosen drawable key. unmarshal hands
 * the array to parseProducts, which delegates each element to the StorefrontProductUnmarshaller
 * singleton. getStorefrontProducts runs unmarshal, picks each product's drawables by key and
 * parses its team color into a color int. One malformed element aborts the whole list with an
 * UnmarshallingException.
 */
package com.solviren.android.ace.storefront.marshalling;

import android.graphics.Color;

import com.solviren.android.ace.storefront.model.StorefrontDrawables;
import com.solviren.android.ace.storefront.model.StorefrontProduct;
import com.solviren.android.ace.storefront.model.StorefrontProductFromConfig;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unmarshaller for the entire JSON array containing products
 */
public class StorefrontProductsUnmarshaller implements JsonObjectUnmarshaller<List<StorefrontProductFromConfig>> {
    private static final StorefrontProductsUnmarshaller INSTANCE = new StorefrontProductsUnmarshaller();

    public static StorefrontProductsUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public List<StorefrontProductFromConfig> unmarshal(JSONObject source) throws UnmarshallingException {
        List<StorefrontProductFromConfig> products = new ArrayList<>();

        // A missing "products" key gives an empty list rather than an error. A "products" value
        // that is present but not an array throws inside the try.
        if (source.has("products")) {
            try {
                JSONArray productJsonArray = source.getJSONArray("products");
                products = parseProducts(productJsonArray);
            }
            catch (JSONException e) {
                throw new UnmarshallingException("Error finding product list.", e);
            }
        }

        return products;
    }

    private List<StorefrontProductFromConfig> parseProducts(JSONArray productArray) throws UnmarshallingException {
        List<StorefrontProductFromConfig> products = new ArrayList<>();

        for (int i = 0; i < productArray.length(); i++) {
            try {
                // getJSONObject throws when an element is not an object. UnmarshallingException
                // from the per-product unmarshaller is not a JSONException, so it propagates
                // without the index message.
                JSONObject jsonObject = productArray.getJSONObject(i);
                products.add(StorefrontProductUnmarshaller.getInstance().unmarshal(jsonObject));
            }
            catch (JSONException e) {
                // The index in the message tells which array element failed, e.g. "Error parsing
                // product: 2" for the third entry.
                throw new UnmarshallingException("Error parsing product: " + i, e);
            }
        }

        return products;
    }

    public List<StorefrontProduct> getStorefrontProducts(JSONObject productsJson, String iconDrawableKey) throws UnmarshallingException {
        List<StorefrontProductFromConfig> storefrontProductsFromConfig = unmarshal(productsJson);
        List<StorefrontProduct> storefrontProducts;

        // The empty case returns Collections.emptyList(), which is immutable, while the non-empty
        // case returns a mutable ArrayList, so callers should not add to the result.
        if (CollectionUtils.isEmpty(storefrontProductsFromConfig)) {
            storefrontProducts = Collections.emptyList();
        }
        else {
            storefrontProducts = new ArrayList<>();
            for (StorefrontProductFromConfig productMetaData: storefrontProductsFromConfig) {
                // A product with no drawables under iconDrawableKey gets null here, and all three
                // urls then become empty strings below.
                StorefrontDrawables drawables = productMetaData.getDrawables().get(iconDrawableKey);

                // A blank team color stays 0, which is fully transparent black. Otherwise
                // Color.parseColor turns "#RRGGBB", "#AARRGGBB" or a supported color name into an
                // int, e.g. "#FF0000" becomes 0xFFFF0000. An unparsable value throws
                // IllegalArgumentException, and that exception is not caught here.
                int teamColorAsInt = 0;
                if (StringUtils.isNotBlank(productMetaData.getTeamColor())) {
                    teamColorAsInt = Color.parseColor(productMetaData.getTeamColor());
                }
                StorefrontProduct storefrontProduct = new StorefrontProduct(
                        productMetaData.getProductId(),
                        productMetaData.getDescription(),
                        teamColorAsInt,
                        drawables != null ? drawables.getThumbnail() : "",
                        drawables != null ? drawables.getStoreDetails() : "",
                        drawables != null ? drawables.getInventoryItemIcon() : "");
                storefrontProducts.add(storefrontProduct);
            }
        }

        return storefrontProducts;
    }
}

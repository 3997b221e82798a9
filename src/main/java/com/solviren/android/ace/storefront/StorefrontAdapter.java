/*
 * List adapter over the fragment's product-id-to-product map that renders each entry as a row with
 * caption and icon. The map's iteration order determines row order, and rows are recycled through
 * convertView.
 */
package com.solviren.android.ace.storefront;

import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.solviren.android.ace.storefront.model.StorefrontProduct;
import com.solviren.android.common.adapter.MapAdapter;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.inappbilling.model.ProductId;

import java.util.LinkedHashMap;

public class StorefrontAdapter extends MapAdapter<ProductId, StorefrontProduct> {
    private final ImageLoader mImageLoader;

    public StorefrontAdapter(LinkedHashMap<ProductId, StorefrontProduct> theContainer, ImageLoader imageLoader) {
        super(theContainer);
        ParamUtil.validateParamNotNull(imageLoader);
        mImageLoader = imageLoader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes any recycled view came from this adapter, which is the case because
        // getView only ever returns AceStorefrontListItemView rows.
        AceStorefrontListItemView itemView = (AceStorefrontListItemView) convertView;
        StorefrontProduct product = getItem(position);
        if (itemView == null) { // first time through
            itemView = new AceStorefrontListItemView(parent.getContext(), mImageLoader);
        }
        // Caption and icon are set every time, so a recycled row shows this product's data and not
        // the previous row's.
        itemView.setCaption(product.getTitle());
        itemView.setIcon(product.getInventoryIconlUrl());
        return itemView;
    }
}

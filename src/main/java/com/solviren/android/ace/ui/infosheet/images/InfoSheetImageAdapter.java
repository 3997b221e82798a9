/*
 * Shows the info sheet's images as a row of square thumbnails in a RecyclerView. Each tap builds a
 * FullScreenImageActivity intent holding the whole list with the tapped image active, and passes
 * it to the click listener, which is replaced by a no-op when none is given. Every item except the
 * last gets a right margin to separate the thumbnails.
 */
package com.solviren.android.ace.ui.infosheet.images;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.List;

/**
 * Adapter of image views for our infosheet recycler view.
 */
public class InfoSheetImageAdapter extends RecyclerView.Adapter<InfoSheetImageAdapter.ViewHolder> {

    private final List<ImageInfo> mImageInfoList;
    private final ImageLoader mImageLoader;
    InfoSheetImageClickListener mListener;
    /**
     * Stands in for a null listener, so onBindViewHolder can call mListener without a null check.
     */
    private static final InfoSheetImageClickListener EMPTY_LISTENER = new InfoSheetImageClickListener() {
        @Override
        public void onImageClicked(final Intent intent) {
            // no-op
        }
    };

    public InfoSheetImageAdapter(final List<ImageInfo> imageInfoList, final ImageLoader imageLoader,
                                 final InfoSheetImageClickListener onClickListener) {
        ParamUtil.validateParamsNotNull(imageInfoList);

        mImageInfoList = imageInfoList;
        mImageLoader = imageLoader;
        mListener = onClickListener == null ? EMPTY_LISTENER : onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final NetworkImageView imageView = new NetworkImageView(parent.getContext());
        imageView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.vail));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The preview width dimension is used for both sides, so each thumbnail is square and
        // CENTER_CROP fills it.
        final ViewGroup.LayoutParams params = new LinearLayout
                .LayoutParams((int) parent.getContext().getResources().getDimension(R.dimen.info_sheet_image_preview_width),
                (int) parent.getContext().getResources().getDimension(R.dimen.info_sheet_image_preview_width));
        imageView.setLayoutParams(params);

        return new ViewHolder(imageView);
    }

    /**
     * For three images, positions 0 and 1 get the small-padding right margin and position 2 gets
     * none; the else branch also clears a margin left on a recycled view from an earlier position.
     */
    private void setMargin(final View view, final int position) {
        // The cast holds because onCreateViewHolder gives every view LinearLayout.LayoutParams,
        // which extend MarginLayoutParams.
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (position != mImageInfoList.size() - 1) {
            params.setMargins(0, 0, (int) view.getContext().getResources().getDimension(R.dimen.info_sheet_small_padding), 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public void onBindViewHolder(final InfoSheetImageAdapter.ViewHolder holder, final int position) {
        setMargin(holder.getImageView(), position);
        holder.getImageView().
                setImageUrl(mImageInfoList.get(position).getUrl().toString(), mImageLoader);
        // The position is read when the click happens rather than taken from the bind argument, so
        // it matches the item's place in the adapter at that moment.
        holder.getImageView().setOnClickListener(view -> mListener.onImageClicked(
                FullScreenImageActivity.createIntent(view.getContext(), mImageInfoList, holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return mImageInfoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final NetworkImageView mNetworkImageView;

        public ViewHolder(final NetworkImageView imageView) {
            super(imageView);
            mNetworkImageView = imageView;
        }

        public NetworkImageView getImageView() {
            return mNetworkImageView;
        }
    }

    public interface InfoSheetImageClickListener {
        void onImageClicked(Intent intent);
    }
}

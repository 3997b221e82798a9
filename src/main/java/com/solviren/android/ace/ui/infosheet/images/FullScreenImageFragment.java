/*
 * Shows a swipeable full-screen gallery. The arguments carry a JSON image list and a starting
 * index; onCreate turns the list into index-aligned URL and caption lists and builds the pager
 * adapter, and onCreateView wires the pager, header and footer around it. Tapping an image toggles
 * the header and footer overlays, while changing page resets the zoom of the page being left,
 * updates the caption and position counter, and shows the overlays again. mIndex ties these steps
 * together by holding the page currently shown, and the back controls reach the host through
 * FullScreenImageCallbacks.
 */
package com.solviren.android.ace.ui.infosheet.images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.ImageInfo;
import com.solviren.android.ace.databinding.FragmentFullScreenImageBinding;
import com.solviren.android.ace.databinding.IncludeFullScreenImageHeaderBinding;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.marshalling.TypedGsonUnmarshaller;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class FullScreenImageFragment extends AbstractFragment {

    /**
     * Key for the list of image information objects to be passed in via arguments.  Image information must be serialized and
     * unmarshallable into List<ImageInfo> by GsonMarshaller.
     */
    public static final String IMAGE_INFO_EXTRA_TAG = "image_info_extra";

    /**
     * Key for the index of the active image passed in via arguments.
     */
    public static final String ACTIVE_IMAGE_INDEX_TAG = "image_index";

    private ViewPager mViewPager;
    private FullScreenImagePagerAdapter mAdapter;
    private View mHeaderView;
    private AceTextView mFooterView;
    private AceTextView mIndexView;
    /**
     * Position of the page on screen; it starts from the argument and is updated only after
     * onPageSelected has used the old value.
     */
    private int mIndex;
    /**
     * Holds one caption per image, at the same index as the adapter's URL list, so a pager
     * position indexes both.
     */
    private List<String> mCaptionList;

    /**
     * New instance to display specified image url list.
     *
     * @param imageListJson   json formatted list of images to display.
     * @param startingImageIndex index of image to initially display; may not be negative.
     */
    public static FullScreenImageFragment newInstance(final String imageListJson, final int startingImageIndex) {
        // Only null and negative values are rejected here; the upper bound is checked in
        // FullScreenImageActivity.createIntent.
        ParamUtil.validateParamsNotNull(imageListJson);
        ParamUtil.validateParamTrue(startingImageIndex >= 0);
        final Bundle args = new Bundle();
        args.putString(IMAGE_INFO_EXTRA_TAG, imageListJson);
        args.putInt(ACTIVE_IMAGE_INDEX_TAG, startingImageIndex);
        final FullScreenImageFragment fragment = new FullScreenImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndex = getArguments().getInt(ACTIVE_IMAGE_INDEX_TAG);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson can build
        // ImageInfo objects instead of untyped maps.
        final Type imageListType =new TypeToken<List<ImageInfo>>() {}.getType();
        List<ImageInfo> imageInfos = (List<ImageInfo>) TypedGsonUnmarshaller.create(imageListType)
                .unmarshal(getArguments().getString(IMAGE_INFO_EXTRA_TAG));
        // A null result is logged with the raw JSON and replaced by an empty list, so the loop
        // below still runs.
        if(imageInfos == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("image info list is null, from " + getArguments().getString(IMAGE_INFO_EXTRA_TAG)));
            imageInfos = Collections.emptyList();
        }
        final List<String> urlList = new ArrayList<>();
        mCaptionList = new ArrayList<>();
        for(final ImageInfo info : imageInfos) {
            urlList.add(info.getUrl().toString());
            mCaptionList.add(info.getCaption());
        }
        // The adapter is built once here rather than in onCreateView, so it outlives any
        // recreation of the fragment's view and is simply reattached to the new pager.
        mAdapter = new FullScreenImagePagerAdapter(urlList,
                new ImageLoader(NetworkHelper.requestQueue(),
                        ImageCacheHelper.getImageCache()), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                toggleOverlays();
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        FragmentFullScreenImageBinding fullScreenImageBinding = FragmentFullScreenImageBinding.inflate(inflater, container, false);
        View view = fullScreenImageBinding.getRoot();
        mViewPager = fullScreenImageBinding.viewPager;
        IncludeFullScreenImageHeaderBinding header = fullScreenImageBinding.fullScreenImageHeader;
        mHeaderView = header.headerView;
        mFooterView = fullScreenImageBinding.fullScreenImageFooter.footerView;
        mIndexView = header.indexView;
        View backButton = header.backButton;
        // Both the back button and the back image lead to the same host callback.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        View backImage = fullScreenImageBinding.fullScreenImageHeader.backImage;
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // The page listener is not registered yet, so this initial selection does not reach
        // onPageSelected; the overlay text for it is therefore set by hand on the next line.
        mViewPager.setCurrentItem(mIndex);
        setOverlayText(mIndex, mCaptionList.size());

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // mIndex still holds the previous page at this point, so its zoom is reset before
                // mIndex is overwritten at the end; swapping the order would reset the newly
                // selected page instead.
                resetViewScale(mIndex);
                setOverlayText(position, mCaptionList.size());
                showOverlays();
                mIndex = position;
            }
        });
        return view;
    }

    /**
     * Finds the page through the tag the pager adapter sets in instantiateItem; a page that has
     * already been destroyed is not found and is skipped.
     */
    private void resetViewScale(final int index) {
        final ZoomableNetworkImageView activeFullScreenImageView =
                (ZoomableNetworkImageView) mViewPager.findViewWithTag(FullScreenImagePagerAdapter.VIEW_TAG + index);
        if(activeFullScreenImageView != null) {
            activeFullScreenImageView.resetZoom();
        }
    }

    private void setOverlayText(final int currentIndex, final int count) {
        mFooterView.setText(mCaptionList.get(currentIndex));
        setIndexText(currentIndex + 1, count);
    }

    /**
     * Receives a one-based position; for example, pager position 2 of 5 images arrives as 3 and
     * shows "3", the R.string.of text and "5", separated by spaces.
     */
    private void setIndexText(final int currentIndex, final int count) {
        mIndexView.setText(currentIndex + " " + mIndexView.getContext().getString(R.string.of) + " " + count);
    }

    /**
     * The header's visibility alone decides the toggle, and the footer follows it, so the two
     * overlays always change together.
     */
    private void toggleOverlays() {
        if(mHeaderView.getVisibility() == View.VISIBLE) {
            hideOverlays();
        } else {
            showOverlays();
        }
    }

    private void hideOverlays() {
        mHeaderView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
    }

    private void showOverlays() {
        mHeaderView.setVisibility(View.VISIBLE);
        mFooterView.setVisibility(View.VISIBLE);
    }

    /**
     * The host callbacks must implement FullScreenImageCallbacks, otherwise this cast throws
     * ClassCastException.
     */
    private void onBackPressed() {
        ((FullScreenImageCallbacks) getCallbacks()).onBackClick();
    }
}

package com.solviren.android.ace.ui.infosheet.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A place's photos open in the full-screen gallery. The full-screen photo pager tags each page by position so the fragment can find it, and reuses
 * a destroyed page's view (with its click listener) for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenImagePagerAdapterTest {

    @Test
    public void thePlacesPhotosOpenInTheGallery() {
        List<com.solviren.android.ace.address.ImageInfo> photos = Arrays.asList(
                new com.solviren.android.ace.address.ImageInfo.Builder(android.net.Uri.parse("https://images.invalid/a.jpg")).build(),
                new com.solviren.android.ace.address.ImageInfo.Builder(android.net.Uri.parse("https://images.invalid/b.jpg")).build());
        try (org.robolectric.android.controller.ActivityController<FullScreenImageActivity> gallery = org.robolectric.Robolectric
                .buildActivity(FullScreenImageActivity.class,
                        FullScreenImageActivity.createIntent(RuntimeEnvironment.getApplication(), photos, 1))
                .setup()) {
            // the gallery opens on the tapped photo
            org.junit.Assert.assertNotNull(gallery.get().getWindow().getDecorView()
                    .findViewWithTag(FullScreenImagePagerAdapter.VIEW_TAG + 1));
        }
    }

    @Test
    public void pagesAreTaggedByPositionAndRecycled() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ImageLoader imageLoader = new ImageLoader(
                new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())), null);
        final List<Object> clicked = new ArrayList<>();
        FullScreenImagePagerAdapter adapter = new FullScreenImagePagerAdapter(
                Arrays.asList("https://images.invalid/a.jpg", "https://images.invalid/b.jpg"),
                imageLoader, v -> clicked.add(v.getTag()));

        View first = (View) adapter.instantiateItem(container, 0);
        assertEquals(FullScreenImagePagerAdapter.VIEW_TAG + 0, first.getTag());
        assertSame(first, container.findViewWithTag(FullScreenImagePagerAdapter.VIEW_TAG + 0));

        adapter.destroyItem(container, 0, first);
        View second = (View) adapter.instantiateItem(container, 1);
        second.performClick();

        assertSame(first, second);
        assertEquals(FullScreenImagePagerAdapter.VIEW_TAG + 1, second.getTag());
        assertEquals(1, container.getChildCount());
        assertEquals("[" + FullScreenImagePagerAdapter.VIEW_TAG + "1]", clicked.toString());
    }
}

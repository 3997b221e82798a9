/*
 * Tracks, in opening order, the tags of fragments it adds to a FragmentManager, so the most
 * recently added tag is treated as the top of the directions flow. Every add, hide, show and
 * remove goes through a transaction committed with state loss allowed, and closing a fragment also
 * drops its tag from the list. Bulk operations walk a snapshot of the tags, because closing
 * changes the list while they run.
 */
package com.solviren.android.ace;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.solviren.android.commoncore.log.L;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;

/**
 * Maintains an ordered list of tags that correspond to {@link android.app.Fragment}s that are in a given state of
 * the directions flow.
 */
public class DirectionsFlowFragmentController {

    private FragmentManager mFragmentManager;
    private List<String> mTags;

    public DirectionsFlowFragmentController(final FragmentManager fragmentManager) {
        this(fragmentManager, new ArrayList<String>());
    }

    /**
     * The given list is stored and changed in place, not copied, so a caller that passes saved
     * tags shares that list with this controller.
     */
    public DirectionsFlowFragmentController(final FragmentManager fragmentManager, final List<String> savedTags) {
        mFragmentManager = fragmentManager;
        mTags = savedTags;
    }

    public Fragment getFragment(final String tag) {
        return mFragmentManager.findFragmentByTag(tag);
    }

    public void addFragment(Fragment fragment, String tag) {
        addFragmentWithAnimation(fragment, tag, 0);
    }

    public void addFragmentToViewGroup(int containerId, Fragment fragment, String tag) {
        addFragmentWithAnimationToViewGroup(containerId, fragment, tag, 0);
    }

    public void addFragmentWithAnimation(Fragment fragment, String tag, int animationId) {
        addFragmentWithAnimationToViewGroup(R.id.full_height_fragment_container, fragment, tag, animationId);
    }

    /**
     * A positive animation id becomes the enter animation, with no exit animation; zero means no
     * animation. The tag is appended even if the same tag is already listed, so duplicates can
     * exist.
     */
    public void addFragmentWithAnimationToViewGroup(int containerId, Fragment fragment, String tag, int animationId) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (animationId > 0) {
            ft.setCustomAnimations(animationId, 0);
        }

        ft.add(containerId, fragment, tag)
                .commitAllowingStateLoss();

        mTags.add(tag);
    }

    public boolean hideFragmentIfOpen(final String tag) {
        boolean fragmentIsOpen = false;
        Fragment fragment = getFragment(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .hide(mFragmentManager.findFragmentByTag(tag))
                    .commitAllowingStateLoss();
            fragmentIsOpen = true;
        }
        return fragmentIsOpen;
    }

    public boolean showFragment(final String tag) {
        boolean fragmentIsOpen = false;
        Fragment fragment = getFragment(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction()
                    .show(mFragmentManager.findFragmentByTag(tag))
                    .commitAllowingStateLoss();
            fragmentIsOpen = true;
        }
        return fragmentIsOpen;
    }

    /**
     * Closes fragment represented by the specified tag, if it is open.
     *
     * @param tag the fragment's tag
     * @return true if there was a fragment open and it was closed; false otherwise.
     */
    public boolean closeFragmentIfOpen(final String tag) {
        return animateFragmentCloseIfOpen(tag, 0);
    }

    /**
     * See {@link #closeFragmentIfOpen(String)}; animates the removal when an animation id is given.
     */
    public boolean animateFragmentCloseIfOpen(final String tag, int animationId) {
        Fragment fragment = getFragment(tag);
        // The tag is dropped from the list whether or not a fragment is found. With tags [A, B,
        // A], closing A removes index 2 and leaves [A, B].
        int lastIndex = mTags.lastIndexOf(tag);
        if (lastIndex >= 0) {
            // remove the right last occurrence
            mTags.remove(lastIndex);
        }

        boolean fragmentIsOpen = false;
        if (fragment != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // The exit animation is set only for a visible fragment, so a hidden one is removed
            // without animating.
            if (animationId > 0 && fragment.isVisible()) {
                ft.setCustomAnimations(0, animationId);
            }

            ft.remove(fragment)
                    .commitAllowingStateLoss();
            fragmentIsOpen = true;
        }
        return fragmentIsOpen;
    }

    public void closeAllFragments() {
        closeAllFragmentsExcept(null);
    }

    /**
     * Closes the fragment tagged on top
     * @return the tag of the new top fragment, or null if there is none
     */
    public String closeTopFragment() {
        // With tags [A, B], B is closed and A is returned. With an empty list nothing is closed
        // and null is returned.
        String topFragmentTag = getTopFragmentTag();
        if(topFragmentTag != null) {
            closeFragmentIfOpen(topFragmentTag);
        }
        return getTopFragmentTag();
    }

    public void closeAllFragmentsExcept(final String except) {
        // Iterate over a copy, because closeFragmentIfOpen removes entries from mTags. A null
        // except matches no tag, so every listed fragment is closed.
        String[] tags = mTags.toArray(new String[0]);
        for (String tag : tags) {
            if (!tag.equals(except)) {
                closeFragmentIfOpen(tag);
            }
        }
    }

    public boolean isTopFragment(final String tag) {
        // The tag must not be null. With an empty list the top tag is null and the result is
        // false.
        return tag.equals(getTopFragmentTag());
    }

    public void hideAllFragments() {
        String[] tags = mTags.toArray(new String[0]);
        for (String tag : tags) {
            hideFragmentIfOpen(tag);
        }
    }

    public void showAllFragments() {
        String[] tags = mTags.toArray(new String[0]);
        for (String tag : tags) {
            showFragment(tag);
        }
    }

    public UnmodifiableList<String> getTags() {
        // The result is a read-only wrapper over the live list, so callers cannot add or remove
        // tags through it.
        return new UnmodifiableList<String>(mTags);
    }

    public boolean hasFragment(String tag) {
        Fragment fragment = getFragment(tag);
        // Unlike getFragment, this also requires the fragment to be added. A tag being present in
        // mTags implies neither condition.
        return (fragment != null && fragment.isAdded());
    }

    private void logException(Class clazz, Exception e) {
        L.e("Exception instantiating " + clazz.getSimpleName(), e);
    }

    private String getTopFragmentTag() {
        // The top is the last-added tag that has not yet been closed.
        return  mTags.isEmpty() ? null : mTags.get(mTags.size() - 1);
    }

}

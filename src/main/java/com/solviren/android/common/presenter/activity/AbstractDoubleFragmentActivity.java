/*
 * Activity base that sets the content view from the subclass layout, then finds or creates two
 * fragments in their containers. When the activity is re-created, the fragment manager may already
 * hold fragments in those containers. Each one is therefore looked up first, and only the missing
 * ones are created. Any created fragments are added together in a single transaction.
 */
package com.solviren.android.common.presenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

/**
 * Base activity that manages a pair of fragments.
 *
 * @param <T> The type of the first fragment managed by this activity.
 * @param <U> The type of the second fragment managed by this activity.
 */
public abstract class AbstractDoubleFragmentActivity<T extends Fragment, U extends Fragment>
        extends AbstractActivity
        implements FragmentCallbacks {

    private T mFirstFragment;

    private U mSecondFragment;

    protected T getFirstFragment() {
        return mFirstFragment;
    }

    protected U getSecondFragment() {
        return mSecondFragment;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before the transaction commits so that the container views
        // exist for the fragments being added.
        onCreateContentView();

        // These are unchecked casts: whatever fragment sits in each container is taken to be of
        // the type the subclass declared.
        mFirstFragment = (T) getSupportFragmentManager().findFragmentById(getFirstFragmentContainerId());
        mSecondFragment = (U) getSupportFragmentManager().findFragmentById(getSecondFragmentContainerId());

        if (mFirstFragment == null || mSecondFragment == null) {

            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (mFirstFragment == null) {
                mFirstFragment = createFirstFragment();
                transaction.add(getFirstFragmentContainerId(), mFirstFragment);
            }

            if (mSecondFragment == null) {
                mSecondFragment = createSecondFragment();
                transaction.add(getSecondFragmentContainerId(), mSecondFragment);
            }

            transaction.commit();
        }
    }

    /**
     * Subclasses can override this to build their content differently; getLayout is consulted only
     * here.
     */
    protected void onCreateContentView() {
        setContentView(getLayout());
    }

    protected abstract T createFirstFragment();

    protected abstract U createSecondFragment();

    protected abstract int getFirstFragmentContainerId();

    protected abstract int getLayout();

    protected abstract int getSecondFragmentContainerId();
}

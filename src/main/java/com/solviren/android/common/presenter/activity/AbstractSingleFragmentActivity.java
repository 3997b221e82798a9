/*
 * Activity base that shows a layout with one fragment container and attaches a fragment to it. It
 * reuses the fragment the manager restored there if one exists, and otherwise creates and adds a
 * new one.
 */
package com.solviren.android.common.presenter.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solviren.android.common.R;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

/**
 * Boilerplate for activities hosting a single fragment
 * @param <T> The type of the Fragment which is hosted by this activity
 */
public abstract class AbstractSingleFragmentActivity<T extends Fragment> extends AbstractActivity implements FragmentCallbacks {

    private T mFragment;

    protected T getFragment() {
        return mFragment;
    }

    /**
     * Looks up the container id by name at runtime, so any layout with a view id named
     * fragment_container works; getIdentifier returns 0 when no such id exists.
     */
    protected int getFragmentContainerId() {
        return getResources().getIdentifier("fragment_container",
                "id", getPackageName());
    }

    protected int getLayout() {
        return R.layout.activity_single;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateContentView();

        // This is non-null after a re-creation when the manager restored the fragment, so
        // createFragment is skipped.
        mFragment = (T) getSupportFragmentManager().findFragmentById(getFragmentContainerId());

        if (mFragment == null) {

            mFragment = createFragment();

            final androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.add(getFragmentContainerId(), mFragment);

            transaction.commit();
        }
    }

    protected void onCreateContentView() {
        setContentView(getLayout());
    }

    protected abstract T createFragment();
}

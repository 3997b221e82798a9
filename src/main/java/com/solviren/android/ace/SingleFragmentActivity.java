/*
 * A base activity that sets a layout containing fragmentContainer. On creation it adds the
 * fragment from createFragment. Subclasses may override getLayout, but the new layout must keep
 * that container.
 */
package com.solviren.android.ace;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class SingleFragmentActivity extends AceOfBaseActivity {

    protected abstract Fragment createFragment();

    protected int getLayout() {
        return R.layout.activity_fragment;
    }

    /**
     * Retrieves the fragment hosted in this activity's fragment container.
     */
    protected Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        // After recreation the fragment manager restores the earlier fragment, so this check
        // prevents adding a duplicate.
        if (getFragment() == null) {
            Fragment fragment = createFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, fragment)
                    .commit();
        }
    }
}

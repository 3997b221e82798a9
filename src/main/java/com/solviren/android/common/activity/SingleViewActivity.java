package com.solviren.android.common.activity;

import android.annotation.TargetApi;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Simple activity that will place any view (designated by {@link #setView(View)} or a {@link Fragment}
 * (designated by {@link #setFragment(Fragment)} into it's root content frame.
 */
@Instrumented
public class SingleViewActivity extends androidx.appcompat.app.AppCompatActivity implements TraceFieldInterface {
    public Trace _nr_trace;
    private View mView;

    /**
     * View.generateViewId needs API 17; the annotation keeps lint from flagging the call.
     */
    @TargetApi(17)
    private int generateViewId() {
        return View.generateViewId();
    }

    private void setViewIdIfNone(View view) {
        if (view.getId() == View.NO_ID) {
            // A generated ID lets setView return a usable ID and lets the framework save the
            // view's state.
            view.setId(generateViewId());
        }
    }

    /**
     * Set the {@link Fragment} to display.
     * @param fragment the fragment to display
     */
    public void setFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();

        // Runs the queued replace now, so the fragment is in the content frame by the time this
        // method returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Set the {@link View} to display, generating an ID for it if it has none.
     * @param view the view to display
     * @return the ID of the view set
     */
    public int setView(View view) {
        mView = view;
        setViewIdIfNone(mView);

        setContentView(mView);
        return mView.getId();
    }

    public View getView() {
        return mView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called after super.onStart so the state monitor counts this activity as visible only
        // once it has started.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with activityStarted in onStart, so every start is balanced by a stop.
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}

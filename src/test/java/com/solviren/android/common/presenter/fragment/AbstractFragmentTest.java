package com.solviren.android.common.presenter.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A fragment's callbacks are its target fragment's, else its parent fragment's, else its
 * activity's, whichever implements them first; none while no host does.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractFragmentTest {

    public interface TestCallbacks extends FragmentCallbacks {
    }

    public static class CallbacksActivity extends FragmentActivity implements TestCallbacks {
    }

    public static class CallbacksFragment extends Fragment implements TestCallbacks {
    }

    public static class ChildFragment extends AbstractFragment<TestCallbacks> {
    }

    private static ChildFragment addTo(FragmentActivity activity) {
        ChildFragment fragment = new ChildFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "child").commitNow();
        return fragment;
    }

    @Test
    public void theActivityIsTheCallbacksWhenNoFragmentIs() {
        CallbacksActivity activity = Robolectric.buildActivity(CallbacksActivity.class).setup().get();

        assertSame(activity, addTo(activity).getCallbacks());
    }

    @Test
    public void theTargetFragmentComesBeforeTheActivity() {
        CallbacksActivity activity = Robolectric.buildActivity(CallbacksActivity.class).setup().get();
        CallbacksFragment target = new CallbacksFragment();
        activity.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();
        ChildFragment fragment = new ChildFragment();
        fragment.setTargetFragment(target, 0);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "child").commitNow();

        assertSame(target, fragment.getCallbacks());
    }

    @Test
    public void noHostWithCallbacksGivesNull() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertNull(addTo(activity).getCallbacks());
        assertNull(new ChildFragment().getCallbacks());
    }
}

package com.solviren.android.ace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.promotion.PromotionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The "About &amp; legal" page: its privacy link goes to the host (which opens the policy), a
 * run of taps on the version turns on the developer mode once, and back leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutLegalFragmentTest {

    public static class Host extends AppCompatActivity implements AboutLegalFragment.AboutLegalFragmentCallbacks {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.full_height_fragment_container);
            setContentView(container);
        }

        @Override public void onAboutLegalPrivacyPolicyLinkClicked() { calls.add("privacy"); }
        @Override public void onExitAboutLegal() { calls.add("exit"); }
        @Override public void onDevModeEnabled() { calls.add("dev mode"); }
    }

    @Test
    public void privacyLinkDevModeTapsAndBack() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PromotionService promotions = new PromotionService(host, "about_legal_test", EndpointProvider.getInstance(host));
        AboutLegalFragment fragment = AboutLegalFragment.newInstance(promotions);
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.full_height_fragment_container, fragment, "about_legal_fragment_tag").commitNow();

        ViewGroup page = (ViewGroup) fragment.getView();
        TextView privacy = (TextView) page.getChildAt(0);
        assertEquals(host.getString(R.string.about_legal_privacy_policy), privacy.getText().toString());
        privacy.performClick();
        assertEquals(List.of("privacy"), host.calls);

        TextView version = (TextView) page.getChildAt(page.getChildCount() - 1);
        for (int i = 0; i < 25; i++) {
            version.performClick();
        }
        assertEquals(List.of("privacy", "dev mode"), host.calls);

        assertTrue(fragment.onBackPressed());
        assertEquals(List.of("privacy", "dev mode", "exit"), host.calls);
    }
}

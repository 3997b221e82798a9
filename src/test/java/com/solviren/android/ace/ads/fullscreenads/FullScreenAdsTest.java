package com.solviren.android.ace.ads.fullscreenads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.promotion.ConfigServer;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.localoverrides.LocalFeatureOverridesHolder;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The full page ad: its campaigns come from the config the app downloads, the first one whose
 * placement and rules fit is shown in the web view, and a shown ad is held back for its delay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FullScreenAdsTest {

    private static final String CAMPAIGNS = "{\"ads\":["
            + "{\"id\":\"over\",\"placement\":\"launch\",\"url\":\"http://ads.example/over\",\"clickUrl\":\"http://ads.example/over-click\","
            + "\"rules\":[{\"type\":\"dateRange\",\"start\":\"2001-01-01T00:00:00Z\",\"end\":\"2002-01-01T00:00:00Z\"}]},"
            + "{\"id\":\"spring\",\"placement\":\"launch\",\"url\":\"http://ads.example/spring\",\"clickUrl\":\"http://ads.example/spring-click\","
            + "\"rules\":[{\"type\":\"frequency\",\"delaySeconds\":3600}]}]}";

    private Context mContext;
    private ConfigServer mServer;
    private LocalFeatureOverridesHolder mOverrides;
    private final List<String> mLaunched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mServer = new ConfigServer(mContext);
        mOverrides = new LocalFeatureOverridesHolder(mContext);
    }

    @After
    public void tearDown() throws Exception {
        mOverrides.clearAllLocalOverrides();
        mServer.stop();
    }

    private FullScreenAds adsWithDownloadedCampaigns(WebView webView) throws Exception {
        mServer.answer("/config/full-page-ad", CAMPAIGNS);
        EndpointProvider endpoints = EndpointProvider.getInstance(mContext);
        FullScreenAds ads = new FullScreenAds(new PromotionService(mContext, "full_page_ad_promotions", endpoints),
                new AdHistoryStore(mContext, "full_page_ad_history"), mLaunched::add,
                endpoints.get(ServiceUris.Property.FULL_PAGE_AD_CONFIG), null);
        ads.attachWebView(webView);
        ads.requestAsyncAdConfig();
        return ads;
    }

    private Boolean launch(FullScreenAds ads) throws Exception {
        // lets the campaign download's answer in
        shadowOf(Looper.getMainLooper()).idle();
        Boolean[] shown = new Boolean[1];
        ads.launchAdIfApplicable(FullScreenAdPlacement.ON_LAUNCH, adShown -> shown[0] = adShown);
        ConfigServer.waitFor(() -> shown[0] != null);
        return shown[0];
    }

    @Test
    public void theFirstFittingCampaignIsShownThenHeldBackForItsDelay() throws Exception {
        mOverrides.setLocalOverride(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, true);
        WebView webView = new WebView(mContext);
        FullScreenAds ads = adsWithDownloadedCampaigns(webView);
        // the campaigns arrive in the background: retry until the download is in
        long end = System.currentTimeMillis() + 10000;
        boolean shown = false;
        while (!shown && System.currentTimeMillis() < end) {
            shown = launch(ads);
            Thread.sleep(10);
        }

        assertTrue(shown);
        assertEquals("http://ads.example/spring", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://ads.example/spring");

        assertTrue(ads.closeAd());
        assertEquals(View.GONE, webView.getVisibility());
        assertFalse(launch(ads));
    }

    @Test
    public void aClickOpensTheCampaignsClickUrlAndClosesTheAd() throws Exception {
        mOverrides.setLocalOverride(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, true);
        WebView webView = new WebView(mContext);
        FullScreenAds ads = adsWithDownloadedCampaigns(webView);
        long end = System.currentTimeMillis() + 10000;
        boolean shown = false;
        while (!shown && System.currentTimeMillis() < end) {
            shown = launch(ads);
            Thread.sleep(10);
        }
        assertTrue(shown);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://ads.example/landing");

        assertEquals(List.of("http://ads.example/spring-click"), mLaunched);
        assertFalse(ads.isAdCurrentlyShown());
        // the ad page may still finish loading after the click closed it
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://ads.example/spring");
        assertFalse(ads.isAdCurrentlyShown());
    }

    @Test(expected = UnmarshallingException.class)
    public void aCampaignFileWithABadDateIsRefusedAsUnreadable() throws Exception {
        new CampaignsUnmarshaller(null, new AdHistoryStore(mContext, "full_page_ad_history"))
                .unmarshal(new JSONObject(CAMPAIGNS.replace("2002-01-01T00:00:00Z", "next year")));
    }

    @Test
    public void anAdWithAMonthLongDelayIsHeldBackRightAfterItWasShown() throws Exception {
        AdHistoryStore history = new AdHistoryStore(mContext, "full_page_ad_history");
        List<Pair<AdRule, AdInfo>> ads = new CampaignsUnmarshaller(null, history)
                .unmarshal(new JSONObject(CAMPAIGNS.replace("\"delaySeconds\":3600", "\"delaySeconds\":2592000")));
        AdInfo spring = ads.get(1).second;
        history.recordAdShown(spring);

        Boolean[] shown = new Boolean[1];
        ads.get(1).first.determineIfShouldShow(spring, adShown -> shown[0] = adShown);
        assertFalse(shown[0]);
    }

    @Test
    public void noAdIsShownWhileThePromotionIsOff() throws Exception {
        mOverrides.setLocalOverride(PromotionService.Promotion.FULL_SCREEN_LAUNCH_AD, false);
        WebView webView = new WebView(mContext);
        FullScreenAds ads = adsWithDownloadedCampaigns(webView);
        Thread.sleep(300);

        assertFalse(launch(ads));
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}

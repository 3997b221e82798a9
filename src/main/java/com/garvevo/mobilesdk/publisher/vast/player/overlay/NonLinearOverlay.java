/*
 * Builds an overlay for the first non-linear in the ad's first creative and places it over a video
 * view, sized from the creative and positioned from the video view dimensions. Loading then goes
 * one of two ways: a gif is wrapped in a local HTML file and shown in a WebView, while other
 * images are downloaded on a background thread by NonLinearOverlayImageViewLoader, which returns a
 * drawable through loadImageView. Once content is shown, the overlay starts its duration clock,
 * reports creativeView and start, and adds the close button. Every event goes through
 * nonLinearOverlayCallback, so setNonLinearOverlayCallback must be called before content finishes
 * loading.
 */
package com.garvevo.mobilesdk.publisher.vast.player.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.bridge.controllers.Controller$Dimensions;
import com.garvevo.mobilesdk.publisher.bridge.controllers.HtmlFileRepository;
import com.garvevo.mobilesdk.publisher.vast.BaseVideoConfiguration;
import com.garvevo.mobilesdk.publisher.vast.model.Ad;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.NonLinear;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.NonLinearAds;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.TrackingEventType;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.resources.StaticResource;

import java.io.File;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Set;

public class NonLinearOverlay extends RelativeLayout {

  final static SDKLogger LOGGER = SDKLogger.getInstance(NonLinearOverlay.class);

  /**
   * MessageFormat template where {0} is the html-encoded image URI and {1} is the html-encoded
   * click-through, so a tap on the image becomes a link navigation that shouldOverrideUrlLoading
   * intercepts.
   */
  private static final String GIF_AD_WITH_CLICKTHROUGH_HTML =
    "<html><body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" height=\"100%\" width=\"100%\" style=\"background-color: transparent;\"><center><a href=\"{1}\"><img src=\"{0}\"/></a></center></body></html>";

  private static final String GIF_AD_HTML =
    "<html><body leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" height=\"100%\" width=\"100%\" style=\"background-color: transparent;\"><center><img src=\"{0}\"/></center></body></html>";

  private Ad ad;

  private BaseVideoConfiguration videoConfiguration;

  /**
   * Set as this view's own layout params in initOverlay, so the parent places the overlay by these
   * rules and margins.
   */
  private RelativeLayout.LayoutParams layoutInParent;

  private DisplayMetrics metrics;

  private WindowManager windowManager;

  /**
   * Completion event timer.
   */
  NonLinearOverlayClock closeTimer;

  /**
   * The close button for non linears.
   */
  private NonLinearCloseButton nonLinearCloseButton;

  /**
   * The nonlinear creative.
   */
  private NonLinearAds nonLinearAds;

  /**
   * The callback for non linear overlay to report back events.
   */
  NonLinearOverlayCallback nonLinearOverlayCallback;

  private Controller$Dimensions videoViewDimensions;

  /**
   * Pixel size of the overlay, which the image loader also uses to scale its bitmap.
   */
  int width;

  int height;

  /**
   * The ad must have an inline first creative that is a NonLinearAds holding at least one
   * NonLinear, or the casts and get(0) calls here and in initOverlay throw.
   */
  public NonLinearOverlay(final Context context, final Ad ad, final Controller$Dimensions videoViewDimensions,
      final BaseVideoConfiguration videoConfig) {
    super(context);
    this.videoViewDimensions = videoViewDimensions;
    this.videoConfiguration = videoConfig;
    metrics = new DisplayMetrics();
    windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(metrics);
    this.ad = ad;
    nonLinearAds = (NonLinearAds) ad.getInLine().getCreatives().get(0);
    // The callback is not set until after the constructor returns, so initOverlay must not report
    // through it synchronously; a gif failure inside initStaticContent is posted to the main thread.
    initOverlay();
  }


  final void close() {
    if (closeTimer != null) {
      closeTimer.stop();
      closeTimer = null;
    }
    if (nonLinearCloseButton != null) {
      nonLinearCloseButton.stop();
    }
    // Reports the close to the callback after the timer and button are stopped, so this throws if
    // no callback was set.
    nonLinearOverlayCallback.onClose(this);
  }

  final void initCloseButton() {
    // A value of -1 means the creative is never dismissible, so no button is added.
    if (nonLinearAds.getNonLinearConfig().getSecondsUntilDismissible() != -1) {
      nonLinearCloseButton = new NonLinearCloseButton(this.getContext(),
          nonLinearAds.getNonLinearConfig(), videoConfiguration);
      LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.addRule(ALIGN_PARENT_TOP);
      params.addRule(ALIGN_PARENT_RIGHT);
      nonLinearCloseButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          LOGGER.d("Close button pressed");
          // Calls onClose before the close tracking event, so the callback sees the overlay closed
          // first.
          close();
          nonLinearOverlayCallback.onTrackingEvent(TrackingEventType.close, NonLinearOverlay.this);
        }
      });
      // Added after the content view, so the button is drawn above it.
      addView(nonLinearCloseButton, params);
    }
  }

  private void initOverlay() {
    NonLinear linear = (NonLinear) nonLinearAds.getNonLinears().get(0);
    // Creative sizes are scaled by screen density, for example width 300 at density 2.0 gives 600
    // px.
    this.width = (int) (metrics.density * linear.getWidth());
    this.height = (int) (metrics.density * linear.getHeight());
    layoutInParent = new RelativeLayout.LayoutParams(width, height);
    switch (nonLinearAds.getNonLinearConfig().getPlacement()) {
    case BOTTOM:
      layoutInParent.addRule(ALIGN_PARENT_BOTTOM);
      layoutInParent.addRule(CENTER_HORIZONTAL);
      // The margin is a percentage of the video view size, with the multiplication done before the
      // integer divide, for example 10 percent of a 480 px height gives 48 px; a zero percent or
      // unknown height leaves the margin at 0.
      if (nonLinearAds.getNonLinearConfig().getPercentOfMargin() != 0 && videoViewDimensions.height > 0) {
        layoutInParent.bottomMargin = nonLinearAds.getNonLinearConfig().getPercentOfMargin()
            * videoViewDimensions.height / 100;
      }
      break;
    case LEFT:
      layoutInParent.addRule(ALIGN_PARENT_LEFT);
      layoutInParent.addRule(CENTER_VERTICAL);
      if (nonLinearAds.getNonLinearConfig().getPercentOfMargin() != 0 && videoViewDimensions.width > 0) {
        layoutInParent.leftMargin = nonLinearAds.getNonLinearConfig().getPercentOfMargin()
            * videoViewDimensions.width / 100;
      }
      break;
    case RIGHT:
      layoutInParent.addRule(ALIGN_PARENT_RIGHT);
      layoutInParent.addRule(CENTER_VERTICAL);
      if (nonLinearAds.getNonLinearConfig().getPercentOfMargin() != 0 && videoViewDimensions.width > 0) {
        layoutInParent.rightMargin = nonLinearAds.getNonLinearConfig().getPercentOfMargin()
            * videoViewDimensions.width / 100;
      }
      break;
    case TOP:
      layoutInParent.addRule(ALIGN_PARENT_TOP);
      layoutInParent.addRule(CENTER_HORIZONTAL);
      if (nonLinearAds.getNonLinearConfig().getPercentOfMargin() != 0 && videoViewDimensions.height > 0) {
        layoutInParent.topMargin = nonLinearAds.getNonLinearConfig().getPercentOfMargin()
            * videoViewDimensions.height / 100;
      }
      break;
    default:
      break;
    }
    this.setLayoutParams(layoutInParent);
    initStaticContent(linear);
  }

  /**
   * The gif branch renders through a WebView so the gif can animate; other types are fetched and
   * shown as a static bitmap.
   */
  private void initStaticContent(NonLinear gifAd) {
    StaticResource resource = (StaticResource) gifAd.getResource();
    // Matching on contains means any creative type string with "gif" in it, such as a MIME type,
    // takes the HTML path.
    if (resource.getCreativeType().contains("gif")) {
      try {
        LOGGER.d("Loading gif into html.");
        String htmlString;
        if (gifAd.getNonLinearClickThrough() != null && gifAd.getNonLinearClickThrough().length() > 0) {
          htmlString = MessageFormat.format(GIF_AD_WITH_CLICKTHROUGH_HTML, TextUtils.htmlEncode(String.valueOf(resource.getUri())),
              TextUtils.htmlEncode(String.valueOf(gifAd.getNonLinearClickThrough())));
        } else {
          htmlString = MessageFormat.format(GIF_AD_HTML, TextUtils.htmlEncode(String.valueOf(resource.getUri())));
        }
        HtmlFileRepository fileRepo = new HtmlFileRepository(getContext());
        // The file is keyed by this overlay's hash code, so each overlay writes its own page.
        File file = fileRepo.createFile(this.hashCode());
        FileWriter writer = new FileWriter(file);
        writer.write(htmlString);
        writer.close();
        LOGGER.d("Saved ad locally as: " + file.getPath());
        // The WebView is created but not added to the layout here; onPageFinished adds it once the
        // page has loaded.
        final String url = "file://" + file.getPath();
        final WebView webView = new WebView(getContext());

        // load the ad into the webview
        webView.setScrollContainer(true);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setAppCacheMaxSize(0);
        // The load is posted to the main looper because the WebView must be driven from the UI
        // thread, whichever thread runs the constructor.
        Handler handler = new Handler(getContext().getMainLooper());
        // This must happen on gui thread.
        handler.post(new SafeRunnable() {
          @Override
          public void safeRun() {
            webView.loadUrl(url);
          }
        });
      } catch (Exception e) {
        // Posted rather than called directly because this runs inside the constructor, before the
        // callback can have been set.
        new Handler(getContext().getMainLooper()).post(new SafeRunnable() {
          @Override
          public void safeRun() {
            nonLinearOverlayCallback.onFailed(NonLinearOverlay.this);
          }
        });
        LOGGER.e("Failed to load html ad.", e);
      }
    } else {
      // some other image - e.g. jpg or png
      Thread thread = new Thread(new NonLinearOverlayImageViewLoader(this, gifAd));
      thread.start();
    }
  }

  WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageFinished(WebView view, String url) {
      LOGGER.d("onPageFinished: " + url);
      // The parent check means content is added, and the timer, impression and close button
      // started, only on the first page finish; later page-finished events do nothing.
      if (view.getParent() == null) {
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        addView(view, params);
        startTimer();
        triggerImpression();
        // The close button is added after the WebView so it sits on top.
        initCloseButton();
        LOGGER.d("Added webview.");
      }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      LOGGER.e("Error loading: " + failingUrl + ", description: " + description);
      // Any load error fails the whole overlay.
      nonLinearOverlayCallback.onFailed(NonLinearOverlay.this);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      LOGGER.d("Open url: " + url);
      launchNonLinearClickThrough();
      // Returning true stops the WebView loading the URL itself while the callback is told
      // the click-through was launched.
      return true;
    }
  };

  WebChromeClient webChromeClient = new WebChromeClient() {
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
      LOGGER.d("console: " + message);
      super.onConsoleMessage(message, lineNumber, sourceID);
    }
  };

  public Ad getAd() {
    return ad;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  /**
   * Pauses and resumes only the close button and clock; the WebView and image are left untouched.
   */
  public void pause() {
    LOGGER.d("pause called");
    if (nonLinearCloseButton != null) {
      nonLinearCloseButton.pause();
    }
    if (closeTimer != null) {
      closeTimer.pause();
    }
  }

  public void resume() {
    LOGGER.d("resume called");
    if (nonLinearCloseButton != null) {
      nonLinearCloseButton.resume();
    }
    if (closeTimer != null) {
      closeTimer.start();
    }
  }

  public void setNonLinearOverlayCallback(NonLinearOverlayCallback nonLinearOverlayCallback) {
    this.nonLinearOverlayCallback = nonLinearOverlayCallback;
  }

  public void stop() {
    LOGGER.d("stop called");
    close();
  }

  final void launchNonLinearClickThrough() {
    nonLinearOverlayCallback.onExternalBrowserLaunched(this);
  }


  /**
   * Default non-linear start delay time.
   */
  private static final int DEFAULT_START_TIME = 0;

  /**
   * Default non-linear duration time.
   */
  private static final int DEFAULT_DURATION_TIME = 10;

  /**
   * Runs on the main thread, posted by NonLinearOverlayImageViewLoader after the bitmap is scaled
   * to the overlay size.
   */
  final void loadImageView(NonLinear linear, Drawable drawable) {
    ImageView imageView = new ImageView(getContext());
    imageView.setImageDrawable(drawable);
    RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT);
    // A click listener is attached only when a non-empty click-through exists, so images without
    // one ignore taps.
    if (linear.getNonLinearClickThrough() != null && linear.getNonLinearClickThrough().length() > 0) {
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
          launchNonLinearClickThrough();
        }
      });
    }
    addView(imageView, params);
    startTimer();
    // Raised above earlier children before the close button is added on top of it.
    imageView.bringToFront();
    triggerImpression();
    LOGGER.d("Imageview added to parent.");
    initCloseButton();
  }


  /**
   * Timer for determining when the non-Linear's close timer expires.
   */
  final void startTimer() {
    // Duration is configured in seconds; for example 10 seconds gives 10000 ms and a quartile unit
    // of 2500 ms.
    final long duration = nonLinearAds.getNonLinearConfig().getDuration() * 1000;
    final long durationUnit = duration / 4;
    // build the set of quartiles we have not reached
    final Set<TrackingEventType> events = new HashSet<TrackingEventType>();
    events.add(TrackingEventType.thirdQuartile);
    events.add(TrackingEventType.midpoint);
    events.add(TrackingEventType.firstQuartile);
    // The null check keeps a second call, from a repeated load or resume path, from creating a
    // second clock while one exists.
    if (closeTimer == null) {
      closeTimer = new NonLinearOverlayClock(duration) {

        private void reportEvent(TrackingEventType eventType) {
          events.remove(eventType);
          LOGGER.d("Reached: " + eventType);
          nonLinearOverlayCallback.onTrackingEvent(eventType, NonLinearOverlay.this);
        }

        @Override
        public void onFinish() {
          // Any quartile that was not reached by a tick is reported here in order before complete,
          // so all three are always sent before the complete event.
          if (events.contains(TrackingEventType.firstQuartile)) {
            reportEvent(TrackingEventType.firstQuartile);
          }
          if (events.contains(TrackingEventType.midpoint)) {
            reportEvent(TrackingEventType.midpoint);
          }
          if (events.contains(TrackingEventType.thirdQuartile)) {
            reportEvent(TrackingEventType.thirdQuartile);
          }
          LOGGER.d("Reached: " + TrackingEventType.complete);
          nonLinearOverlayCallback.onTrackingEvent(TrackingEventType.complete, NonLinearOverlay.this);
          // kill ourself off
          closeTimer = null;
          close();
        }

        @Override
        public void onTick(long millisUntilFinished) {
          long elapsedTime = (duration - millisUntilFinished);
          LOGGER.d("onTick: " + millisUntilFinished + "; elapsed: " + elapsedTime);
          // check for milestones - 3/4; 1/2; 1/4
          // if we have breached a milestone but not fired its event,
          // fire it
          if ((elapsedTime >= (durationUnit * 3))
              && events.contains(TrackingEventType.thirdQuartile)) {
            if (events.contains(TrackingEventType.firstQuartile)) {
              reportEvent(TrackingEventType.firstQuartile);
            }
            if (events.contains(TrackingEventType.midpoint)) {
              reportEvent(TrackingEventType.midpoint);
            }
            reportEvent(TrackingEventType.thirdQuartile);
          } else if (elapsedTime >= durationUnit * 2
              && events.contains(TrackingEventType.midpoint)) {
            if (events.contains(TrackingEventType.firstQuartile)) {
              reportEvent(TrackingEventType.firstQuartile);
            }
            reportEvent(TrackingEventType.midpoint);
          } else if (elapsedTime >= durationUnit &&
              events.contains(TrackingEventType.firstQuartile)) {
            reportEvent(TrackingEventType.firstQuartile);
          }
        }
      };
      closeTimer.start();
    }
  }

  /**
   * Sends creativeView and then start each time content is shown; both callers do this right after
   * starting the timer.
   */
  final void triggerImpression() {
    nonLinearOverlayCallback.onTrackingEvent(TrackingEventType.creativeView, this);
    nonLinearOverlayCallback.onTrackingEvent(TrackingEventType.start, this);
  }
}

package com.solviren.android.geofencing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.solviren.android.common.oat.model.OatTrace;
import com.solviren.android.common.services.images.ImageResourceHandler;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.geofencing.ads.AdvertisementCampaign;
import com.solviren.android.geofencing.trace.TraceCampaign;
import com.solviren.android.geofencing.trace.TraceReporter;
import com.solviren.android.location.service.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the trace and ad campaign lists, reloads them on a background thread, and starts, suspends
 * or stops them. LocationMonitor reads its package-private fields directly.
 */
public class CampaignManager implements ImageResourceHandler {
  /**
   * Context of the parent activity
   */
  private Context mContext;
  /**
   * Whether the traces are enabled
   */
  boolean mTraceEnabled;
  /**
   * The list of trace campaigns
   */
  List<TraceCampaign> mTraceCampaigns;
  /**
   * The list of ad campaigns
   */
  List<AdvertisementCampaign> mAdvertisementCampaigns;
  String mTransactionId;
  private boolean mAdsEnabled;
  /**
   * Stays 0 until removeExpiredCampaigns drops a campaign, so until then every resume and location
   * update runs the expiry scan.
   */
  long mFirstExpiryTime;
  private LocationMonitor mLocationMonitor;
  OatTrace.Mode mTraceMode;
  GeofencingAdapter mAdapter;

  public CampaignManager(Context context, String transactionId, GeofencingAdapter adapter) {
    mContext = context;
    mTransactionId = transactionId;
    mAdapter = adapter;

    mTraceEnabled = false; // will get set to true in resumeCampaigns call

    mTraceCampaigns = new ArrayList<TraceCampaign>();
    mAdvertisementCampaigns = new ArrayList<AdvertisementCampaign>();
    mLocationMonitor = new LocationMonitor(this); // will only be hooked up when
                                                  // attached to locationlistener
  }

  private ArrayList<Campaign> getExpiredCampaigns(List<? extends Campaign> list) {
    final List<Campaign> expiredCampaigns = new ArrayList<Campaign>(list.size());
    for (Campaign campaign : list) {
      if (campaign.isExpired()) {
        expiredCampaigns.add(campaign);
      }
    }
    // The cast holds because the list was created as an ArrayList above.
    return (ArrayList<Campaign>) expiredCampaigns;
  }

  /**
   * For example, expiries of 5000 and 3000 give 3000. With both lists empty it returns now, so the
   * next check runs the scan again.
   */
  private long getFirstExpiryTime() {
    long nearestTime = Long.MAX_VALUE;
    for (Campaign campaign : mTraceCampaigns) {
      nearestTime = Math.min(nearestTime, campaign.getExpiryTime());
    }
    for (Campaign campaign : mAdvertisementCampaigns) {
      nearestTime = Math.min(nearestTime, campaign.getExpiryTime());
    }
    if (nearestTime == Long.MAX_VALUE) {
      nearestTime = System.currentTimeMillis();
    }
    return nearestTime;
  }

  /**
   * Each call starts a new thread, and the campaign fields are replaced from that thread.
   */
  final void loadCampaigns(final Location location, final boolean initialLoad) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        CampaignLoader campaignLoader = new CampaignLoader(mAdapter);
        // A failed load keeps the current campaigns running.
        if (!campaignLoader.loadCampaignsWithLocation(location, mTransactionId)) {
          return;
        }

        synchronized (CampaignManager.this) {
          // On a reload the old campaigns are stopped before their lists are replaced. The first
          // load has nothing to stop.
          if (!initialLoad) {
            stopCampaigns();
          }

          mTraceCampaigns = campaignLoader.getTraceCampaigns();
          // Gives the new trace campaigns' reporters the current trace mode.
          setMode(mTraceMode); // this will set the same mode as the global mode

          mAdvertisementCampaigns = campaignLoader.getAdvertisementCampaigns();
          setupAdvertisementCampaigns(mAdvertisementCampaigns);
          // stopCampaigns cleared both enabled flags, so resuming starts the new lists. While the
          // activity is hidden they wait for a later resumeCampaigns call.
          if (mAdapter.isActivityVisible()){
            resumeCampaigns();
          }
        }
      }
    }).start();
  }

  /**
   * Removes expired campaigns from the resumed campaigns list.
   */
  final synchronized void removeExpiredCampaigns() {
    boolean changed = false;

    final ArrayList<Campaign> expiredTraceCampaigns = getExpiredCampaigns(mTraceCampaigns);
    if (!expiredTraceCampaigns.isEmpty()) {
      changed = true;
      // Iterates the separate list of expired campaigns, so removing from mTraceCampaigns does not
      // disturb the loop.
      for (Campaign campaign : expiredTraceCampaigns) {
        campaign.suspendCampaign();
        mTraceCampaigns.remove(campaign);
      }

    }

    final ArrayList<Campaign> expiredAdCampaigns = getExpiredCampaigns(mAdvertisementCampaigns);
    if (!expiredAdCampaigns.isEmpty()) {
      changed = true;
      for (Campaign campaign : expiredAdCampaigns) {
        campaign.suspendCampaign();
        mAdvertisementCampaigns.remove(campaign);
      }
    }

    // Recomputed only when something was removed.
    if (changed) {
      mFirstExpiryTime = getFirstExpiryTime();
    }
  }

  final void setupAdvertisementCampaigns(List<AdvertisementCampaign> adCampaigns) {
    for (AdvertisementCampaign campaign : adCampaigns) {
      // The bitmaps arrive later through handleBitmap on this manager.
      campaign.getBitmapsForDensity(mContext.getResources().getDisplayMetrics().densityDpi, this);
    }
  }

  final synchronized void stopCampaigns() {
    mTraceEnabled = false;
    // Trace campaigns are destroyed only if running, while ad campaigns are only suspended.
    for (TraceCampaign campaign : mTraceCampaigns) {
      if (campaign.isRunning()) {
        campaign.destroy();
      }
    }
    mAdsEnabled = false;
    for (Campaign adCampaign : mAdvertisementCampaigns) {
      adCampaign.suspendCampaign();
    }
  }

  /**
   * Attaches the CampaignManager to the MapQuest location service.
   * 
   */
  public void attachToLocationService(LocationService locationService) {
    ParamUtil.validateParamNotNull(locationService);
    // Checked first so the monitor is never registered twice.
    if (!locationService.getListeners().contains(mLocationMonitor)) {
      locationService.addListener(mLocationMonitor);
    }
  }

  /**
   * Detaches the CampaignManager from the MapQuest location service.
   * 
   */
  public void detachFromLocationService(LocationService locationService) {
    ParamUtil.validateParamNotNull(locationService);
    if (locationService.getListeners().contains(mLocationMonitor)) {
      locationService.removeListener(mLocationMonitor);
    }
  }

  /**
   * 
   * @param id the campaign id
   * @return Returns the Advertisement Campaign for given id.
   */
  public AdvertisementCampaign getCampaign(String id) {
    for (AdvertisementCampaign adCampaign : mAdvertisementCampaigns) {
      // Ids compare case-insensitively, and the first match wins. Returns null when nothing
      // matches.
      if (adCampaign.getId().equalsIgnoreCase(id)) {
        return adCampaign;
      }
    }

    return null;
  }

  /**
   * 
   * @return Returns the transaction id used when sending trace.
   */
  public String getTransactionId() {
    return mTransactionId;
  }

  /**
   * This is a callback from the image manager after the bitmap for the image status has been retrieved.
   */
  @Override
  public synchronized void handleBitmap(Bitmap bitmap, String imageStatus, String campaignId) {
    if (bitmap != null) {
      for (AdvertisementCampaign adCampaign : mAdvertisementCampaigns) {
        if (adCampaign.getId().equalsIgnoreCase(campaignId)) {
          // scale down icon, if necessary
          bitmap = adCampaign.ScaleBitmap(bitmap);
          // Only these two status strings set an icon. Any other status is ignored after scaling.
          if (imageStatus.equalsIgnoreCase("mq.ace.geofencing.ads.advertisementcampaign.unselected")) {
            Drawable d = new BitmapDrawable(mContext.getResources(), bitmap);
            adCampaign.setIcon(d, true);
            break;
          } else if (imageStatus.equalsIgnoreCase("mq.ace.geofencing.ads.advertisementcampaign.selected")) {
            Drawable d = new BitmapDrawable(mContext.getResources(), bitmap);
            adCampaign.setSelectedIcon(d, true);
            break;
          }
        }
      }
    }
  }

  /**
   * Tell all the ad campaigns to start receiving address updates.
   */
  public void requestAdCampaignAddressUpdates() {
    for (AdvertisementCampaign campaign : mAdvertisementCampaigns) {
      // With ads enabled each campaign broadcasts its address. Otherwise each campaign asks to
      // clear it.
      if (mAdsEnabled) {
        campaign.requestDisplayAddressBroadcast();
      } else {
        campaign.requestClearAddressBroadcast();
      }
    }
  }

  /**
   * Resumes the campaigns which have been stopped or suspended previously.
   * NOTE: Use stopCampaigns to completely remove campaigns calbacks and polygon hit
   * checking.
   *
   */
  public synchronized void resumeCampaigns() {
    // Expired campaigns are dropped before anything is restarted.
    if (System.currentTimeMillis() >= mFirstExpiryTime) {
      removeExpiredCampaigns();
    }
    // Trace campaigns start only after the user opts in to sharing, while ads start regardless.
    // The flags stop a second resume from starting campaigns twice. The current location is null
    // until the first location update arrives.
    if (!mTraceEnabled && mAdapter.isSharingInfoOptedIn()) {
      mTraceEnabled = true;
      for (Campaign campaign : mTraceCampaigns)
        campaign.startCampaign(mLocationMonitor.getCurrentLocation());
    }
    if (!mAdsEnabled) {
      mAdsEnabled = true;
      for (Campaign adCampaign : mAdvertisementCampaigns) {
        adCampaign.startCampaign(mLocationMonitor.getCurrentLocation());
      }
    }
  }

  public synchronized void setMode(OatTrace.Mode mTraceMode) {
    this.mTraceMode = mTraceMode;
    for (TraceCampaign campaign : mTraceCampaigns) {
      // Every trace campaign needs a reporter here, which CampaignLoader attaches to each one.
      campaign.getReporter().setMode(this.mTraceMode);
    }
  }

  /**
   * Sets the transaction id used when sending traces and passes it on to the
   * trace campaigns. A null id is ignored.
   *
   * @param mTransactionId the transaction id
   */
  public void setTransactionId(String mTransactionId) {
    if (mTransactionId != null) {
      this.mTransactionId = mTransactionId;
      updateTraceCampaignsTransactionId();
    }
  }

  /**
   * Suspends the running trace campaigns and all ad campaigns.
   */
  public synchronized void suspendCampaigns() {
    // Unlike stopCampaigns, this only suspends, so resumeCampaigns can start the same campaigns
    // again.
    mTraceEnabled = false;
    for (TraceCampaign campaign : mTraceCampaigns) {
      if (campaign.isRunning()) {
        campaign.suspendCampaign();
      }
    }
    mAdsEnabled = false;
    for (Campaign adCampaign : mAdvertisementCampaigns) {
      adCampaign.suspendCampaign();
    }
  }

  /**
   *  Updates the transaction id being used by the trace reporters.
   */
  protected void updateTraceCampaignsTransactionId() {
    for (TraceCampaign campaign : mTraceCampaigns) {
      TraceReporter traceReporter = campaign.getReporter();
      traceReporter.setTransactionId(mTransactionId);
    }
  }
}

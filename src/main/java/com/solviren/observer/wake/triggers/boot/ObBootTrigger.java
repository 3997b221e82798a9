/*
 * Forwards the device boot-completed broadcast to a callback given at construction, but only when
 * the stored settings say the SDK is started. Setup and shutdown do nothing.
 */
package com.solviren.observer.wake.triggers.boot;

import android.content.Context;
import android.content.Intent;

import com.solviren.observer.common.util.ParamUtil;
import com.solviren.observer.wake.core.storage.ObWakeSettings;
import com.solviren.observer.wake.core.triggers.ObTriggerInterface;
import com.solviren.unicornppe.PpeSession;

import timber.log.Timber;

public class ObBootTrigger implements ObTriggerInterface {

  private final OnBootTriggerCallbacks bootCallbacks;

  public ObBootTrigger(OnBootTriggerCallbacks bootTriggerCallbacks) {
    ParamUtil.validateParamNotNull(bootTriggerCallbacks);
    bootCallbacks = bootTriggerCallbacks;
  }

  @Override
  public void setup(Context context, PpeSession ppeSession) {

  }

  @Override
  public boolean handle(Context context, Intent intent, PpeSession ppeSession) {
    ParamUtil.validateParamsNotNull(context, intent, ppeSession);
    boolean didHandleEvent = false;

    // A boot intent counts as handled even when the callback is skipped, so the caller gets true
    // for any boot-completed action regardless of the started flag.
    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      didHandleEvent = true;
      if (ObWakeSettings.isSdkStarted(context)) {
        bootCallbacks.onBootCompleted(context);
      } else {
        Timber.d("Prevented from handling boot intent (via observer stop)");
      }
    }

    return didHandleEvent;
  }

  @Override
  public void shutdown(Context context) {
  }

  public interface OnBootTriggerCallbacks {

    void onBootCompleted(Context context);

  }

}

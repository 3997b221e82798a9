/*
 * Downloads a non-image-gif static resource on a worker thread, scales it to the overlay's pixel
 * size and posts the resulting drawable to the main thread, where NonLinearOverlay.loadImageView
 * shows it. Started as a plain Thread from the overlay's constructor path.
 */
package com.garvevo.mobilesdk.publisher.vast.player.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.garvevo.mobilesdk.commons.threading.SafeRunnable;
import com.garvevo.mobilesdk.publisher.adprovider.net.request.http.HttpRequester;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.NonLinear;
import com.garvevo.mobilesdk.publisher.vast.model.creatives.resources.StaticResource;

import java.io.InputStream;

import org.apache.http.HttpResponse;

class NonLinearOverlayImageViewLoader extends SafeRunnable {
  final NonLinearOverlay overlay;

  NonLinear nonLinear;

  public NonLinearOverlayImageViewLoader(NonLinearOverlay overlay, NonLinear n) {
    this.overlay = overlay;
    this.nonLinear = n;
  }

  @Override
  public void safeRun() {
    try {
      NonLinearOverlay.LOGGER.d("Downloading image.");
      StaticResource resource = (StaticResource) nonLinear.getResource();
      HttpRequester req = new HttpRequester();
      HttpResponse response = req.performHttpGet(resource.getUri(), null);
      int status = response.getStatusLine().getStatusCode();
      // Any status outside the 2xx range is treated as a failure and goes to the catch block.
      if (status < 200 || status >= 300) {
        throw new Exception("Failed to download image: http response " + status + ".");
      }
      InputStream in = response.getEntity().getContent(); // Get the data
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      // Scaled to the overlay's width and height, which initOverlay computed from the creative
      // size and screen density.
      bitmap = Bitmap.createScaledBitmap(bitmap, overlay.width, overlay.height, true);
      NonLinearOverlay.LOGGER.d("Downloaded bitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight());
      final Drawable d = new BitmapDrawable(bitmap);
      // Views may only be touched on the UI thread, so the drawable is handed over through a
      // main-looper handler.
      Handler handler = new Handler(overlay.getContext().getMainLooper());
      handler.post(new SafeRunnable() {
        @Override
        public void safeRun() {
          NonLinearOverlay.LOGGER.d("Loading imageview.");
          overlay.loadImageView(nonLinear, d);
        }
      });
    } catch (Exception e) {
      // Failure is reported straight from this worker thread, and it reaches the callback field
      // only if it was set by then.
      overlay.nonLinearOverlayCallback.onFailed(overlay);
      NonLinearOverlay.LOGGER.e("Failed to load image ad.", e);
    }

  }

}

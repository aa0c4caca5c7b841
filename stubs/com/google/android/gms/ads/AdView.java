/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner: a load gives a blank banner and reports it loaded to the listener on the main thread. */
public final class AdView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;
  private boolean loading;
  private boolean destroyed;

  public AdView(Context context) {
    super(context);
  }

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    if (destroyed) {
      return;
    }
    loading = true;
    handler.post(() -> {
      if (destroyed) {
        return;
      }
      loading = false;
      if (adListener != null) {
        adListener.onAdLoaded();
        adListener.onAdImpression();
      }
    });
  }

  public boolean isLoading() {
    return loading;
  }

  public void pause() {
  }

  public void destroy() {
    destroyed = true;
    loading = false;
    handler.removeCallbacksAndMessages(null);
  }
}

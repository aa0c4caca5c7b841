/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An app open ad: a load gives a blank ad; showing it reports shown, impression and dismissed. */
public class AppOpenAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
      AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new AppOpenAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    FullScreenContentCallback c = callback;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (c != null) {
        c.onAdShowedFullScreenContent();
        c.onAdImpression();
        c.onAdDismissedFullScreenContent();
      }
    });
  }

  /** Load result of an app open ad. */
  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
  }
}

/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/** An interstitial: a load gives a blank ad; showing it reports shown, impression and dismissed. */
public class InterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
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
}

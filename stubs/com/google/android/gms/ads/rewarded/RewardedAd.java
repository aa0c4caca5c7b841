/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad: a load gives a blank ad; showing it reports shown and impression, then the reward
 * earned (one unit), then dismissed.
 */
public class RewardedAd {
  private FullScreenContentCallback callback;

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      RewardedAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    FullScreenContentCallback c = callback;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (c != null) {
        c.onAdShowedFullScreenContent();
        c.onAdImpression();
      }
      if (rewardListener != null) {
        rewardListener.onUserEarnedReward(new RewardItem() {
          @Override
          public int getAmount() {
            return 1;
          }

          @Override
          public String getType() {
            return "";
          }
        });
      }
      if (c != null) {
        c.onAdDismissedFullScreenContent();
      }
    });
  }
}

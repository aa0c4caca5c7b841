/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Load result of an interstitial. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}

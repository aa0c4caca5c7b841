/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/** A loaded native ad; the stand-in's ads are blank: an empty headline and no other asset. */
public class NativeAd {
  public String getHeadline() {
    return "";
  }

  public Image getIcon() {
    return null;
  }

  public String getPrice() {
    return null;
  }

  public Double getStarRating() {
    return null;
  }

  public String getAdvertiser() {
    return null;
  }

  public String getCallToAction() {
    return null;
  }

  /** The blank ad holds nothing to release. */
  public void destroy() {
  }

  /** An image asset of the ad. */
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  /** Told when the ad loader has a native ad. */
  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}

/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads;

/** An ad request; the stand-in asks nothing of it. */
public class AdRequest {
  protected AdRequest(Builder builder) {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest(this);
    }
  }
}

/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}

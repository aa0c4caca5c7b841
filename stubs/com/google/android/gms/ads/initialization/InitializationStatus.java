/* Stand-in for Google Mobile Ads (play-services-ads): no served version has every member the code calls. */
package com.google.android.gms.ads.initialization;

/** Status handed to OnInitializationCompleteListener; the code reads nothing from it. */
public interface InitializationStatus {
}

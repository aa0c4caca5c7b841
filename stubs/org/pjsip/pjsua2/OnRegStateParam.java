/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Handed to Account.onRegState: the outcome of a registration. */
public class OnRegStateParam {
  private final pjsip_status_code code;
  private final String reason;
  private final long expiration;

  OnRegStateParam(pjsip_status_code code, String reason, long expiration) {
    this.code = code;
    this.reason = reason;
    this.expiration = expiration;
  }

  public pjsip_status_code getCode() {
    return code;
  }

  public String getReason() {
    return reason;
  }

  public long getExpiration() {
    return expiration;
  }
}

/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** NAT traversal settings of an account. */
public class AccountNatConfig {
  private boolean iceEnabled;

  public boolean getIceEnabled() {
    return iceEnabled;
  }

  public void setIceEnabled(boolean iceEnabled) {
    this.iceEnabled = iceEnabled;
  }
}

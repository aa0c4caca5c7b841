/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** SIP settings of an account. */
public class AccountSipConfig {
  private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
  private int transportId = -1;

  public AuthCredInfoVector getAuthCreds() {
    return authCreds;
  }

  public int getTransportId() {
    return transportId;
  }

  public void setTransportId(int transportId) {
    this.transportId = transportId;
  }
}

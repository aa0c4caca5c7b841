/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** SIP status codes the code uses. */
public enum pjsip_status_code {
  PJSIP_SC_OK(200),
  PJSIP_SC_DECLINE(603);

  private final int value;

  pjsip_status_code(int value) {
    this.value = value;
  }

  public int swigValue() {
    return value;
  }
}

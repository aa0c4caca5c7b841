/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Flags of a call operation. */
public enum pjsua_call_flag {
  PJSUA_CALL_UNHOLD(1);

  private final int value;

  pjsua_call_flag(int value) {
    this.value = value;
  }

  public int swigValue() {
    return value;
  }
}

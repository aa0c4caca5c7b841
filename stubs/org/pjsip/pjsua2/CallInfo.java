/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** A snapshot of a call: its INVITE state and media. */
public class CallInfo {
  private final pjsip_inv_state state;
  private final CallMediaInfoVector media;

  CallInfo(pjsip_inv_state state, CallMediaInfoVector media) {
    this.state = state;
    this.media = media;
  }

  public pjsip_inv_state getState() {
    return state;
  }

  public CallMediaInfoVector getMedia() {
    return media;
  }
}

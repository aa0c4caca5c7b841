/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** One media stream of a call. */
public class CallMediaInfo {
  private final pjmedia_type type;
  private final pjsua_call_media_status status;

  CallMediaInfo(pjmedia_type type, pjsua_call_media_status status) {
    this.type = type;
    this.status = status;
  }

  public pjmedia_type getType() {
    return type;
  }

  public pjsua_call_media_status getStatus() {
    return status;
  }
}

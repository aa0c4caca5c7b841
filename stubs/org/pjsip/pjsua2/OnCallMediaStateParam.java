/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Handed to Call.onCallMediaState; the media are read from Call.getInfo(). */
public class OnCallMediaStateParam {
  OnCallMediaStateParam() {
  }
}

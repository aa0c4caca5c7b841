/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** A media port of the conference bridge; the stand-in carries no audio, so connecting ports changes nothing. */
public class AudioMedia {

  public void startTransmit(AudioMedia sink) {
  }

  public void stopTransmit(AudioMedia sink) {
  }

  public void adjustTxLevel(float level) {
  }
}

/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** The sound devices: a capture and a playback port. */
public class AudDevManager {
  private final AudioMedia capture = new AudioMedia();
  private final AudioMedia playback = new AudioMedia();

  public AudioMedia getCaptureDevMedia() {
    return capture;
  }

  public AudioMedia getPlaybackDevMedia() {
    return playback;
  }
}

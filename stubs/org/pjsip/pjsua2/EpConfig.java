/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Endpoint settings. */
public class EpConfig {
  private final UaConfig uaConfig = new UaConfig();
  private final MediaConfig medConfig = new MediaConfig();

  public UaConfig getUaConfig() {
    return uaConfig;
  }

  public MediaConfig getMedConfig() {
    return medConfig;
  }
}

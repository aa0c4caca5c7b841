/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** The library version. */
public class Version {
  private final String full;

  Version(String full) {
    this.full = full;
  }

  public String getFull() {
    return full;
  }
}

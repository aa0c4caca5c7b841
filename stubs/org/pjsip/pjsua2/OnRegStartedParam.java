/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Handed to Account.onRegStarted. */
public class OnRegStartedParam {
  OnRegStartedParam() {
  }
}

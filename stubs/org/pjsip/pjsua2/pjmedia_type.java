/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Kind of a media stream. */
public enum pjmedia_type {
  PJMEDIA_TYPE_AUDIO
}

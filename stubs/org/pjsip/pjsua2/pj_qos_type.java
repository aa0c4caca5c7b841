/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Quality-of-service class of a transport's traffic. */
public enum pj_qos_type {
  PJ_QOS_TYPE_VOICE
}

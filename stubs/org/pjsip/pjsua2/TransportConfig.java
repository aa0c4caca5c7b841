/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Settings of a SIP transport. */
public class TransportConfig {
  private long port;
  private pj_qos_type qosType;

  public long getPort() {
    return port;
  }

  public void setPort(long port) {
    this.port = port;
  }

  public pj_qos_type getQosType() {
    return qosType;
  }

  public void setQosType(pj_qos_type qosType) {
    this.qosType = qosType;
  }
}

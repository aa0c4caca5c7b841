/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Parameters of a call operation. */
public class CallOpParam {
  private final CallSetting opt = new CallSetting();
  private pjsip_status_code statusCode;

  public CallOpParam() {
  }

  public CallOpParam(boolean useDefaultCallSetting) {
  }

  public CallSetting getOpt() {
    return opt;
  }

  public pjsip_status_code getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(pjsip_status_code statusCode) {
    this.statusCode = statusCode;
  }

  public void delete() {
  }
}

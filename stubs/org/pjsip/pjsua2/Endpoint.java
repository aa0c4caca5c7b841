/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** The SIP endpoint: creates transports and holds the sound devices; the stand-in opens no socket. */
public class Endpoint {
  private final AudDevManager audDevManager = new AudDevManager();
  private boolean created;
  private int nextTransportId;

  public void libCreate() throws Exception {
    if (created) {
      throw new Exception("libCreate: library already created");
    }
    created = true;
  }

  public void libInit(EpConfig config) throws Exception {
    requireCreated("libInit");
  }

  public void libStart() throws Exception {
    requireCreated("libStart");
  }

  public void libDestroy() {
    created = false;
  }

  public void delete() {
    created = false;
  }

  public Version libVersion() {
    return new Version("pjsua2 stand-in");
  }

  public int transportCreate(pjsip_transport_type_e type, TransportConfig config) throws Exception {
    requireCreated("transportCreate");
    return nextTransportId++;
  }

  public void codecSetPriority(String codecId, short priority) throws Exception {
    requireCreated("codecSetPriority");
  }

  public AudDevManager audDevManager() {
    return audDevManager;
  }

  private void requireCreated(String what) throws Exception {
    if (!created) {
      throw new Exception(what + ": library not created");
    }
  }
}

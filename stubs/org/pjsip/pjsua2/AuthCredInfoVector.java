/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

/** The credentials of an account. */
public class AuthCredInfoVector {
  private final List<AuthCredInfo> items = new ArrayList<>();

  public boolean add(AuthCredInfo info) {
    return items.add(info);
  }
}

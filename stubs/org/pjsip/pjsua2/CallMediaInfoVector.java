/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;

/** The media streams of a call. */
public class CallMediaInfoVector {
  private final List<CallMediaInfo> items = new ArrayList<>();

  public long size() {
    return items.size();
  }

  public CallMediaInfo get(int i) {
    return items.get(i);
  }

  public boolean add(CallMediaInfo info) {
    return items.add(info);
  }
}

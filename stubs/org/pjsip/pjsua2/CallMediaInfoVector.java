/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import java.util.ArrayList;

/** The media streams of a call. */
public class CallMediaInfoVector extends ArrayList<CallMediaInfo> {
}

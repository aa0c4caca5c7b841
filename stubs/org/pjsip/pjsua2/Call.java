/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import android.os.Handler;
import android.os.Looper;

/**
 * A call. With no network and no audio, makeCall moves the call, one main-thread step at a time,
 * through calling and early to confirmed, whose one audio stream then reports active; hangup
 * disconnects it, setHold and an unhold reinvite switch its media between local hold and active.
 * The subclass hears each step through onCallState and onCallMediaState.
 */
public class Call {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final AudioMedia audioMedia = new AudioMedia();
  private pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
  private pjsua_call_media_status mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
  private String remoteUri = "";

  public Call(Account account, int callId) {
  }

  public void makeCall(String dstUri, CallOpParam prm) throws Exception {
    if (state != pjsip_inv_state.PJSIP_INV_STATE_NULL) {
      throw new Exception("makeCall: call already made");
    }
    remoteUri = dstUri;
    post(() -> moveTo(pjsip_inv_state.PJSIP_INV_STATE_CALLING));
    post(() -> moveTo(pjsip_inv_state.PJSIP_INV_STATE_EARLY));
    post(() -> moveTo(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED));
    post(() -> setMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE));
  }

  public void hangup(CallOpParam prm) throws Exception {
    if (state == pjsip_inv_state.PJSIP_INV_STATE_NULL
        || state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
      throw new Exception("hangup: no call in progress");
    }
    handler.removeCallbacksAndMessages(null);
    post(() -> {
      mediaStatus = pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE;
      moveTo(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED);
    });
  }

  public void setHold(CallOpParam prm) throws Exception {
    requireConfirmed("setHold");
    post(() -> setMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_LOCAL_HOLD));
  }

  public void reinvite(CallOpParam prm) throws Exception {
    requireConfirmed("reinvite");
    if ((prm.getOpt().getFlag() & pjsua_call_flag.PJSUA_CALL_UNHOLD.swigValue()) != 0) {
      post(() -> setMedia(pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE));
    }
  }

  public CallInfo getInfo() throws Exception {
    CallMediaInfoVector media = new CallMediaInfoVector();
    if (mediaStatus != pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE) {
      media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, mediaStatus));
    }
    return new CallInfo(state, media);
  }

  public AudioMedia getAudioMedia(int medIdx) throws Exception {
    if (mediaStatus == pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE) {
      throw new Exception("getAudioMedia: no audio media");
    }
    return audioMedia;
  }

  public void dialDtmf(String digits) throws Exception {
    requireConfirmed("dialDtmf");
  }

  public String dump(boolean withMedia, String indent) throws Exception {
    String text = indent + "Call to " + remoteUri + ": " + state;
    return withMedia ? text + ", audio " + mediaStatus : text;
  }

  public void delete() {
    handler.removeCallbacksAndMessages(null);
  }

  public void onCallState(OnCallStateParam prm) {
  }

  public void onCallMediaState(OnCallMediaStateParam prm) {
  }

  private void post(Runnable step) {
    handler.post(step);
  }

  private void moveTo(pjsip_inv_state next) {
    state = next;
    onCallState(new OnCallStateParam());
  }

  private void setMedia(pjsua_call_media_status status) {
    mediaStatus = status;
    onCallMediaState(new OnCallMediaStateParam());
  }

  private void requireConfirmed(String what) throws Exception {
    if (state != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
      throw new Exception(what + ": call not confirmed");
    }
  }
}

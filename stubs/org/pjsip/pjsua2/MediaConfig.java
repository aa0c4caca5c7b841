/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

/** Media settings of an endpoint; the stand-in keeps them and makes no audio. */
public class MediaConfig {
  /**
   * Every field here starts at zero or false, and no setter checks its value, whereas pjsua2's
   * MediaConfig starts from the library's defaults, such as a 16 kHz clock rate.
   */
  private boolean hasIoqueue;
  private long clockRate;
  private long sndClockRate;
  private long quality;
  private long ptime;
  private long audioFramePtime;
  private long ecOptions;
  private long ecTailLen;
  private long threadCnt;

  public boolean getHasIoqueue() {
    return hasIoqueue;
  }

  public void setHasIoqueue(boolean hasIoqueue) {
    this.hasIoqueue = hasIoqueue;
  }

  public long getClockRate() {
    return clockRate;
  }

  public void setClockRate(long clockRate) {
    this.clockRate = clockRate;
  }

  public long getSndClockRate() {
    return sndClockRate;
  }

  public void setSndClockRate(long sndClockRate) {
    this.sndClockRate = sndClockRate;
  }

  public long getQuality() {
    return quality;
  }

  public void setQuality(long quality) {
    this.quality = quality;
  }

  public long getPtime() {
    return ptime;
  }

  public void setPtime(long ptime) {
    this.ptime = ptime;
  }

  public long getAudioFramePtime() {
    return audioFramePtime;
  }

  public void setAudioFramePtime(long audioFramePtime) {
    this.audioFramePtime = audioFramePtime;
  }

  public long getEcOptions() {
    return ecOptions;
  }

  public void setEcOptions(long ecOptions) {
    this.ecOptions = ecOptions;
  }

  public long getEcTailLen() {
    return ecTailLen;
  }

  public void setEcTailLen(long ecTailLen) {
    this.ecTailLen = ecTailLen;
  }

  public long getThreadCnt() {
    return threadCnt;
  }

  public void setThreadCnt(long threadCnt) {
    this.threadCnt = threadCnt;
  }
}

package com.calveTix.video.state;

/**
 * Lists the states only; no transition rules between them are enforced here.
 */
public enum VideoStatus {
    VIDEO_IDLE,//空闲态
    VIDEO_PREPARE,//准备态
    VIDEO_START,//开始态
    VIDEO_PAUSE,//暂停态
    VIDEO_STOP,//停止态
    VIDEO_CANCEL,//取消态
    VIDEO_RELEASE//释放态
}

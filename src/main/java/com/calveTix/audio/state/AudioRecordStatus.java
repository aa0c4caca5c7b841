package com.calveTix.audio.state;

/**
 * States of the audio recorder; AudioRecordManager.setStatus moves it from one to the next.
 */
public enum AudioRecordStatus {
    AUDIO_RECORD_IDLE,//空闲态
    AUDIO_RECORD_PREPARE,//准备态
    AUDIO_RECORD_START,//开始态
    AUDIO_RECORD_PAUSE,//暂停态
    AUDIO_RECORD_STOP,//停止态
    AUDIO_RECORD_CANCEL,//取消态
    AUDIO_RECORD_RELEASE//释放态
}

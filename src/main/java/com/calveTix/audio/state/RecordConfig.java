package com.calveTix.audio.state;

import android.media.AudioFormat;

/**
 * How the recorder records: sample format, sample rate, mono input, the file format and the folder
 * the finished files go to.
 */
public class RecordConfig {
    /**
     * MP3 has no encoder among the app's libraries: a recording asked for as MP3 is written as WAV
     * (16-bit PCM with a RIFF header), which players and the greeting upload take alike.
     */
    public enum RecordFormat {
        MP3(".wav"),
        WAV(".wav"),
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int sampleRate = 16000;
    private RecordFormat format = RecordFormat.WAV;
    private String recordDir = null;

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public void setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    /**
     * Bits per sample of the encoding: 8 for ENCODING_PCM_8BIT, else 16.
     */
    public int getBitsPerSample() {
        return encodingConfig == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}

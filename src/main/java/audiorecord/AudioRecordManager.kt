/*
 * setStatus is synchronized and is the only way to change the recorder's state. START opens the
 * microphone and starts a background thread that copies samples into a temporary ".pcm.tmp" file
 * for as long as the shared volatile status and session number allow. When that loop ends, the
 * thread releases the microphone. It then deletes the temporary file if its session was marked
 * cancelled, or turns it into the final PCM or WAV file and posts that file to the listener.
 * startRecording reads the config once, so a setConfig call takes effect only from the next START.
 */
package audiorecord

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import com.calveTix.audio.state.AudioRecordStatus
import com.calveTix.audio.state.RecordConfig
import logging.Logger2
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's one microphone recorder (android.media.AudioRecord), driven by setStatus:
 * START begins a recording or resumes a paused one, PAUSE stops writing while the microphone
 * stays open, STOP ends the recording and hands the finished file to the complete listener on
 * the main thread, CANCEL ends it and deletes it, RELEASE leaves the recorder idle.
 * Files go to the config's folder (the app's cache folder when none is set).
 */
class AudioRecordManager private constructor() {
    /**
     * Copied into a local in startRecording and handed to the thread, so changing it during a
     * recording has no effect on that recording.
     */
    private var mConfig = RecordConfig()

    @Volatile
    private var mStatus = AudioRecordStatus.AUDIO_RECORD_IDLE

    /**
     * Number of the current recording; a recording whose number is in mCancelledSession is deleted.
     */
    @Volatile
    private var mSession = 0

    /**
     * Session whose temporary file the recording thread deletes instead of finishing. -1 matches
     * no session, because the first session is numbered 1.
     */
    @Volatile
    private var mCancelledSession = -1
    /**
     * Read by the recording thread when a file is finished, not when the recording starts.
     */
    private var mListener: ((File) -> Unit)? = null
    /**
     * Completion callbacks are posted here so the listener runs on the main thread rather than on
     * the recording thread.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())

    fun setConfig(config: RecordConfig) {
        mConfig = config
    }

    fun setOnRecordCompleteListener(listener: (File) -> Unit) {
        mListener = listener
    }

    fun getStatus(): AudioRecordStatus = mStatus

    @Synchronized
    fun setStatus(status: AudioRecordStatus) {
        // True only in START or PAUSE. When it is false, STOP is ignored and CANCEL only changes
        // the status.
        val recording = mStatus == AudioRecordStatus.AUDIO_RECORD_START || mStatus == AudioRecordStatus.AUDIO_RECORD_PAUSE
        when (status) {
            AudioRecordStatus.AUDIO_RECORD_START -> {
                if (mStatus == AudioRecordStatus.AUDIO_RECORD_PAUSE) {
                    mStatus = AudioRecordStatus.AUDIO_RECORD_START
                } else if (!recording) {
                    // Reached from IDLE, STOP, CANCEL, PREPARE or RELEASE. If startRecording
                    // fails, the status stays as it was.
                    startRecording()
                }
            }
            AudioRecordStatus.AUDIO_RECORD_PAUSE -> {
                if (mStatus == AudioRecordStatus.AUDIO_RECORD_START) mStatus = AudioRecordStatus.AUDIO_RECORD_PAUSE
            }
            AudioRecordStatus.AUDIO_RECORD_STOP -> {
                // The recording thread sees the new status, leaves its loop and finishes the file.
                if (recording) mStatus = AudioRecordStatus.AUDIO_RECORD_STOP
            }
            AudioRecordStatus.AUDIO_RECORD_CANCEL -> {
                if (recording) mCancelledSession = mSession
                mStatus = AudioRecordStatus.AUDIO_RECORD_CANCEL
            }
            AudioRecordStatus.AUDIO_RECORD_PREPARE, AudioRecordStatus.AUDIO_RECORD_IDLE, AudioRecordStatus.AUDIO_RECORD_RELEASE -> {
                // A running recording is cancelled; one already stopped still finishes its file.
                if (recording) mCancelledSession = mSession
                mStatus = status
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val config = mConfig
        val bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.encodingConfig)
        if (bufferSize <= 0) {
            Logger2.error("AudioRecord unsupported config rate ${config.sampleRate}")
            return
        }
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, config.encodingConfig, bufferSize * 2)
        } catch (e: Exception) {
            Logger2.error("AudioRecord create exception ${e.message}")
            return
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            // No microphone permission or the microphone is busy.
            Logger2.error("AudioRecord not initialized")
            record.release()
            return
        }
        val dir = config.recordDir?.let { File(it) } ?: File(System.getProperty("java.io.tmpdir") ?: ".")
        dir.mkdirs()
        // mSession + 1 is the number this recording gets once the microphone starts, so the third
        // recording is named record_<yyyyMMdd_HHmmss>_3.
        val name = "record_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_" + (mSession + 1)
        val pcmFile = File(dir, "$name.pcm.tmp")
        val outFile = File(dir, name + config.format.extension)
        try {
            // If starting fails, the recorder is released so the microphone is not held, and no
            // session number is used up.
            record.startRecording()
        } catch (e: IllegalStateException) {
            Logger2.error("AudioRecord start exception ${e.message}")
            record.release()
            return
        }
        // Numbered only after a successful start. If START follows STOP at once, the session 1
        // thread sees mSession become 2, leaves its loop and still finishes its own file.
        val session = ++mSession
        mStatus = AudioRecordStatus.AUDIO_RECORD_START
        Thread({ record(session, record, bufferSize, pcmFile, outFile, config) }, "audio-record").start()
    }

    private fun record(session: Int, record: AudioRecord, bufferSize: Int, pcmFile: File, outFile: File, config: RecordConfig) {
        val buffer = ByteArray(bufferSize)
        try {
            // use closes the PCM stream before the microphone is stopped and before the file is
            // renamed or copied.
            FileOutputStream(pcmFile).use { out ->
                while (session == mSession && (mStatus == AudioRecordStatus.AUDIO_RECORD_START || mStatus == AudioRecordStatus.AUDIO_RECORD_PAUSE)) {
                    // A negative result is an AudioRecord error code; nothing is written for it
                    // and the loop goes on.
                    val read = record.read(buffer, 0, buffer.size)
                    // While paused the microphone is read and the samples are dropped.
                    if (read > 0 && mStatus == AudioRecordStatus.AUDIO_RECORD_START) {
                        out.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            Logger2.error("AudioRecord write exception ${e.message}")
            // Marking the session cancelled sends the partial file to the delete branch below, so
            // no listener is called.
            mCancelledSession = session
        } finally {
            try {
                // stop can throw IllegalStateException; release still runs afterwards in every
                // case.
                record.stop()
            } catch (e: IllegalStateException) {
                Logger2.error("AudioRecord stop exception ${e.message}")
            }
            record.release()
        }
        // Matches after CANCEL, after PREPARE, IDLE or RELEASE during a recording, or after a
        // write failure.
        if (mCancelledSession == session) {
            pcmFile.delete()
            return
        }
        try {
            if (config.format == RecordConfig.RecordFormat.PCM) {
                // For PCM the temporary file only changes its name. A failed rename takes the IO
                // failure path: the temporary file is deleted and no listener is called.
                if (!pcmFile.renameTo(outFile)) throw IOException("rename failed")
            } else {
                writeWav(pcmFile, outFile, config)
                pcmFile.delete()
            }
        } catch (e: IOException) {
            Logger2.error("AudioRecord file exception ${e.message}")
            pcmFile.delete()
            return
        }
        val listener = mListener
        // If no listener is set at this point, the posted task does nothing.
        mMainHandler.post { listener?.invoke(outFile) }
    }

    /**
     * The PCM data behind a 44-byte RIFF/WAVE header (little-endian).
     */
    private fun writeWav(pcmFile: File, wavFile: File, config: RecordConfig) {
        val dataLength = pcmFile.length()
        val channels = 1
        val bits = config.bitsPerSample
        // Bytes per second for mono audio: 16000 Hz at 16 bits gives 16000 * 1 * 16 / 8 = 32000.
        val byteRate = config.sampleRate * channels * bits / 8
        DataOutputStream(FileOutputStream(wavFile).buffered()).use { out ->
            out.writeBytes("RIFF")
            // The RIFF size counts everything after this field: the 36 remaining header bytes plus
            // the samples.
            out.writeIntLE((36 + dataLength).toInt())
            out.writeBytes("WAVE")
            out.writeBytes("fmt ")
            out.writeIntLE(16)
            // Format tag 1 marks uncompressed PCM in the 16-byte fmt chunk.
            out.writeShortLE(1)
            out.writeShortLE(channels)
            out.writeIntLE(config.sampleRate)
            out.writeIntLE(byteRate)
            // Block align, the bytes in one sample frame: 2 for 16-bit mono.
            out.writeShortLE(channels * bits / 8)
            out.writeShortLE(bits)
            out.writeBytes("data")
            out.writeIntLE(dataLength.toInt())
            FileInputStream(pcmFile).use { it.copyTo(out) }
        }
    }

    /**
     * DataOutputStream.writeInt writes big-endian, but WAV fields need the lowest byte first, so
     * 0x12345678 is written as 78 56 34 12.
     */
    private fun DataOutputStream.writeIntLE(value: Int) {
        write(value and 0xff)
        write(value shr 8 and 0xff)
        write(value shr 16 and 0xff)
        write(value shr 24 and 0xff)
    }

    /**
     * Writes the low two bytes of value, lowest first; any higher bits are dropped.
     */
    private fun DataOutputStream.writeShortLE(value: Int) {
        write(value and 0xff)
        write(value shr 8 and 0xff)
    }

    companion object {
        /**
         * by lazy synchronizes the first access, so every caller gets the same instance.
         */
        private val sInstance by lazy { AudioRecordManager() }

        @JvmStatic
        fun getInstance(): AudioRecordManager = sInstance
    }
}

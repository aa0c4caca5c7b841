/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records what is sent to it into a WAV file (16 kHz, 16-bit mono). With no audio, what it records is silence:
 * on delete the file gets as many silent samples as the recording lasted.
 */
public class AudioMediaRecorder extends AudioMedia {
  private String fileName;
  private long startedAt;

  public void createRecorder(String fileName) throws Exception {
    byte[] header = new byte[44];
    put(header, 0, "RIFF");
    putInt(header, 4, 36);
    put(header, 8, "WAVE");
    put(header, 12, "fmt ");
    putInt(header, 16, 16);
    header[20] = 1; // PCM
    header[22] = 1; // mono
    putInt(header, 24, 16000);
    putInt(header, 28, 32000);
    header[32] = 2;
    header[34] = 16;
    put(header, 36, "data");
    putInt(header, 40, 0);
    try (FileOutputStream out = new FileOutputStream(fileName)) {
      out.write(header);
    } catch (IOException e) {
      throw new Exception("createRecorder " + fileName + ": " + e.getMessage(), e);
    }
    this.fileName = fileName;
    startedAt = SystemClock.elapsedRealtime();
  }

  public void delete() {
    if (fileName == null) {
      return;
    }
    int bytes = (int) (SystemClock.elapsedRealtime() - startedAt) * 32; // 32000 bytes a second
    byte[] sizes = new byte[4];
    try (RandomAccessFile file = new RandomAccessFile(fileName, "rw")) {
      file.setLength(44 + bytes);
      putInt(sizes, 0, 36 + bytes);
      file.seek(4);
      file.write(sizes);
      putInt(sizes, 0, bytes);
      file.seek(40);
      file.write(sizes);
    } catch (IOException e) {
      // the recording is lost, as a failed native write would lose it
    }
    fileName = null;
  }

  private static void put(byte[] b, int at, String s) {
    for (int i = 0; i < 4; i++) {
      b[at + i] = (byte) s.charAt(i);
    }
  }

  private static void putInt(byte[] b, int at, int v) {
    for (int i = 0; i < 4; i++) {
      b[at + i] = (byte) (v >> (8 * i));
    }
  }
}

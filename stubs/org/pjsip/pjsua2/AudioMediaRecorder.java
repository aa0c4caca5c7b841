/* Stand-in for pjsua2 (PJSIP's Java binding, a native SIP/media engine no registry serves): no network, no audio. */
package org.pjsip.pjsua2;

import java.io.FileOutputStream;
import java.io.IOException;

/** Records what is sent to it into a WAV file; with no audio the file holds a header and no samples. */
public class AudioMediaRecorder extends AudioMedia {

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
  }

  public void delete() {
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

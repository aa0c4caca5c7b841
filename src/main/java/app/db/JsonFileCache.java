/*
 * Stores objects as JSON text and loads them back, using one file per string key in the app's
 * cache directory. A key maps to a file named after it with a .json suffix, and every read, write,
 * existence check and removal goes through that same mapping. Writes serialize with fastjson and
 * replace any earlier content. Reads parse the whole file back into one object or into a list.
 * Failures are logged and swallowed, so reads return null and writes return nothing.
 */
package app.db;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import logging.Logger2;

public class JsonFileCache {

    private Context context;

    public JsonFileCache(Context context) {
        this.context = context;
    }

    @NonNull
    private File cacheFile(String key) {
        // The system may clear the cache directory, so callers must handle a key they wrote
        // earlier reading back as null.
        File dir = context.getCacheDir();
        return new File(dir, key + ".json");
    }

    public void remove(String key) {
        File file = cacheFile(key);
        if(file.exists()) {
            file.delete();
        }
    }

    public boolean exists(String key) {
        File file = cacheFile(key);
        return file.exists();
    }

    public <T>T readJson(String key, Class<T>type) {
        File file = cacheFile(key);
        if(!file.exists())   {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by one read call. Decoding uses the
            // platform default charset, which matches getBytes() in writeJson.
            byte[] data = new byte[in.available()];
            in.read(data);
            return JSON.parseObject(new String(data), type);
        } catch (Exception e) {
            Logger2.e(e, "Reading cache file %s failed.", file);
            e.printStackTrace();
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    public <T>List<T> readJsonList(String key, Class<T>type) {
        File file = cacheFile(key);
        if(!file.exists())   {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[in.available()];
            in.read(data);
            // Parses a JSON array into elements of the given type. A missing file and a parse
            // error both give null, not an empty list.
            return JSON.parseArray(new String(data), type);
        } catch (Exception e) {
            Logger2.e(e, "Reading cache file %s failed.", file);
        } finally {
            if(in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    public void writeJson(String key, Object data) {
        File file = cacheFile(key);
        try {
            // This returns false without error when the file already exists. The FileOutputStream
            // below truncates the file, so the new JSON replaces the old.
            file.createNewFile();
        } catch (IOException e) {
            Logger2.e(e, "Can not create cache file for key %s.", key);
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(JSON.toJSONString(data).getBytes());
            out.flush();
        } catch (Exception e) {
            Logger2.e(e, "Writing cache file %s failed.", file);
        } finally {
            if(out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}

/*
 * Reads and writes each value whole through java.nio Files. Every public method locks on the
 * instance, but get returns a new instance on each call, so callers holding different instances
 * are not serialized against each other.
 */
package com.dorsara.wisemana.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 键值缓存：每个键一个文件，放在应用缓存目录的 ACache 文件夹下（MainActivity.clearTemp 保留名字含 acache 的项）。
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the key's String.hashCode in decimal, for example key "a" gives file
        // "97"; a null key throws NullPointerException.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // A null value deletes the entry, so a later getAsString returns null just as for a key
        // never written.
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // put never throws IOException: write failures are only printed, and mkdirs runs again
            // in case the directory is gone.
            dir.mkdirs();
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    public synchronized void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}

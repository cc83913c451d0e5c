package br.com.calretec.heartbeat.storage;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Named files in the app's private SDK folder.
 */
public class FileStore {

    private final File folder;

    public FileStore(Context context) {
        this.folder = new File(context.getFilesDir(), "ofd_hb");
    }

    public boolean exists(String name) {
        return file(name).exists();
    }

    public byte[] read(String name) throws IOException {
        File file = file(name);
        if (!file.exists()) {
            throw new FileNotFoundException(name);
        }
        return Files.readAllBytes(file.toPath());
    }

    public void write(String name, byte[] data) {
        try {
            folder.mkdirs();
            Files.write(file(name).toPath(), data);
        } catch (IOException e) {
            // Not stored; a later read finds nothing.
        }
    }

    public void delete(String name) {
        file(name).delete();
    }

    public void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Names may be any text (hashes, entry names); they are kept file-safe.
     */
    private File file(String name) {
        return new File(folder, name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}

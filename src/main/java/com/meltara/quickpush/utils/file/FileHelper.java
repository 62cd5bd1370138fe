package com.meltara.quickpush.utils.file;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers: a File for a path, making sure a file (and its folders) exists, and deleting one.
 */
public class FileHelper {

    /** A File for path, or null for an empty path. */
    public static File getFileByPath(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** Creates the file and its missing folders; true when the file exists afterwards. */
    public static boolean ensureFileExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }
}

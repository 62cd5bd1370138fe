// Stand-in for Luban (top.zibin.luban), not served by any registry: compresses image files in the background (BitmapFactory decode with Luban's inSampleSize, EXIF rotation, JPEG re-encode at quality 60) and reports through OnCompressListener on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression. A file not larger than the ignoreBy size (KB) is handed back as it is;
 * others are written as a new JPEG in the target directory (default: the external cache's
 * luban_disk_cache, else the internal cache).
 */
public class Luban {
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private final Context context;
    private final List<String> paths;
    private final int leastCompressSize;
    private final String targetDir;
    private final OnCompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.paths = builder.paths;
        this.leastCompressSize = builder.leastCompressSize;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * With no loaded path this stub reports nothing, unlike Luban, which calls onError with a
     * NullPointerException when no image was loaded.
     */
    private void launch() {
        for (final String path : paths) {
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onStart();
                        }
                    });
                    // Luban reports only an IOException through onError, while this stub also
                    // passes a RuntimeException there.
                    try {
                        final File result = needCompress(path) ? compress(path) : new File(path);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(result);
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(e);
                            }
                        });
                    }
                }
            });
        }
    }

    private void post(Runnable r) {
        if (listener != null) {
            handler.post(r);
        }
    }

    private boolean needCompress(String path) {
        if (leastCompressSize > 0) {
            File source = new File(path);
            return source.exists() && source.length() > ((long) leastCompressSize << 10);
        }
        return true;
    }

    private File compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int degree = orientation(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File target = cacheFile();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }

    /** Luban's sample size: a power-of-two-ish step that brings the long side near 1280 px. */
    private static int computeSize(int width, int height) {
        int srcWidth = width % 2 == 1 ? width + 1 : width;
        int srcHeight = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private static int orientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private File cacheFile() throws IOException {
        File dir;
        if (!TextUtils.isEmpty(targetDir)) {
            dir = new File(targetDir);
        } else {
            File base = context.getExternalCacheDir();
            // The fallback to the internal cache, when there is no external cache, is this stub's
            // own; Luban's default directory has no such fallback.
            dir = new File(base != null ? base : context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
    }

    /** Collects the paths and options of one compression run. */
    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int leastCompressSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Files up to this size in KB are not compressed. */
        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Starts compressing every loaded path in the background. */
        public void launch() {
            new Luban(this).launch();
        }
    }
}

// Stand-in for Luban (top.zibin.luban), not served by any registry: the callbacks of one compression, on the main thread.
package top.zibin.luban;

import java.io.File;

/** Told when a compression starts, succeeds with the resulting file, or fails. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

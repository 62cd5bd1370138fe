// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary), not served by any registry: message codes and result keys the scanner classes share.
package com.yzq.zxinglibrary.common;

/** Handler message codes and intent keys of the scanner. */
public final class Constant {
    public static final int DECODE = 1;
    public static final int DECODE_FAILED = 2;
    public static final int DECODE_SUCCEEDED = 3;
    public static final int RESTART_PREVIEW = 6;
    public static final int FLASH_OPEN = 8;
    public static final int FLASH_CLOSE = 9;
    public static final String CODED_CONTENT = "codedContent";

    private Constant() {
    }
}

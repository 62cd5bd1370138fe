// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary), not served by any registry: the scanner's settings (beep, vibration, formats, scan area, colours).
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Scanner settings; colours are colour resource ids, -1 for the built-in default. */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;
    private int reactColor = -1;
    private int frameLineColor = -1;
    private int scanLineColor = -1;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    /** Whether one-dimensional bar codes are decoded as well as QR codes. */
    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    /** Whether the whole frame is decoded rather than the framing rectangle only. */
    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    /** Colour of the frame's corners. */
    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    /** Colour of the frame's border; -1 draws none. */
    public int getFrameLineColor() {
        return frameLineColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public int getScanLineColor() {
        return scanLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }
}

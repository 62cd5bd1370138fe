// Stand-in for the yzq zxing scanner library (com.yzq.zxinglibrary), not served by any registry: keeps the beep and vibrate settings and routes the volume keys to the media stream when beeping is on.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import java.io.Closeable;

/** Beep and vibration settings of a scanner screen. */
public final class BeepManager implements Closeable {
    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Applies the settings; beeping stays off while the ringer is silent or on vibrate. */
    public synchronized void updatePrefs() {
        boolean beep = playBeep;
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            beep = false;
        }
        if (beep) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public synchronized void close() {
    }
}

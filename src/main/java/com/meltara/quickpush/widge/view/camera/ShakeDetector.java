/*
 * Detects a shake from the accelerometer and reports it once the device settles. Each reading is
 * compared with the previous one: a large jump marks motion, and the listener fires on a calm
 * reading more than 500 ms after motion last stopped. One shared instance exists per process;
 * start resets state and registers for sensor events, and stop unregisters.
 */
package com.meltara.quickpush.widge.view.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class ShakeDetector implements SensorEventListener {
    private static ShakeDetector instance;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private long lastShakeTime = 0;
    private int lastX;
    private int lastY;
    private int lastZ;
    private ShakeListener listener;
     private  int phase=1;
    Calendar calendar;
	boolean disabled = false;
	boolean shaking = false;
	boolean registered = false;
	private int motionState = 0;

	private ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public static ShakeDetector getInstance(Context context) {
		if (instance == null) {
			instance = new ShakeDetector(context);
		}
		return instance;
	}

	public void start() {
		resetState();
		registered = true;
		sensorManager.registerListener (this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void stop() {
		sensorManager.unregisterListener(this, accelerometer);
		registered = false;
	}

	@Override
	public void onSensorChanged(SensorEvent events) {
		if (events.sensor == null) {
			return;
		}
		if (disabled) {
			resetState();
			return;
		}
		if (events.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Readings are truncated to whole numbers against the 1.4 threshold. A change of 1 on
			// one axis (1.0) stays calm, but changes of 1 on two axes (about 1.414) already count
			// as motion.
			int x = (int) events.values[0];
			int y = (int) events.values[1];
			int z = (int) events.values[2];
			calendar = Calendar.getInstance();
			long currentTime = calendar.getTimeInMillis();
			calendar.get(Calendar.SECOND);
			// The first reading after a reset only records a baseline, so the zeroed last values
			// are never used for a delta.
			if (motionState == 0) {
				lastShakeTime = currentTime;
				motionState = 1;
			} else {
				int dx = Math.abs(lastX - x);
				int dy = Math.abs(lastY - y);
				int dz = Math.abs(lastZ - z);
				double accelSqrt = Math.sqrt(dx * dx + dy * dy + dz * dz);
				if (accelSqrt > 1.4) {
					motionState = 2;
				} else {
					// Each calm reading straight after motion restarts the 500 ms wait, so the
					// listener fires only after a continuous calm stretch.
					if (motionState==2) {
						lastShakeTime = currentTime;
						shaking = true;
					}
					if (shaking && currentTime - lastShakeTime > 500 && !disabled) {
						shaking = false;
						if (listener != null) {
							listener.onShake();
						}
					}
					motionState = 1;

				}
			}
			lastX = x;
			lastY = y;
			lastZ = z;
		}

	}

	private void resetState() {
		motionState = 0;
		shaking = false;
		lastX = 0;
		lastY = 0;
		lastZ = 0;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	public void setListener(ShakeListener l) {
		listener = l;
	}

	public interface ShakeListener {
		void onShake(); //抖动
	}
}

/*
 * Sets an Activity's requested orientation from accelerometer readings. Two listeners share the
 * mPortrait, mPortraitLocked and mSensorEnabled flags. The auto-rotate listener, registered in the
 * constructor, turns readings into a 0–359 degree angle and posts it as message 888 to
 * mSensorHandler. The handler requests portrait near 0 or 180, reverse landscape near 90 and
 * landscape near 270. The secondary listener tracks how the device is held and re-registers the
 * auto-rotate listener once both flags agree. lockPortrait and lockLandscape detach the
 * auto-rotate listener and force an orientation.
 */
package com.mobile.videonews.li.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

public class ScreenOrientationHelper {

	protected SensorManager mSensorManager;
	protected Sensor mSensor;
	protected SensorManager mSensorManagerSecondary;
	protected Sensor mSensorSecondary;
	private Context mContext;

	protected boolean mPortrait = true;
	protected boolean mPortraitLocked = true;
	protected boolean mSensorEnabled = true;

	protected AutoRotateSensorListener mAutoRotateListener;
	protected SensorOrientationListener  mOrientationListener;
	
	private static String TAG = "SensorHandle";
	
	/**
	 * Created at field initialization, so it binds to the constructing thread's Looper; mContext
	 * must be an Activity by the time a message arrives, since each branch casts it.
	 */
	private Handler mSensorHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 888:
				final int orientation = msg.arg1;
				
				// All ranges have exclusive bounds, and angles between ranges, or INVALID_ANGLE
				// (-1), change nothing.
				if (orientation > 80 && orientation < 100) {
					((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					mPortrait = false;
					mPortraitLocked = false;
				} else if (orientation > 170 && orientation < 190) {
					((Activity) mContext)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					mPortrait = true;
					mPortraitLocked = true;
				} else if (orientation > 260 && orientation < 280) {
					((Activity) mContext)
							.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					mPortrait = false;
					mPortraitLocked = false;
				} else if ((orientation > 350 && orientation < 360)
						|| (orientation > 0 && orientation < 10)) {
					((Activity) mContext)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);															
					// Returning to upright portrait also detaches the auto-rotate listener; the
					// secondary listener re-registers it once the device's held orientation again
					// matches the lock flag. Exactly 0 falls outside the range.
					mPortrait = true;
					mPortraitLocked = true;
					mSensorManager.unregisterListener(mAutoRotateListener,
							mSensor);
				} else {
					// not a good enough angle
				}
				break;

			default:
				break;
			}
		}
		
	};

	/**
	 * Both sensor manager fields hold the same system service and the same default accelerometer;
	 * only the auto-rotate listener starts registered.
	 */
	public ScreenOrientationHelper(Context context) {

		mContext = context;
		this.mSensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		this.mSensor = this.mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The listener gets the handler so angle changes reach the UI thread as messages instead
		// of acting from the sensor callback.
		this.mAutoRotateListener = new AutoRotateSensorListener(mSensorHandler);
		this.mSensorManager.registerListener(mAutoRotateListener, mSensor,
				SensorManager.SENSOR_DELAY_UI);

		this.mSensorManagerSecondary = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		this.mSensorSecondary = this.mSensorManagerSecondary
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Created but not registered; enableSecondarySensor attaches it.
		this.mOrientationListener = new SensorOrientationListener();
	}
	
	public boolean isPortrait() {
		return mPortrait;
	}

	public boolean isPortraitLocked() {
		return mPortraitLocked;
	}

	public void setPortrait(boolean portrait) {
		this.mPortrait = portrait;
	}

	public void setPortraitLocked(boolean portraitLocked) {
		this.mPortraitLocked = portraitLocked;
	}
	
	protected boolean isLandscape() {
		return (this.mContext instanceof Activity && ((((Activity) (this.mContext))
				.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) || (((Activity) (this.mContext))
				.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)));
	}

	/* Secondary Sensor. */
	public void enableSecondarySensor() {
		if (mSensorManagerSecondary != null) {
			// mSensorEnabled also gates the auto-rotate listener, so enabling and disabling this
			// sensor turns automatic rotation on and off as well.
			mSensorEnabled = true;
			mSensorManagerSecondary.registerListener(mOrientationListener,
					mSensorSecondary, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void disableSecondarySensor() {
		if (mSensorManager != null) {
			mSensorEnabled = false;
			mSensorManagerSecondary.unregisterListener(mOrientationListener,
					mSensorSecondary);
		}
	}

	public void stopSensor() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mAutoRotateListener, mSensor);
		}
	}

	public void switchToPortrait() {		
		if (this.mContext instanceof Activity
				&& ((((Activity) (this.mContext)).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) || (((Activity) (this.mContext))
						.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE))) {
			((Activity) (this.mContext))
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public void lockPortrait() {
		if (this.mContext instanceof Activity) {
			try {
				/* Make sure */
				setPortraitLocked(true);
				// Detaching the auto-rotate listener keeps it from rotating the screen away from
				// the locked orientation.
				stopSensor();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (this.isLandscape()) {
				/* Landscape */
				((Activity) (this.mContext))
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);	
			}
		}
	}

	public void lockLandscape() {
		if (this.mContext instanceof Activity) {
			try {
				setPortraitLocked(false);
				stopSensor();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!this.isLandscape()) {
				((Activity) (this.mContext))
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
	}
	
	protected boolean isAutoRotateEnabled() {
		final int accelerometerRotation = Settings.System.getInt(mContext
				.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0);

		// A missing setting reads as 0, meaning auto-rotate is off.
		return (accelerometerRotation == 1);
	}

	public class SensorOrientationListener implements SensorEventListener {
		private static final int SENSOR_DELAY_FASTEST = 0;
		private static final int SENSOR_DELAY_GAME = 1;
		private static final int SENSOR_DELAY_UI = 2;
		public static final int INVALID_ANGLE = -1;

		@Override
		public void onSensorChanged(SensorEvent event) {
			int orientation = INVALID_ANGLE;

			final float[] values = event.values;

			float X = -values[0];
			float Y = -values[1];
			float Z = -values[2];

			// The angle is trusted only when X²+Y² is at least a quarter of Z², meaning the screen
			// is tilted about 26.6° or more from flat. A device lying flat with values near 0, 0,
			// 9.8 leaves orientation at INVALID_ANGLE.
			float magnitude = X * X + Y * Y;

			/* Don't trust the angle if the magnitude is small compared to the z value */
			if (magnitude * 4 >= Z * Z) {
				/* 57.295779513 = 180 / Math.PI : radian to degree */
				float oneEightyOverPi = 57.29577957855f;
				float angle = (float) Math.atan2(-Y, X) * oneEightyOverPi;
				// Upright with values near 0, 9.8, 0 gives X 0, Y -9.8, atan2(9.8, 0) = 90°, so
				// orientation 0; values near 9.8, 0, 0 give atan2(0, -9.8) = 180°, orientation
				// -90, normalized to 270.
				orientation = 90 - Math.round(angle);

				/* normalize to 0 - 359 range */
				while (orientation >= 360) {
					orientation -= 360;
				}
				while (orientation < 0) {
					orientation += 360;
				}
			}

			/* Decide whether the device is held in landscape or in portrait. */
			if ((orientation > 260 && orientation < 280) || (80 < orientation && orientation < 100)) {
				// These bounds include 0, unlike the handler's; INVALID_ANGLE and angles between
				// the ranges leave mPortrait as it was.
				mPortrait = false;
			} else if ((orientation > 350 && orientation <= 360)
					|| (orientation >= 0 && orientation < 10)) {
				mPortrait = true;
			}

			// Once the held orientation agrees with the lock flag, the auto-rotate listener is
			// registered again, so rotation can resume on the next turn.
			if (mPortraitLocked == mPortrait) {
				mSensorManager.registerListener(mAutoRotateListener,
						mSensor, SensorManager.SENSOR_DELAY_UI);
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			
		}
	}

	public class AutoRotateSensorListener implements SensorEventListener {
		private static final int SENSOR_DELAY_FASTEST = 0;
		private static final int SENSOR_DELAY_GAME = 1;
		private static final int SENSOR_DELAY_UI = 2;
		public static final int INVALID_ANGLE = -1;
		private Handler mHandler;
		
		public AutoRotateSensorListener(Handler handler) {
			mHandler = handler;
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			int orientation = INVALID_ANGLE;

			// Readings are handled only while the held orientation differs from the locked one,
			// the secondary sensor is enabled and system auto-rotate is on.
			if (mPortrait != mPortraitLocked && mSensorEnabled) {

				/* If user disabled Display Auto Rotation,return. */
				if (!isAutoRotateEnabled()) {
					return;
				}

				final float[] values = event.values;

				float X = -values[0];
				float Y = -values[1];
				float Z = -values[2];

				float magnitude = X * X + Y * Y;

				/* Don't trust the angle if the magnitude is small compared to the z value */
				if (magnitude * 4 >= Z * Z) {
					/* 57.295779513 = 180 / Math.PI : radian to degree */
					float oneEightyOverPi = 57.29577957855f;
					float angle = (float) Math.atan2(-Y, X) * oneEightyOverPi;
					orientation = 90 - Math.round(angle);

					/* normalize to 0 - 359 range */
					while (orientation >= 360) {
						orientation -= 360;
					}
					while (orientation < 0) {
						orientation += 360;
					}
				}

				if(mHandler!=null){
					// INVALID_ANGLE is still posted; the handler ignores it because it matches no
					// range.
					mHandler.obtainMessage(888, orientation, 0).sendToTarget();
				}
				
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
			
		}
	}
}

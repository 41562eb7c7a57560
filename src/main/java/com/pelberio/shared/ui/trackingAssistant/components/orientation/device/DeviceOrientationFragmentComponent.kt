/*
 * Turns accelerometer and magnetometer readings from Android's SensorManager into orientation
 * angles and hands them to the view model component. The view model drives it through two streams:
 * a sensor-availability request, subscribed in onCreate and answered on the main thread, and an
 * on/off request, subscribed in onResume, that registers or unregisters this listener. Each sensor
 * event overwrites the stored reading of its type and recomputes the angles from the two most
 * recent readings. onPause always unregisters the listener, and both subscriptions are handed to
 * addLifecycleSubscription.
 */
package com.pelberio.shared.ui.trackingAssistant.components.orientation.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import at.solvonex.mobile.csslib.log.Log
import at.solvonex.mobile.csslib.mvvm.fragment.components.ViewModelComponentProvider
import at.solvonex.mobile.csslib.utils.SafeCallable

import com.pelberio.shared.scheduling.SchedulerProvider
import com.pelberio.shared.ui.base.fragments.SwarovskiBaseFragmentComponent

import java.util.Locale

class DeviceOrientationFragmentComponent(
    private val viewModelComponentProvider: ViewModelComponentProvider<DeviceOrientationViewModelComponent>,
    private val contextProvider: SafeCallable<Context>,
    private val schedulerProvider: SafeCallable<SchedulerProvider>
) : SwarovskiBaseFragmentComponent(), SensorEventListener {
    /**
     * Assigned in onCreate; every method that uses it relies on onCreate having run first.
     */
    private lateinit var mSensorManager: SensorManager

    /**
     * Latest x, y and z values from the accelerometer, copied in place on each event; all zeros
     * until its first event.
     */
    private val mAccelerometerReading = FloatArray(3)
    /**
     * Latest x, y and z values from the magnetometer, filled the same way as the accelerometer
     * reading.
     */
    private val mMagnetometerReading = FloatArray(3)
    /**
     * 3x3 rotation matrix rebuilt on every event; these arrays are reused so no array is allocated
     * per event.
     */
    private val mRotationMatrix = FloatArray(9)
    /**
     * Azimuth, pitch and roll in radians, written by SensorManager.getOrientation.
     */
    private val mOrientationAngles = FloatArray(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSensorManager = contextProvider.call().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Each request gets its answer computed and delivered on the main thread scheduler.
        val sub = viewModelComponentProvider.viewModelComponent.getRequestHasDeviceRequiredSensorsStream()
            .observeOn(schedulerProvider.call().mainThreadScheduler)
            .subscribe(
                {
                    viewModelComponentProvider.viewModelComponent.onHasDeviceRequiredSensors(
                        hasDeviceRequiredSensors()
                    )
                },
                {
                    Log.e(this, "Request has device required sensors stream stopped.", it)
                }
            )

        addLifecycleSubscription(sub)
    }

    override fun onResume() {
        super.onResume()

        // Subscribing again on each resume receives the latest request again, so listening comes
        // back after a pause if it was last enabled.
        val sub = viewModelComponentProvider.viewModelComponent.getRequestOrientationAnglesStream()
            .subscribe(
                {
                    if (it) startListeningForSensorValues()
                    else stopListeningForSensorValues()
                },
                {
                    Log.e(this, "Request orientation angles stream stopped.", it)
                }
            )

        addLifecycleSubscription(sub)
    }

    override fun onPause() {
        super.onPause()

        // Sensors are released on every pause whatever the last request was, so no sensor events
        // arrive while paused.
        stopListeningForSensorValues()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only the first three values are copied; any other sensor type leaves both readings
        // unchanged but still triggers a recomputation.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, mAccelerometerReading, 0, mAccelerometerReading.size)
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, mMagnetometerReading, 0, mMagnetometerReading.size)
        }

        updateOrientationAngles()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // A fixed English locale keeps the log text independent of device settings; accuracy
        // changes are only logged, never acted on.
        val message = String.format(Locale.ENGLISH, "[Sensor: %s | accuracy: %d]", sensor.name, accuracy)
        Log.v(this@DeviceOrientationFragmentComponent, message)

    }

    /**
     * True only when both default sensors exist, so a device without a magnetometer reports false.
     */
    private fun hasDeviceRequiredSensors(): Boolean {
        return mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
            && mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
    }

    private fun startListeningForSensorValues() {
        // A missing sensor is skipped silently, so on such a device only the available one is
        // registered.
        mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            mSensorManager.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL,
                SensorManager.SENSOR_DELAY_UI
            )
        }
        mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magneticField ->
            mSensorManager.registerListener(
                this,
                magneticField,
                SensorManager.SENSOR_DELAY_NORMAL,
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    private fun stopListeningForSensorValues() {
        // Removes this listener from every sensor it is registered for.
        mSensorManager.unregisterListener(this)
    }

    /**
     * Rebuilds the rotation matrix from both stored readings (the inclination matrix is not
     * requested, hence null), derives the angles from it and passes them on as a new
     * OrientationAngles built from the three floats.
     */
    private fun updateOrientationAngles() {
        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(
            mRotationMatrix,
            null,
            mAccelerometerReading,
            mMagnetometerReading
        )
        // "mRotationMatrix" now has up-to-date information.
        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles)
        // "mOrientationAngles" now has up-to-date information.
        viewModelComponentProvider.viewModelComponent
            .onOrientationAnglesUpdated(
                OrientationAngles(
                    mOrientationAngles[0],
                    mOrientationAngles[1],
                    mOrientationAngles[2]
                )
            )
    }
}

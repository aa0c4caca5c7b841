/*
 * Ties the proximity sensor to a lifecycle so the screen goes dark while something is close to the
 * phone, as when the earpiece is held to the ear during audio. It must be added as an observer:
 * ON_START registers it as the sensor listener, and each reading then acquires or releases a
 * single proximity screen-off wake lock. ON_STOP releases the lock and unregisters, and ON_DESTROY
 * unregisters and drops the lock.
 */
package com.bribeza.go.utils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bribeza.go.init.GoApplication
import logging.Logger2

class AudioSensorBinder : LifecycleEventObserver, SensorEventListener {
    //安卓电源，管理设备状态的，比如说屏幕亮度常亮，CPU常亮
    private val mPowerManager =
        GoApplication.mApp.getSystemService(Context.POWER_SERVICE) as PowerManager
    private var wakeLock: WakeLock? = null
    private var sensorManager: SensorManager
    private var sensor: Sensor? = null

    init {
        sensorManager =
            GoApplication.mApp.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        initWakeLock()
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun initWakeLock() {
        // While this lock type is held, the system turns the screen off whenever the proximity
        // sensor reports near. Without reference counting, one release frees it however many times
        // it was acquired.
        wakeLock = mPowerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "com.bribeza.go.callWakeLock"
        )
        wakeLock?.setReferenceCounted(false)
    }

    private fun registerProximitySensorListener() {
        sensorManager.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * 设置灭屏，唤醒一个灭屏锁
     * 未持有时设置为灭屏，并且设置了超时，这里选择10分钟
     */
    private fun setScreenOff() {
        // The 10*60*1000 ms timeout (600000 ms) frees the lock by itself after ten minutes if no
        // far reading releases it first.
        if (wakeLock?.isHeld == false)
        //设置会超时
            wakeLock?.acquire(10*60*1000L)
    }

    /**
     * 设置亮屏，释放灭屏锁
     */
    private fun setScreenOn() {
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    private fun unRegisterProximitySensorListener() {
        sensorManager.unregisterListener(this, sensor)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        val range =
            sensor?.maximumRange ?: 0f
        //最大值，如果达到了最大值
        if (values[0] >= range) {
            setScreenOn()
        } else {
            setScreenOff()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Logger2.info("onStart 注册距离感应器监听器，监测用户是否靠近手机听筒")
                registerProximitySensorListener()
            }
            Lifecycle.Event.ON_STOP -> {
                Logger2.info("onStop 取消 注册距离感应器监听")
                // The lock is released before unregistering, so the screen is not left off once
                // readings stop.
                setScreenOn()
                unRegisterProximitySensorListener()
            }
            Lifecycle.Event.ON_DESTROY -> {
                Logger2.info("onDestroy 取消 注册距离感应器监听")
                unRegisterProximitySensorListener()
                // With the lock null, the safe calls make any later setScreenOn or setScreenOff do
                // nothing.
                wakeLock = null
            }
            else -> {
                //ignore
            }
        }
    }

}

/*
 * Reorders a device list in place so the entry marked isMyDevice comes first. The count of all
 * other devices is stored only on the first of those other devices.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.Device
import com.bribeza.go.bean.DevicesListVO

internal object DeviceListOrder : (DevicesListVO) -> Unit {

    override fun invoke(vo: DevicesListVO) {
        // 将MyDevice放到第一个
        var myDevice: Device? = null
        // 记录另一台设备对象
        var otherDevice: Device? = null
        // 其他设备数
        var otherDeviceCount = 0
        // If several entries are marked isMyDevice, the last one is moved. For example, [A, Mine,
        // B] becomes [Mine, A, B], with A.otherDevicesCount set to 2.
        vo.deviceList.forEach {
            when {
                !it.isMyDevice -> {
                    otherDeviceCount++
                    if (otherDevice == null) otherDevice = it
                }
                else -> myDevice = it
            }
        }
        myDevice?.let {
            vo.deviceList.remove(it)
            vo.deviceList.add(0, it)
        }
        otherDevice?.let { it.otherDevicesCount = otherDeviceCount }
    }
}

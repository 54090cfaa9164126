package callbacks

import devices.DeviceModel

/** Receives NetworkScanner's results on the main thread. */
interface DeviceScanListener {
    fun onDeviceFound(device: DeviceModel) {}
    fun onScanFinished(devices: List<DeviceModel>) {}
}

package scan

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.hotspot2.WifiUtils
import callbacks.DeviceScanListener
import devices.DeviceModel
import java.io.IOException
import java.net.InetAddress
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Finds the reachable hosts of the device's own IPv4 /24 subnet (taken from the current Wi-Fi
 * connection). scan() blocks, so it runs off the main thread; the listener hears of each host,
 * and of the end of the sweep, on the main thread.
 */
class NetworkScanner(private val context: Context, private val listener: DeviceScanListener) {
    /** Milliseconds each host gets to answer. */
    var timeout = 1500
    val devices: MutableList<DeviceModel> = Collections.synchronizedList(ArrayList())
    private val mainHandler = Handler(Looper.getMainLooper())

    fun scan() {
        val parts = WifiUtils.getWifiDetails(context).ipAddress.split(".")
        if (parts.size == 4 && parts[0] != "0") {
            val prefix = "${parts[0]}.${parts[1]}.${parts[2]}."
            // Hosts are probed in parallel; one after another the sweep would take minutes.
            val pool = Executors.newFixedThreadPool(32)
            for (i in 1..254) {
                pool.execute {
                    val host = prefix + i
                    val reachable = try {
                        InetAddress.getByName(host).isReachable(timeout)
                    } catch (e: IOException) {
                        false
                    }
                    if (reachable) {
                        val device = DeviceModel(host)
                        devices.add(device)
                        mainHandler.post { listener.onDeviceFound(device) }
                    }
                }
            }
            pool.shutdown()
            pool.awaitTermination(10, TimeUnit.MINUTES)
        }
        val found = ArrayList(devices)
        mainHandler.post { listener.onScanFinished(found) }
    }
}

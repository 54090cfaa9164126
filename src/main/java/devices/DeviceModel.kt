package devices

/** A host found on the local network. */
class DeviceModel(@JvmField val ip: String)

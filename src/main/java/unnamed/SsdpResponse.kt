package unnamed

/** One answer to an SSDP search: the device's UDN and the URL of its description. */
data class SsdpResponse(val usn: String, val location: String)

package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.norverix.seeclap.dohfetch.DohFetchModule

/**
 * What all DNS-over-HTTPS modules share: the connection evidence, the resolvers, the encrypted DNS
 * session, and the registration of the one module that watches the network. Changes to the
 * registration hold this object's lock.
 */
object ResolverRegistry {
  @JvmField val evidenceCache = DnsEvidenceCache()
  @JvmField val multiResolver = MultiResolver(DnsOverHttps())
  @JvmField val encryptedDns = DnsProbeSession(multiResolver)
  @JvmField @Volatile var registration: ActiveRegistration? = null
  @JvmField @Volatile var connectivityManager: ConnectivityManager? = null

  @JvmStatic
  fun capabilitiesInfo(capabilities: NetworkCapabilities): NetworkCapabilityInfo =
    NetworkCapabilityInfo(
      capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
    )

  /** Whether requests go through a proxy: the app's own route, or the system's HTTP proxy. */
  @JvmStatic
  fun isProxyActive(): Boolean =
    ProxyRoutePolicy.currentConfig != null || !System.getProperty("http.proxyHost").isNullOrEmpty()

  /**
   * Drops module's registration: its callback and receiver are unregistered, its state goes
   * inactive (turning encrypted DNS off) and the evidence starts a new epoch. Another module's
   * registration is left alone.
   */
  @JvmStatic
  fun unregister(module: DohFetchModule) {
    synchronized(this) {
      val current = registration ?: return
      if (current.module !== module) return
      registration = null
      synchronized(current.networkState.lock) {
        current.networkState.active = false
        current.networkState.reevaluate()
      }
      try { current.connectivity.unregisterNetworkCallback(current.networkCallback) } catch (ignored: RuntimeException) {}
      try { current.context.unregisterReceiver(current.proxyReceiver) } catch (ignored: RuntimeException) {}
      evidenceCache.reset()
    }
  }
}

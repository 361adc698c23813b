package dev.hyo.openiap.listener;

/**
 * Stand-in for openiap-google's OpenIapConnectionStateListener, which the served openiap-google
 * 2.2.1 does not ship: a listener, like the library's other OpenIap*Listener interfaces, told when
 * the connection to the billing service is lost.
 */
public interface OpenIapConnectionStateListener {
  /** The billing service connection of the current client was lost. */
  void onBillingServiceDisconnected();
}

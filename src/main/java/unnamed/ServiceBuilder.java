package unnamed;

/**
 * Ads graph type: builds the service a service component talks to. The stand-in ads SDK loads
 * nothing, so no member is called on it here.
 */
public class ServiceBuilder {
}

/*
 * Holds one ServiceHandle, created when the class initializes, for shared use.
 */
package unnamed;

public abstract class ServiceHolder {
    public static final ServiceHandle sharedState = ServiceHandle.create();
}

/*
 * A callback with a single method that receives one value of any type.
 */
package unnamed;

public interface ValueCallback {
    void invoke(Object obj);
}

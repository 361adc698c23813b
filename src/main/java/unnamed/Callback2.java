/*
 * Single-method callback that receives an Event.
 */
package unnamed;

public interface Callback2 {
    void onEvent(Event event);
}

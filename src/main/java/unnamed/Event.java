package unnamed;

/**
 * What a {@link Callback2} is handed when the thing it waits for happens.
 */
public class Event {
}

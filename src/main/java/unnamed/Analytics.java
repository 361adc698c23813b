package unnamed;

/**
 * An analytics event; CommonUtils only joins it into text.
 */
public class Analytics {
}

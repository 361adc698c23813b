package unnamed;

/**
 * A callback about a view that CompositeListener hands to each of its listeners. Other code builds
 * it as a merged class (a kind and what that kind was built with); the listeners here only pass it
 * on or keep it.
 */
public class ViewCallback {
}

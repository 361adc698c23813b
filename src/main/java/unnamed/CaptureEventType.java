package unnamed;

/**
 * What a content capture event reports about a node.
 */
public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
    VIEW_TEXT_CHANGED
}

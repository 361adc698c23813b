package unnamed;

/** Where an event's product id comes from. */
public enum OriginType {
    EVENT_OVERRIDE
}

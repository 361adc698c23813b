package unnamed;

/** How urgently an event is to be sent. */
public enum Origin {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

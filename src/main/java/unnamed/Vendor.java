package unnamed;

/** The store that a purchase or product belongs to. */
public enum Vendor {
    Unknown,
    Apple,
    Google,
    Horizon,
    Amazon
}

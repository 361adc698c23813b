package unnamed;

/** A JSON format instance and its settings. */
public final class Parent {
    public final ParentConfig config;

    public Parent(ParentConfig config) {
        this.config = config;
    }
}

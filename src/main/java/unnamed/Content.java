package unnamed;

/** A piece of UI that composes itself into composer; changed carries its change flags. */
public interface Content {
    void invoke(UiComposer composer, int changed);
}

package unnamed;

/** Makes the {@link Action} that runs when a scope's items are handled. */
public interface ActionFactory {
    Action create();
}

package unnamed;

/**
 * An action that can be undone: revert takes back what a successful apply did.
 */
public interface ReversibleAction {
    void apply() throws ActionException;

    void revert();
}

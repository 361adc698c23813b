package unnamed;

/**
 * One pending change of a component's visibility: the component it moves and the state it leaves
 * it in (mode 2 is visible).
 */
public final class ParentScope {
    public final ConfigHolder2 configHolder;
    public final int mode;

    public ParentScope(ConfigHolder2 configHolder, int mode) {
        this.configHolder = configHolder;
        this.mode = mode;
    }
}

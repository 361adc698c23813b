package unnamed;

/**
 * A component's transition settings: the transition of each direction and whether the entering
 * and returning ones may overlap others. Re-enter and return start as ConfigHolder2.UNSET, which
 * readers resolve to the exit and enter transitions.
 */
public final class ConfigValues {
    /** The transition used when the component enters. */
    public Object fallbackValue;
    /** The transition used when the component exits. */
    public Object primaryValue;
    /** The transition used when the component re-enters; UNSET means the exit transition. */
    public Object secondaryValue = ConfigHolder2.UNSET;
    /** The transition used when the component returns; UNSET means the enter transition. */
    public Object tertiaryValue = ConfigHolder2.UNSET;
    /** Whether the return transition may overlap; null means it may. */
    public Boolean primaryFlag;
    /** Whether the enter transition may overlap; null means it may. */
    public Boolean secondaryFlag;
}

/*
 * Works out one value and one flag from the scope's config values at construction time. The
 * scope's mode and the selector argument decide which config fields are read. Both results are
 * kept in final fields.
 */
package unnamed;

public final class PlaybackOptionsHolder extends OperationInfo {

    public final boolean resolvedFlag;
    public final Object resolvedValue;

    public PlaybackOptionsHolder(ParentScope scope, boolean selector, boolean primaryFlag) {
        super(scope);
        ConfigHolder2 configHolder = scope.configHolder;
        int mode = scope.mode;
        ConfigValues cfg = configHolder.configValues;
        Object unset = ConfigHolder2.UNSET;
        Object preferredValue = null;

        // In mode 2 with selector, secondaryValue is used unless it is the UNSET marker, and then
        // primaryValue is used; without selector, fallbackValue is used. Other modes use
        // tertiaryValue or else fallbackValue with selector, and primaryValue without it. A null
        // cfg always yields null.
        if (mode == 2) {
            if (!selector) {
                if (cfg != null) preferredValue = cfg.fallbackValue;
            } else {
                Object secondary = cfg != null ? cfg.secondaryValue : null;
                if (secondary != unset) preferredValue = secondary;
                else if (cfg != null) preferredValue = cfg.primaryValue;
            }
        } else if (!selector) {
            if (cfg != null) preferredValue = cfg.primaryValue;
        } else {
            Object tertiary = cfg != null ? cfg.tertiaryValue : null;
            if (tertiary != unset) preferredValue = tertiary;
            else if (cfg != null) preferredValue = cfg.fallbackValue;
        }
        this.resolvedValue = preferredValue;

        // The flag defaults to true and changes only in mode 2, where selector picks primaryFlag
        // and otherwise secondaryFlag; a null Boolean keeps true. E.g. mode 2, selector true and
        // primaryFlag FALSE give false.
        boolean flag = true;
        if (mode == 2) {
            if (selector) {
                if (cfg != null) {
                    Boolean primary = cfg.primaryFlag;
                    if (primary != null) flag = primary;
                }
            } else if (cfg != null) {
                Boolean secondary = cfg.secondaryFlag;
                if (secondary != null) flag = secondary;
            }
        }
        this.resolvedFlag = flag;
    }
}

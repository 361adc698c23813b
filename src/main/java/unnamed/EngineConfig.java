package unnamed;

import java.util.HashMap;

/** Measurement settings as an app sees them: its overrides, else the settings' defaults. */
public final class EngineConfig {
    /** Overrides by app id, then setting name; the null app id holds overrides for every app. */
    public final HashMap<String, HashMap<String, Object>> overrides = new HashMap<>();

    private Object value(String appId, FlagDef flag) {
        HashMap<String, Object> forApp = this.overrides.get(appId);
        if (forApp != null && forApp.containsKey(flag.name)) {
            return forApp.get(flag.name);
        }
        HashMap<String, Object> forAll = this.overrides.get(null);
        if (forAll != null && forAll.containsKey(flag.name)) {
            return forAll.get(flag.name);
        }
        return flag.get(appId);
    }

    public boolean isEnabled(String appId, FlagDef flag) {
        return Boolean.TRUE.equals(value(appId, flag));
    }

    public int getInt(String appId, FlagDef flag) {
        return ((Number) value(appId, flag)).intValue();
    }
}

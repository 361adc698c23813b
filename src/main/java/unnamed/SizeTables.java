package unnamed;

import java.util.LinkedHashMap;

/** Size filters already worked out, by camera id; {@link CapabilityResolver} fills it. */
public final class SizeTables {
    public static final LinkedHashMap cache = new LinkedHashMap();

    private SizeTables() {
    }
}

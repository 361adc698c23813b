package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The output prefix of each AES-SIV variant. */
public final class VariantMap {
    public static final Map<AesSivVariant, OutputPrefix> OUTPUT_PREFIX_TYPES;

    static {
        EnumMap<AesSivVariant, OutputPrefix> types = new EnumMap<>(AesSivVariant.class);
        types.put(AesSivVariant.TINK, OutputPrefix.DEFAULT);
        types.put(AesSivVariant.CRUNCHY, OutputPrefix.CRUNCHY);
        types.put(AesSivVariant.NO_PREFIX, OutputPrefix.RAW);
        OUTPUT_PREFIX_TYPES = Collections.unmodifiableMap(types);
    }

    private VariantMap() {
    }
}

/*
 * Holds a fixed table from three AES-SIV variants to their output prefix types, built once when
 * the class loads; NO_PREFIX maps to RAW.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The output prefix of each AES-SIV variant. */
public final class VariantMap {
    public static final Map<AesSivVariant, OutputPrefixType> OUTPUT_PREFIX_TYPES;

    static {
        EnumMap<AesSivVariant, OutputPrefixType> types = new EnumMap<>(AesSivVariant.class);
        types.put(AesSivVariant.TINK, OutputPrefixType.TINK);
        types.put(AesSivVariant.CRUNCHY, OutputPrefixType.CRUNCHY);
        types.put(AesSivVariant.NO_PREFIX, OutputPrefixType.RAW);
        // The wrapper keeps the shared table read-only, so a put through it throws
        // UnsupportedOperationException.
        OUTPUT_PREFIX_TYPES = Collections.unmodifiableMap(types);
    }

    private VariantMap() {
    }
}

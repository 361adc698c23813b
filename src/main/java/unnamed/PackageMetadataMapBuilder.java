/*
 * Gathers config-package entries in insertion order and tracks the first key declared twice, so
 * build can reject duplicates or let the last value win.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects declared packages for a PackageMetadataMap. */
public final class PackageMetadataMapBuilder {
    /**
     * A re-put key keeps its first position but takes the new value.
     */
    private final Map<String, PhenotypePackageInfo> entries = new LinkedHashMap<>();
    private String duplicateKey;

    public PackageMetadataMapBuilder put(String configPackage, PhenotypePackageInfo info) {
        // Only the first repeated key is recorded. For example, put(a,x), put(b,y), put(a,z) sets
        // duplicateKey to "a", and build(false) yields {a=z, b=y}.
        if (this.entries.put(configPackage, info) != null && this.duplicateKey == null) {
            this.duplicateKey = configPackage;
        }
        return this;
    }

    /** Builds the map; with failOnDuplicates, a config package declared twice throws. */
    public PackageMetadataMap build(boolean failOnDuplicates) {
        if (failOnDuplicates && this.duplicateKey != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + this.duplicateKey);
        }
        // Copying lets the builder be reused without changing maps it already built.
        return new PackageMetadataMap(new LinkedHashMap<>(this.entries));
    }
}

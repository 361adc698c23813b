/*
 * An unmodifiable lookup of declared packages by config package name, filled once through its
 * builder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** Declared Phenotype packages by config package name; fixed once built. */
public final class PackageMetadataMap {
    private final Map<String, PhenotypePackageInfo> entries;

    PackageMetadataMap(Map<String, PhenotypePackageInfo> entries) {
        // The map is wrapped unmodifiable. The builder hands in its own fresh copy, so later puts
        // on the builder cannot show through.
        this.entries = Collections.unmodifiableMap(entries);
    }

    public static PackageMetadataMapBuilder builder() {
        return new PackageMetadataMapBuilder();
    }

    public boolean containsKey(String configPackage) {
        return this.entries.containsKey(configPackage);
    }

    public PhenotypePackageInfo get(String configPackage) {
        return this.entries.get(configPackage);
    }
}

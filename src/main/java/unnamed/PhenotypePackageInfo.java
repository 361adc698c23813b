package unnamed;

import android.content.Context;

/**
 * A config package that the app declared in its phenotype assets. The declared packages are read
 * once and cached in cachedMetadata (guarded by cacheLock), keyed by config package.
 */
public final class PhenotypePackageInfo {
    public static final Object cacheLock = new Object();
    public static volatile PackageMetadataMap cachedMetadata;

    public final String configPackage;
    public final String appPackage;

    public PhenotypePackageInfo(Context context, PackageMetadata metadata) {
        this.configPackage = metadata.configPackage;
        this.appPackage = context.getPackageName();
    }
}

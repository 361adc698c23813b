package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Chooses between the local and the remote copy of a package from the versions a lookup reports.
 */
public interface PackageChecker {
    DynamiteModule.VersionPolicy.SelectionResult checkPackage(Context context, String packageName, PackageLookup lookup);
}

package unnamed;

/** Marks a package fragment whose declarations come from the built-ins metadata of the standard library. */
public interface BuiltInPackageFragment {
}

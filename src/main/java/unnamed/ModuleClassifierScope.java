package unnamed;

/** A module, as far as it is asked for the packages it sees. */
public interface ModuleClassifierScope {
    /** The package fqName as this module sees it. */
    PackageView getPackage(ClassId fqName);
}

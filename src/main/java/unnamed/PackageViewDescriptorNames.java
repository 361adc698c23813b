/*
 * Holds a singleton created at class load and a TagVariant named PackageViewDescriptorFactory with
 * code 4.
 */
package unnamed;

public final class PackageViewDescriptorNames
{
    public static final PackageViewDescriptorNames instance;
    public static final TagVariant factoryName;
    
    static {
        instance = new PackageViewDescriptorNames();
        factoryName = new TagVariant("PackageViewDescriptorFactory", 4);
    }
}

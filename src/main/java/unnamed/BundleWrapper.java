/*
 * Holds a key's proto form; the constructor rejects a null type URL or value, while material type,
 * output prefix and id requirement may be null and are stored as given. The four static factories
 * pass the same arguments to the same constructor, so they build identical objects.
 */
package unnamed;

/**
 * A key in its proto form: type URL, serialized key proto, key material type, output prefix type
 * and id requirement (null for keys without an id).
 */
public final class BundleWrapper {
    public final Object typeUrl;
    public final Object value;
    public final Object materialType;
    public final Object outputPrefix;
    public final Object idRequirement;

    public BundleWrapper(String typeUrl, Object value, Object materialType, Object outputPrefix, Integer idRequirement) {
        // One message names both fields, even when only one of them is null.
        if (typeUrl == null || value == null) {
            throw new NullPointerException("typeUrl and value are required");
        }
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public static BundleWrapper create(String typeUrl, Object value, Object materialType, Object outputPrefix,
            Integer idRequirement) {
        return new BundleWrapper(typeUrl, value, materialType, outputPrefix, idRequirement);
    }

    public static BundleWrapper createWithKey(String typeUrl, Object value, Object materialType, Object outputPrefix,
            Integer idRequirement) {
        return new BundleWrapper(typeUrl, value, materialType, outputPrefix, idRequirement);
    }

    public static BundleWrapper createWithMaterial(String typeUrl, Object value, Object materialType,
            Object outputPrefix, Integer idRequirement) {
        return new BundleWrapper(typeUrl, value, materialType, outputPrefix, idRequirement);
    }

    public static BundleWrapper createPrivate(String typeUrl, Object value, Object materialType, Object outputPrefix,
            Integer idRequirement) {
        return new BundleWrapper(typeUrl, value, materialType, outputPrefix, idRequirement);
    }
}

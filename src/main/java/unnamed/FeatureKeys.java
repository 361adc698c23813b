package unnamed;

/** Keys of the features in a feature map. */
public enum FeatureKeys {
    PRIMARY
}

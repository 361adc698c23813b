package unnamed;

/**
 * A provider that the generated factories read either through get or through getValue; both give
 * the same instance.
 */
public interface ProviderSource extends InstanceProvider, ValueProvider3 {
    @Override
    default Object getValue() {
        return get();
    }
}

package unnamed;

/** Which kind of annotation an {@link AbstractDescriptor} describes. */
public enum DescriptorKind {
    VALUE_ARGUMENTS
}

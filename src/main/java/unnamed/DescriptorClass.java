package unnamed;

/** The message type of the repeated items of a {@link SettingsMessage}, named in its schema. */
public final class DescriptorClass {
}

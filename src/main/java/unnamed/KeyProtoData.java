package unnamed;

/** The raw primitive a registered key manager builds from a legacy key's proto. */
public interface KeyProtoData {
}

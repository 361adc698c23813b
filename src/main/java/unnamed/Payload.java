package unnamed;

/** Base of the request payloads, such as FilesPayload. */
public abstract class Payload {
}

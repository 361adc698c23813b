package unnamed;

/** The gate that a capture's result slot is paired with. */
public final class CaptureController {
}

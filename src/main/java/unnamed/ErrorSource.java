package unnamed;

/** Supplies the error that describes the current failure. */
public interface ErrorSource {
    ErrorResult getError();
}

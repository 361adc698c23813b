package unnamed;

/** The use case that owns a stream binding. */
public final class CaptureUseCase {
    public final Binding binding;

    public CaptureUseCase(Binding binding) {
        this.binding = binding;
    }
}

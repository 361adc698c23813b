package unnamed;

/** Keeps what came with a render request: the service binding, the view state and the presenter; kind says which merged holder it is. */
public final class RenderRequestHolder {
    public final int kind;
    public final ServiceBinding serviceBinding;
    public final ViewState viewState;
    public final Presenter presenter;

    public RenderRequestHolder(int kind, ServiceBinding serviceBinding, ViewState viewState, Presenter presenter) {
        this.kind = kind;
        this.serviceBinding = serviceBinding;
        this.viewState = viewState;
        this.presenter = presenter;
    }
}

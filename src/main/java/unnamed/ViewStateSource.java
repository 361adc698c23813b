package unnamed;

/** Something that holds a view state and hands it out. */
public interface ViewStateSource {
    ViewState getViewState();
}

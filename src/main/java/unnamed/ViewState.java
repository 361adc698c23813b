package unnamed;

/** The state of an ad's view that a view state source hands out. */
public interface ViewState {
}

package unnamed;

/** Which items the text selection menu of a markdown segment offers. */
public interface SelectionMenuConfig {
}

package unnamed;

/** The words screen readers use for a markdown segment's parts (links, list items, images...). */
public interface AccessibilityLabels {
}

package unnamed;

/** Told when the user presses one of a markdown segment's own context menu items. */
public interface ContextMenuItemPressHandler {
}

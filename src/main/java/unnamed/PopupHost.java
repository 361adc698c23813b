package unnamed;

/** A drop-down popup; listView is its list while the popup is showing, null otherwise. */
public final class PopupHost {
    public PopupListView listView;
}

package unnamed;

/** A spinner whose drop-down reports the item the user selected. */
public interface SpinnerHost {
    /** Makes the item at position the spinner's selection. */
    void selectPosition(int position);
}

package unnamed;

/** An item handed to an {@link ItemCallback}. */
public class CallbackItem {
}

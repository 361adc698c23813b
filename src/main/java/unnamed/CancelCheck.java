package unnamed;

/** Asked before each block of a copy: true stops the copy. */
public interface CancelCheck {
    boolean invoke();
}

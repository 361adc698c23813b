package unnamed;

/** Holds the flags word of a metadata element, read through FlagsPropertyReference2. */
public class it5 {
    public int a;
}

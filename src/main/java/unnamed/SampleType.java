package unnamed;

/**
 * Values of Sample's type field (field 1). BYTE is the default when the field is absent.
 */
public enum SampleType {
    BYTE(0);

    public final int number;

    SampleType(int number) {
        this.number = number;
    }

    /**
     * The value with this wire number, or null when the number is not one of the values.
     */
    public static SampleType forNumber(int number) {
        for (SampleType value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}

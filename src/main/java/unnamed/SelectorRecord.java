/*
 * Holds six objects in final fields, each set once by the constructor and never reassigned.
 */
package unnamed;

/** Six values picked together, read back one at a time by position. */
public final class SelectorRecord {
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final Object sixthValue;

    /**
     * Arguments map to fields strictly by position, so swapping two arguments swaps what those
     * fields hold; no argument is checked for null.
     */
    public SelectorRecord(Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, Object fifthValue, Object sixthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }
}

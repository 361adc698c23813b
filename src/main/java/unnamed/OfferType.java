/*
 * Offer kinds, each carrying a lowercase label such as one-time.
 */
package unnamed;

public enum OfferType {
    Introductory("introductory"),
    Promotional("promotional"),
    OneTime("one-time");

    public final String label;

    OfferType(String label) {
        this.label = label;
    }
}

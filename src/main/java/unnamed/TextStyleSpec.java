package unnamed;

/** The text style a markdown block is drawn with: font, weight, size and color. */
public interface TextStyleSpec {
    String fontFamily();

    int color();

    String fontWeight();

    float fontSize();
}

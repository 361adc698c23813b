package unnamed;

/** One candidate of a generated response; {@code a} is its text. */
public class m41 {
    public final String a;

    public m41(String text) {
        this.a = text;
    }
}

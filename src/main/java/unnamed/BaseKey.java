package unnamed;

/** A key whose primitive or private proto form can be built directly. */
public interface BaseKey extends KeyData {
}

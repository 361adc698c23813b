package unnamed;

/** What a conversion of values needs to know; only handed on. */
public interface ConversionContext {
}

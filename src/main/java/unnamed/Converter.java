/*
 * Single-method contract that turns a Request2 into a result object of any type.
 */
package unnamed;

public interface Converter {
  Object convert(Request2 request);
}

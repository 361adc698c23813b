/*
 * Kinds of call, by whether the request side, the response side, both or neither streams, plus
 * UNKNOWN.
 */
package unnamed;

public enum MethodType {
  UNARY,
  CLIENT_STREAMING,
  SERVER_STREAMING, BIDI_STREAMING, UNKNOWN
}

/*
 * Holds a key together with two values found for it, and builds the IllegalArgumentException
 * reported for the duplicate.
 */
package unnamed;

public final class KeyValueTriple {
   public final Object key;
   public final Object firstValue;
   public final Object secondValue;

   public KeyValueTriple(Object key, Object firstValue, Object secondValue) {
      this.key = key;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   public final IllegalArgumentException duplicateKeyError() {
      String keyText = String.valueOf(this.key);
      String firstText = String.valueOf(this.firstValue);
      Object key = this.key;
      String keyTextAgain = String.valueOf(key);
      String secondText = String.valueOf(this.secondValue);
      // For key a with values 1 and 2, the message is "Multiple entries with same key: a=1 and
      // a=2". String.valueOf prints null parts as "null".
      String message = StringBuilders.appendAll(TextBuilders.builderOf("Multiple entries with same key: ", keyText, "=", firstText, " and "), keyTextAgain, "=", secondText);
      return new IllegalArgumentException(message);
   }
}

/*
 * Validates JSON pairing envelopes and decides whether one envelope may follow another.
 * parseAndValidate bounds and encodes the text, reads exactly one JSON object, then checks
 * identifiers, version, timestamps and the keys each phase allows, using toWholeNumber for every
 * numeric field and isEmptyString for pattern checks, and either returns the parsed map or throws.
 * isValidPhaseTransition parses both sides and accepts a valid first envelope or a
 * pending-to-committed step that keeps the identity fields and timestamps. The only shared state
 * is the two constant sets.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class PairingMessages {
    /**
     * Compared against a pending envelope's whole key set, so a missing or extra key fails;
     * committed envelopes need this set plus three more keys.
     */
    public static final Set requiredKeys = xt.S(new String[]{"version", "phase", "operationId", "credentialsHash", "uid",
            "processId", "createdAt", "expiresAt"});
    /**
     * A committed envelope's result must pass the check against this set.
     */
    public static final Set connectedResults = xt.S(new String[]{"connected", "connected_locked", "already_connected"});

    /**
     * Both sides are parsed even when they are identical strings, so an invalid envelope never
     * passes, even unchanged. A null next with a valid previous is accepted.
     */
    public static boolean isValidPhaseTransition(String previous, String next) {
      try {
         Map prevEnv;
         if (previous != null) {
            prevEnv = parseAndValidate(previous);
         } else {
            prevEnv = null;
         }

         Map nextEnv;
         if (next != null) {
            nextEnv = parseAndValidate(next);
         } else {
            nextEnv = null;
         }

         // Example: previous pending and next committed with result "connected", the same four
         // identity values and the same createdAt and expiresAt gives true; the same next with
         // result "already_connected" gives false.
         if (!ObjectEquality.areEqual(previous, next) && next != null) {
            if (prevEnv == null) {
               // Without a previous envelope only a pending one or an already existing connection is accepted
               if (!ObjectEquality.areEqual(nextEnv.get("phase"), "pending")
                       && (!ObjectEquality.areEqual(nextEnv.get("phase"), "committed")
                       || !ObjectEquality.areEqual(nextEnv.get("result"), "already_connected"))) {
                  return false;
               }
            } else {
               // With a previous envelope, the only allowed step is pending to committed, and
               // "already_connected" is reserved for a first envelope.
               if (!ObjectEquality.areEqual(prevEnv.get("phase"), "pending")
                       || !ObjectEquality.areEqual(nextEnv.get("phase"), "committed")
                       || ObjectEquality.areEqual(nextEnv.get("result"), "already_connected")) {
                  return false;
               }

               // These four values fix which operation and credentials the envelope belongs to, so
               // they must not change between phases.
               List identityKeys = CollectionUtils2.listOf(new String[]{"operationId", "credentialsHash", "uid", "processId"});
               Iterator iterator = identityKeys.iterator();
               while (iterator.hasNext()) {
                  String key = (String) iterator.next();
                  if (!ObjectEquality.areEqual(prevEnv.get(key), nextEnv.get(key))) {
                     return false;
                  }
               }

               // Timestamps are compared as validated whole numbers, so a non-numeric value throws
               // and ends up as false.
               if (toWholeNumber(prevEnv.get("createdAt")) != toWholeNumber(nextEnv.get("createdAt"))) {
                  return false;
               }

               if (toWholeNumber(prevEnv.get("expiresAt")) != toWholeNumber(nextEnv.get("expiresAt"))) {
                  return false;
               }
            }
         }
         return true;
      } catch (Exception e) {
         // An Exception thrown by either parse, by toWholeNumber or by a missing field therefore
         // reports false, never an exception.
         return false;
      }
   }

   /**
    * True only for a String that the compiled pattern matches in full; a null or any other type
    * gives false.
    */
   public static boolean isEmptyString(Object value) {
      if (value instanceof String) {
         CharSequence sequence = (CharSequence) value;
         Pattern pattern = Pattern.compile("");
         if (pattern.matcher(sequence).matches()) {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns the value as a double once it passes the checks; 3 returns 3.0, while 1.5, -1 or a
    * String fails.
    */
   public static double toWholeNumber(Object value) {
      Number number;
      if (value instanceof Number) {
         number = (Number) value;
      } else {
         number = null;
      }
      if (number == null) {
         IllegalStateUtils.fail();
         throw null;
      }
      // NaN fails the Math.abs test because every comparison with NaN is false, and infinities
      // exceed Double.MAX_VALUE.
      double num = number.doubleValue();
      // Only finite, non-negative integers up to 2^53 - 1 are accepted
      if (!(Math.abs(num) <= Double.MAX_VALUE) || num < 0.0 || num > 9.007199254740991E15 || num % 1.0 != 0.0) {
         IllegalStateUtils.fail();
         throw null;
      }
      return num;
   }

   /**
    * Returns the parsed map only after every check passes; otherwise the failure reaches the
    * caller unchanged through sneakyThrow.
    */
   public static Map parseAndValidate(String envelope) {
      try {
         // boundedBytes with limit 4096 runs on the raw text before any encoding or parsing.
         Base64Codec.boundedBytes(4096, envelope);
         CharsetEncoder encoder = fc1.a.newEncoder();
         CodingErrorAction action = CodingErrorAction.REPORT;
         // REPORT makes malformed or unmappable input throw CharacterCodingException instead of
         // being silently replaced.
         ByteBuffer buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                 .encode(CharBuffer.wrap(envelope));
         // Caps the encoded form at 32768 bytes, independent of the character count.
         if (buffer.remaining() > 32768) {
            IllegalStateUtils.fail();
            throw null;
         }
         buffer.get(new byte[buffer.remaining()]);

         JsonStringReader reader = new JsonStringReader(envelope, 2, (byte) 0);
         Serializable value = reader.readValue(0);
         reader.skipWhitespace();
         // The whole envelope must be a single JSON value
         if (reader.position != envelope.length()) {
            IllegalStateUtils.fail();
            throw null;
         }

         Map map;
         if (value instanceof Map) {
            map = (Map) value;
         } else {
            map = null;
         }
         if (map == null) {
            IllegalStateUtils.fail();
            throw null;
         }

         // operationId must pass requireBase64, and uid and processId must be Strings, before the
         // version check runs.
         String operationId = Base64Codec.requireBase64(map.get("operationId"));
         Object uidValue = map.get("uid");
         String uid;
         if (uidValue instanceof String) {
            uid = (String) uidValue;
         } else {
            uid = null;
         }
         if (uid == null) {
            IllegalStateUtils.fail();
            throw null;
         }
         Object processIdValue = map.get("processId");
         String processId;
         if (processIdValue instanceof String) {
            processId = (String) processIdValue;
         } else {
            processId = null;
         }
         if (processId == null) {
            IllegalStateUtils.fail();
            throw null;
         }

         // Version must be exactly 1 and uid must be non-empty both as text and after boundedBytes
         // with limit 128; any miss, like a processId that fails the pattern, falls through to the
         // failure below.
         if (toWholeNumber(map.get("version")) == 1.0 && uid.length() != 0 && Base64Codec.boundedBytes(128, uid).length != 0) {
            Pattern pattern = Pattern.compile("");
            if (pattern.matcher(processId).matches()) {
               // Example: createdAt 1000 and expiresAt 121000 pass, since the gap is exactly
               // 120000, while 121001 or 1000 fail; the cap equals 9007199254740991 - 60000.
               double createdAt = toWholeNumber(map.get("createdAt"));
               double expiresAt = toWholeNumber(map.get("expiresAt"));
               // The upper bound leaves room for the 60000 ms receipt deadline offset
               if (createdAt > 9.007199254680991E15 || expiresAt > 9.007199254680991E15 || expiresAt <= createdAt
                       || expiresAt - createdAt > 120000.0) {
                  IllegalStateUtils.fail();
                  throw null;
               }

               Object phase = map.get("phase");
               if (ObjectEquality.areEqual(phase, "pending")) {
                  // Pending envelopes must have exactly the required keys and a credentialsHash
                  // that matches the pattern.
                  if (!ObjectEquality.areEqual(map.keySet(), requiredKeys) || !isEmptyString(map.get("credentialsHash"))) {
                     IllegalStateUtils.fail();
                     throw null;
                  }
               } else {
                  if (!ObjectEquality.areEqual(phase, "committed")) {
                     IllegalStateUtils.fail();
                     throw null;
                  }

                  // Committed envelopes must have the required keys plus passwordId, result and
                  // receipt, none absent and none extra.
                  if (!ObjectEquality.areEqual(map.keySet(),
                          LogHelper.union(requiredKeys, xt.S(new String[]{"passwordId", "result", "receipt"})))
                          || !yj1.C(connectedResults, map.get("result"))) {
                     IllegalStateUtils.fail();
                     throw null;
                  }

                  // The keys must exist for already_connected, but credentialsHash and passwordId
                  // must map to null; other results need both values to match the pattern.
                  if (ObjectEquality.areEqual(map.get("result"), "already_connected")) {
                     if (map.get("credentialsHash") != null || map.get("passwordId") != null) {
                        IllegalStateUtils.fail();
                        throw null;
                     }
                  } else if (!isEmptyString(map.get("credentialsHash")) || !isEmptyString(map.get("passwordId"))) {
                     IllegalStateUtils.fail();
                     throw null;
                  }

                  // Receipt is optional; a null value returns the map without further checks.
                  if (map.get("receipt") != null) {
                     Object receiptValue = map.get("receipt");
                     Map receipt;
                     if (receiptValue instanceof Map) {
                        receipt = (Map) receiptValue;
                     } else {
                        receipt = null;
                     }
                     if (receipt == null) {
                        IllegalStateUtils.fail();
                        throw null;
                     }

                     // The receipt must carry exactly the listed keys and agree with the envelope
                     // on operationId, uid and result, its env must pass the check against the set
                     // of "prod" and "dev", and receiptDeadline must equal expiresAt + 60000, so
                     // expiresAt 121000 needs a deadline of 181000.
                     if (!ObjectEquality.areEqual(receipt.keySet(),
                             xt.S(new String[]{"", "env", "uid", "transcriptHash", "result", "mac",
                             "recipientProof", "receiptDeadline"})) || !ObjectEquality.areEqual(receipt.get(""), operationId)
                             || !ObjectEquality.areEqual(receipt.get("uid"), uid)
                             || !ObjectEquality.areEqual(receipt.get("result"), map.get("result"))
                             || !yj1.C(xt.S(new String[]{"prod", "dev"}), receipt.get("env"))
                             || toWholeNumber(receipt.get("receiptDeadline")) != expiresAt + 60000.0) {
                        IllegalStateUtils.fail();
                        throw null;
                     }
                     // The three proof fields only need to pass requireBase64; their contents are
                     // not compared with anything.
                     Base64Codec.requireBase64(receipt.get("transcriptHash"));
                     Base64Codec.requireBase64(receipt.get("mac"));
                     Base64Codec.requireBase64(receipt.get("recipientProof"));
                     return map;
                  }
               }
               return map;
            }
         }
         // Reached when the version, uid or processId check above does not hold.
         IllegalStateUtils.fail();
         throw null;
      } catch (Throwable thrown) {
         // Rethrows with the original type, so a caller catching Exception sees the same failure
         // that parsing raised.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

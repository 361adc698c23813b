/*
 * Sets up a handoff session from a config map and an RSA-3072 private key, derives the public
 * key's Base64 form and digest fingerprint, and decrypts nested tokens. parseSignedToken unwraps a
 * five-part envelope (an RSA-OAEP-wrapped AES-GCM key) into a three-part signed token, verified
 * against a signer key that parsePublicKey pins to the config's sourceHash. invalidateIfExpired
 * and remainingMillis limit the session to 120 seconds or the challenge expiry, whichever is
 * earlier, and toParams flattens a challenge into request fields. Every rejection calls
 * Failures.fail and then throws, and checked exceptions leave unchecked through sneakyThrow.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CodingErrorAction;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;

public final class HandoffSession {

    /**
     * Copy of the constructor's map; its keys must equal the expected set exactly, and env must be
     * prod or dev.
     */
    public final Map config;
    /**
     * Not final because invalidateIfExpired sets it to null, after which every later
     * invalidateIfExpired call fails.
     */
    public PrivateKey privateKey;
    public final SessionClock clock;
    /**
     * startTime is in the units of clock.wallSeconds, while startClockValue is subtracted from
     * clock.elapsedMillis to get milliseconds elapsed.
     */
    public final long startTime;
    public final long startClockValue;
    public final String sessionId;
    public final String publicKeyBase64;
    public final String publicKeyFingerprint;
    /**
     * When set, its expiry in wall seconds replaces startTime + 120 as the deadline.
     */
    public HandoffChallenge challenge;
    public boolean ready;
    public boolean finished;

    public HandoffSession(Map config, PrivateKey privateKey, String sessionId, SessionClock clock, long startTime, long startClockValue) {
        try {
            this.privateKey = privateKey;
            this.sessionId = sessionId;
            this.clock = clock;
            this.startTime = startTime;
            this.startClockValue = startClockValue;
            this.config = MapUtils.copyOf(config);
            // Set equality, so a missing or extra config key fails, just as an env value other
            // than prod or dev does.
            if (!Equality.areEqual(((Object) this.config.keySet()), ArrayUtils.toSet(new String[]{"env", "", "sourceHash", "sourceNonce"})) || !CollectionLookup.contains(CollectionUtils.asList(new String[]{"prod", "dev"}), this.config.get("env"))) {
                Failures.fail();
                throw null;
            }
            for (String key : (List<String>) CollectionUtils.asList(new String[]{"", "sourceHash", "sourceNonce"})) {
                Base64Codec.requireNonEmpty(this.config.get(key));
            }
            Base64Codec.requireNonEmpty(this.sessionId);
            PrivateKey currentKey = this.privateKey;
            // Only CRT-form RSA private keys pass; any other key type, or null, fails.
            if ((currentKey instanceof RSAPrivateCrtKey ? (RSAPrivateCrtKey) currentKey : null) == null) {
                Failures.fail();
                throw null;
            }
            if (((RSAPrivateCrtKey) currentKey).getModulus().bitLength() != 3072 || !Equality.areEqual(((RSAPrivateCrtKey) currentKey).getPublicExponent(), BigInteger.valueOf(65537L))) {
                Failures.fail();
                throw null;
            }
            RSAPrivateCrtKey rsaPrivateCrtKey = (RSAPrivateCrtKey) currentKey;
            // Rebuilds the public key from the modulus and exponent carried by the CRT key, so no
            // separate public key is needed.
            Object generatedKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(rsaPrivateCrtKey.getModulus(), rsaPrivateCrtKey.getPublicExponent()));
            PublicKey publicKey = (PublicKey) generatedKey;
            byte[] encoded = ((PublicKey) generatedKey).getEncoded();
            // getClass throws on null, which makes this a null check.
            encoded.getClass();
            this.publicKeyBase64 = Base64Codec.encode(encoded);
            byte[] encodedAgain = publicKey.getEncoded();
            encodedAgain.getClass();
            // The fingerprint digests the same X.509 encoding that publicKeyBase64 holds.
            this.publicKeyFingerprint = Base64Codec.encode(CryptoUtils.digest(encodedAgain));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes only while the session is not finished, still has its key, the elapsed clock has not
     * gone backwards, time remains, and wall time is before both startTime + 120 and any challenge
     * expiry. For example, with startTime 1000, a wall time of 1119 passes and 1120 fails.
     */
    public final void invalidateIfExpired() {
        long elapsed = ((Number) ((ClockFunction) this.clock.elapsedMillis).invoke()).longValue() - this.startClockValue;
        if (!this.finished && this.privateKey != null && elapsed >= 0 && remainingMillis() > 0 && ((Number) ((ClockFunction) this.clock.wallSeconds).invoke()).longValue() < this.startTime + 120) {
            HandoffChallenge challenge = this.challenge;
            if (challenge == null) {
                return;
            }
            long expiry = challenge.expiry;
            if (((Number) ((ClockFunction) this.clock.wallSeconds).invoke()).longValue() < expiry) {
                return;
            }
        }
        // The key is dropped before failing, so the session cannot be used again.
        this.privateKey = null;
        Failures.fail();
        throw null;
    }

    public final long remainingMillis() {
        long elapsed = ((Number) ((ClockFunction) this.clock.elapsedMillis).invoke()).longValue() - this.startClockValue;
        if (elapsed >= 0) {
            HandoffChallenge challenge = this.challenge;
            // With no challenge, the budget is 120000 ms, and 30000 ms elapsed leaves 90000. With
            // a challenge expiring at startTime + 60, the budget is 60000, leaving 30000. An
            // expiry before startTime gives a negative result, which returns 0.
            long remaining = Math.min(120000L, 1000 * ((challenge != null ? challenge.expiry : this.startTime + 120) - this.startTime)) - elapsed;
            if (remaining >= 0) {
                return remaining;
            }
        }
        return 0L;
    }

    public final RSAPublicKey parsePublicKey(String encoded) {
        try {
            byte[] keyBytes = Base64Codec.decode(1024, encoded);
            // Pins the signer key: the digest of its bytes must match the config's sourceHash.
            if (!Equality.areEqual(Base64Codec.encode(CryptoUtils.digest(keyBytes)), this.config.get("sourceHash"))) {
                Failures.fail();
                throw null;
            }
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey generatedKey = keyFactory.generatePublic(x509EncodedKeySpec);
            RSAPublicKey rsaPublicKey = generatedKey instanceof RSAPublicKey ? (RSAPublicKey) generatedKey : null;
            if (rsaPublicKey == null) {
                Failures.fail();
                throw null;
            }
            // Beyond the size and exponent checks, the key's own encoding must be byte-identical
            // to the input, so any other byte form that happens to parse is rejected.
            if (rsaPublicKey.getModulus().bitLength() == 3072 && Equality.areEqual(rsaPublicKey.getPublicExponent(), BigInteger.valueOf(65537L)) && MessageDigest.isEqual(rsaPublicKey.getEncoded(), keyBytes)) {
                return rsaPublicKey;
            }
            Failures.fail();
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Pair parseSignedToken(String token, String kind, RSAPublicKey signerKey) {
        try {
            // Strict UTF-8 encoding; the bytes are then counted and consumed.
            ByteBuffer encodedToken = TextCharsets.utf8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).encode(CharBuffer.wrap(token));
            if (encodedToken.remaining() > 16384) {
                Failures.fail();
                throw null;
            }
            int remaining = encodedToken.remaining();
            encodedToken.get(new byte[remaining]);
            // A byte count equal to the char count means every char is one byte. For example, "é"
            // encodes to 2 bytes against a length of 1, so it fails.
            if (remaining != token.length()) {
                Failures.fail();
                throw null;
            }
            List parts = StringUtils.splitBy(token, new char[]{});
            if (parts.size() != 5) {
                Failures.fail();
                throw null;
            }
            ArrayList decodedParts = new ArrayList(CollectionUtils.defaultCapacity(parts, 10));
            int i = 0;
            for (Object part : parts) {
                // Index counter for the loop; a negative value would mean int overflow.
                int i2 = i + 1;
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                decodedParts.add(Base64Codec.decode(i == 0 ? 256 : 16384, (String) part));
                i = i2;
            }
            byte[] headerBytes = (byte[]) decodedParts.get(0);
            headerBytes.getClass();
            // The header is decoded strictly, then re-encoded and held to 32768 bytes.
            String headerJson = TextCharsets.utf8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(headerBytes)).toString();
            headerJson.getClass();
            ByteBuffer encodedHeader = TextCharsets.utf8.newEncoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).encode(CharBuffer.wrap(headerJson));
            if (encodedHeader.remaining() > 32768) {
                Failures.fail();
                throw null;
            }
            encodedHeader.get(new byte[encodedHeader.remaining()]);
            JsonStringReader jsonStringReader = new JsonStringReader(headerJson, 2, (byte) 0);
            Serializable headerValue = jsonStringReader.readValue(0);
            jsonStringReader.skipWhitespace();
            // After the value and any trailing whitespace, the reader must stand at the end, so
            // trailing data fails.
            if (jsonStringReader.position != headerJson.length()) {
                Failures.fail();
                throw null;
            }
            Map envelopeHeader = requireMapWithKeys(headerValue, ArrayUtils.toSet(new String[]{"", ""}));
            // Part 1 must be 384 bytes (one RSA-3072 block, 3072/8), part 2 a 12-byte GCM IV, part
            // 3 non-empty ciphertext, and part 4 a 16-byte tag.
            if (!Equality.areEqual(envelopeHeader.get(""), "") || !Equality.areEqual(envelopeHeader.get(""), "") || ((byte[]) decodedParts.get(1)).length != 384 || ((byte[]) decodedParts.get(2)).length != 12 || ((byte[]) decodedParts.get(3)).length == 0 || ((byte[]) decodedParts.get(4)).length != 16) {
                Failures.fail();
                throw null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            // Mode 2 is Cipher.DECRYPT_MODE, and OAEP uses SHA-256 with MGF1-SHA-256 to unwrap the
            // content key.
            cipher.init(2, this.privateKey, new OAEPParameterSpec("SHA-256", "", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
            byte[] contentKey = cipher.doFinal((byte[]) decodedParts.get(1));
            // Exactly 32 bytes, an AES-256 key.
            if (contentKey.length != 32) {
                Failures.fail();
                throw null;
            }
            // Both exits zero contentKey, whether parsing succeeds or throws.
            try {
                Cipher cipher2 = Cipher.getInstance("AES/GCM/NoPadding");
                cipher2.init(2, new SecretKeySpec(contentKey, "AES"), new GCMParameterSpec(128, (byte[]) decodedParts.get(2)));
                // The raw text of the first part is the AAD, so any change to the envelope header
                // breaks the tag check.
                byte[] bytes = ((String) parts.get(0)).getBytes(TextCharsets.textCharset);
                bytes.getClass();
                cipher2.updateAAD(bytes);
                // Java's GCM decryption expects the ciphertext followed by the tag, hence the
                // concatenation.
                byte[] plaintext = cipher2.doFinal(ArrayUtils.concat((byte[]) decodedParts.get(3), (byte[]) decodedParts.get(4)));
                plaintext.getClass();
                String payload = TextCharsets.utf8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(plaintext)).toString();
                payload.getClass();
                // the decrypted token must be plain ASCII
                for (int index = 0; index < payload.length(); index++) {
                    if (payload.charAt(index) > '\u007f') {
                        Failures.fail();
                        throw null;
                    }
                }
                if (payload.length() > 16384) {
                    Failures.fail();
                    throw null;
                }
                // The inner token must have three parts: header, claims and signature.
                List jwtParts = StringUtils.splitBy(payload, new char[]{});
                if (jwtParts.size() != 3) {
                    Failures.fail();
                    throw null;
                }
                Set headerKeys = ArrayUtils.toSet(new String[]{"", ""});
                byte[] jwtHeaderBytes = Base64Codec.decode(256, (String) jwtParts.get(0));
                jwtHeaderBytes.getClass();
                Map jwtHeader = requireMapWithKeys(JsonCodec.parse(Base64Codec.toUtf8String(jwtHeaderBytes)), headerKeys);
                // The header's type value must embed the requested kind, so a token of one kind
                // cannot pass as another.
                if (!Equality.areEqual(jwtHeader.get(""), "") || !Equality.areEqual(jwtHeader.get(""), "sampleapp-handoff-" + kind + "")) {
                    Failures.fail();
                    throw null;
                }
                byte[] signatureBytes = Base64Codec.decode(384, (String) jwtParts.get(2));
                // 384 bytes matches an RSA-3072 signature.
                if (signatureBytes.length != 384) {
                    Failures.fail();
                    throw null;
                }
                Signature signature = Signature.getInstance("");
                signature.initVerify(signerKey);
                Object signedHeader = jwtParts.get(0);
                Object signedBody = jwtParts.get(1);
                StringBuilder sb = new StringBuilder();
                sb.append(signedHeader);
                sb.append(".");
                sb.append(signedBody);
                // The signed input is header text, a dot, then body text, as in JWS.
                byte[] signedBytes = sb.toString().getBytes(TextCharsets.textCharset);
                signedBytes.getClass();
                signature.update(signedBytes);
                if (!signature.verify(signatureBytes)) {
                    Failures.fail();
                    throw null;
                }
                // The required claim keys depend on kind: a challenge has its own three-key set,
                // and any other kind needs kind, challengeHash, email and password among five
                // keys.
                Set claimKeys = kind.equals("challenge") ? ArrayUtils.toSet(new String[]{"", "", ""}) : ArrayUtils.toSet(new String[]{"kind", "", "challengeHash", "email", "password"});
                byte[] claimBytes = Base64Codec.decode(12000, (String) jwtParts.get(1));
                claimBytes.getClass();
                Map claims = requireMapWithKeys(JsonCodec.parse(Base64Codec.toUtf8String(claimBytes)), claimKeys);
                // The decoded claims must name the same kind as requested.
                if (!Equality.areEqual(claims.get("kind"), kind)) {
                    Failures.fail();
                    throw null;
                }
                // Returns the claims together with the raw inner token text.
                Pair pair = new Pair(claims, payload);
                Arrays.fill(contentKey, 0, contentKey.length, (byte) 0);
                return pair;
            } catch (Throwable error) {
                Arrays.fill(contentKey, 0, contentKey.length, (byte) 0);
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Accepts only a Map whose key set equals the given set exactly. A non-map, null, missing key
     * or extra key all fail.
     */
    public static Map requireMapWithKeys(Serializable serializable, Set set) {
        Map map = serializable instanceof Map ? (Map) serializable : null;
        if (map == null) {
            Failures.fail();
            throw null;
        }
        if (!Equality.areEqual(((Object) map.keySet()), set)) {
            Failures.fail();
            throw null;
        }
        return map;
    }

    /**
     * Builds five request fields from a challenge. The field uid goes out as expectedUid, and the
     * two byte arrays are sent as Base64.
     */
    public static Map toParams(HandoffChallenge challenge) {
        String code = (String) challenge.code;
        Map fields = (Map) challenge.fields;
        Object email = fields.get("email");
        // Fails with a NullPointerException if the challenge has no email; the same check follows
        // for uid.
        email.getClass();
        Object uid = fields.get("uid");
        uid.getClass();
        return MapUtils.mapOf(new Pair[]{new Pair("code", code), new Pair("email", (String) email), new Pair("expectedUid", (String) uid), new Pair("readyMac", Base64Codec.encode((byte[]) challenge.readyMac)), new Pair("transcriptHash", Base64Codec.encode((byte[]) challenge.transcriptHash))});
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is rethrown undeclared. The
     * return type lets callers write throw sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

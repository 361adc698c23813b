/*
 * Adapts one class to many single-method interfaces: it converts Tink keys and parameters to and
 * from protos keyed by type URL, builds RSA-SSA-PSS verifiers, reads microsecond clocks, opens
 * endpoint pairs on adjacent ports, disposes values, reads measurement config flags and looks up
 * ciphers. The only state is the final int type, which picks the branch inside each method that
 * switches on it. Methods without a switch act the same for every instance.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Enumeration;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import com.google.protobuf.ByteString;

import org.json.JSONObject;

public final class KeyAdapter implements
        KeyParsingFunction, KeySerializationFunction, PrimitiveConstructionFunction,
        MicrosClock, EndpointPairFactory, JsonValueParser, ValueDisposer, TimeConverter,
        Versioned, SignalCallback, KeyTemplateSerializer, DelegateSource, KeyReaderFactory,
        ConfigValueSource, ParametersParsingFunction, ParametersSerializationFunction {
  /**
   * Shared instances, one per type code; a code no switch here lists, such as 14 or 24, takes the
   * default branch of every method.
   */
  public static final KeyAdapter ADAPTER_6 = new KeyAdapter(6);
  public static final KeyAdapter ADAPTER_7 = new KeyAdapter(7);
  public static final KeyAdapter ADAPTER_9 = new KeyAdapter(9);
  public static final KeyAdapter ADAPTER_10 = new KeyAdapter(10);
  public static final KeyAdapter ADAPTER_11 = new KeyAdapter(11);
  public static final KeyAdapter ADAPTER_12 = new KeyAdapter(12);
  public static final KeyAdapter ADAPTER_13 = new KeyAdapter(13);
  public static final KeyAdapter ADAPTER_14 = new KeyAdapter(14);
  public static final KeyAdapter ADAPTER_15 = new KeyAdapter(15);
  public static final KeyAdapter ADAPTER_16 = new KeyAdapter(16);
  public static final KeyAdapter ADAPTER_17 = new KeyAdapter(17);
  public static final KeyAdapter ADAPTER_20 = new KeyAdapter(20);
  public static final KeyAdapter ADAPTER_21 = new KeyAdapter(21);
  public static final KeyAdapter ADAPTER_22 = new KeyAdapter(22);
  public static final KeyAdapter ADAPTER_23 = new KeyAdapter(23);
  public static final KeyAdapter ADAPTER_24 = new KeyAdapter(24);

  /**
   * Branch selector for toKeyData, toPrimitive, disposeValue, getConfig and parseParameters; for
   * example 21 picks ChaCha20-Poly1305 in toKeyData and any other value picks RSA-SSA-PSS.
   */
  public final int type;

  public KeyAdapter(int type) {
    this.type = type;
  }

  // Walks the encoded structure, parsing each element without keeping it.
  public KeyAdapter(byte[] encodingBytes) {
    // Code 2 is listed in no switch here, so this instance always takes default branches.
    this.type = 2;
    Asn1Encodable asn1Primitive;
    Enumeration<?> e;

    Asn1InputStream asn1Parser = new Asn1InputStream(encodingBytes);
    // The encoding must start with an object identifier followed by a sequence; each element of
    // that sequence is then visited in order.
    ObjectIdentifier.fromPrimitive(asn1Parser.readObject());
    e = Asn1Sequence.fromObject(asn1Parser.readObject()).getObjects();

    while (e.hasMoreElements()) {
      asn1Primitive = (Asn1Encodable) e.nextElement();
      if (asn1Primitive instanceof Asn1Sequence) {
        Asn1Sequence.fromObject(asn1Primitive);
        continue;
      }
      if (asn1Primitive instanceof TaggedAsn1Object) {
        Asn1Sequence.fromTagged((TaggedAsn1Object) asn1Primitive, false);
        continue;
      }
      // Elements that are not sequences, tagged objects or Releasable are passed over with no
      // action.
      if (asn1Primitive instanceof Releasable) {
        ((Releasable) asn1Primitive).release();
      }
    }
  }

  /**
   * Accepts only the KMS-envelope AEAD type URL: parses the proto, requires version 0 and a TINK
   * or RAW prefix, then builds the key with the serialization's id requirement. Proto parse errors
   * become GeneralSecurityException; any other type URL is logged and yields null.
   */
  @Override
  public CryptoKey parseKey(BundleWrapper serialization) throws GeneralSecurityException {
    ParserRegistration registration = KmsEnvelopeSerialization.REGISTRATION;
    if (((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
      try {
        ByteString value = (ByteString) serialization.value;
        ProtoRegistry sharedRegistry = ProtoRegistry.SHARED;
        int runtimeMode = ProtoRuntime.flag;
        KmsEnvelopeAeadKeyProto keyProto = KmsEnvelopeAeadKeyProto.parseFrom(value, ProtoRegistry.GENERATED);
        if (keyProto.getVersion() != 0) {
          throw new GeneralSecurityException(
              "KmsEnvelopeAeadKeys are only accepted with version 0, got " + keyProto);
        }
        KmsEnvelopeAeadKeyFormatProto params = keyProto.getParams();
        OutputPrefixType prefix = (OutputPrefixType) serialization.outputPrefix;
        OutputPrefixType accepted = OutputPrefixType.TINK;
        // Trace: TINK passes the first test and RAW the second, so accepted ends equal to prefix;
        // any other prefix, such as LEGACY, throws with its name.
        if (prefix != accepted) {
          accepted = OutputPrefixType.RAW;
          if (prefix != accepted) {
            throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefix.name()));
          }
        }
        return KmsEnvelopeKeys.create(KmsEnvelopeSerialization.toParameters(params, accepted),
            (Integer) serialization.idRequirement);
      } catch (ProtoParseException ex) {
        throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", ex);
      }
    }
    ErrorLog.error("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
    return null;
  }

  /**
   * Type 21 emits a ChaCha20-Poly1305 key as symmetric material; every other type casts to an
   * RSA-SSA-PSS public key and emits asymmetric public material. Both carry the variant's output
   * prefix and the key's id requirement.
   */
  @Override
  public BundleWrapper toKeyData(CryptoKey key) throws GeneralSecurityException {
    switch (this.type) {
      case 21:
        KeyInput2 input21 = (KeyInput2) key;
        ParserRegistration registration = ChaChaSerialization.REGISTRATION;
        KeyProtoBuilder keyBuilder = ChaChaKeyProto.newBuilder();
        // ByteString.copyFrom copies the bytes, so later changes to keyBytes do not reach the
        // proto.
        byte[] keyBytes = ((KeyMaterialBytes) input21.secret.data).toByteArray();
        ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
        keyBuilder.copyOnWrite();
        ((ChaChaKeyProto) keyBuilder.instance).setKeyValue(keyValue);
        return BundleWrapper.createWithMaterial(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
            ((ChaChaKeyProto) keyBuilder.build()).toByteArray(),
            MaterialKind.SYMMETRIC,
            ChaChaSerialization.toOutputPrefix(input21.parameters.variant),
            input21.idRequirement);
      default:
        RsaPublicKeyWrapper rsaKey = (RsaPublicKeyWrapper) key;
        return BundleWrapper.createWithMaterial(
            "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
            RsaPssSerialization.toPublicKeyProto(rsaKey).toByteArray(),
            MaterialKind.ASYMMETRIC_PUBLIC,
            RsaPssSerialization.toOutputPrefix(rsaKey.parameters.variant),
            rsaKey.idRequirement);
    }
  }

  /**
   * Type 22 looks up the key manager for the stored type URL, parses the key proto and checks its
   * output prefix before returning a LegacyPrimitive; every other type builds an RSA-SSA-PSS
   * verifier.
   */
  @Override
  public Object toPrimitive(CryptoKey key) throws GeneralSecurityException {
    switch (this.type) {
      case 22:
        {
          LegacyProtoKey legacyKey = (LegacyProtoKey) key;
          BundleWrapper serialization = legacyKey.serialization;
          Object materialType = serialization.materialType;
          KeyProtoData keyProto = (KeyProtoData) KeyManagerRegistry.GLOBAL
              .getKeyManager(KeyProtoData.class, (String) serialization.typeUrl)
              .parseKey((ByteString) serialization.value);
          OutputPrefixType prefix = (OutputPrefixType) serialization.outputPrefix;
          LegacyOutputPrefixes.checkSupported(prefix);
          LegacyOutputPrefixes.forIdRequirement(prefix, (Integer) legacyKey.serialization.idRequirement).toByteArray();
          return new LegacyPrimitive();
        }
      default:
        {
          RsaPublicKeyWrapper rsaKey = (RsaPublicKeyWrapper) key;
          HashTypeConverter converter = RsaPssVerifierSupport.HASH_TYPES;
          Object primitive;
          try {
            // Only NoSuchProviderException leads to the fallback below; other exceptions
            // propagate.
            primitive = RsaPssNativeVerifiers.create(rsaKey);
          } catch (NoSuchProviderException ex) {
            // Fall back to a verifier built on the platform key factory.
            RsaPssParameters parameters = rsaKey.parameters;
            // The fallback rebuilds the public key from modulus and exponent with the RSA
            // KeyFactory, then gives the verifier both converted hashes, the salt length and the
            // prefix bytes; only the LEGACY variant gets the legacy suffix.
            RSAPublicKey publicKey = (RSAPublicKey) ((KeyFactory) PlatformCompat.uniqueProvider.delegate.getInstance("RSA"))
                .generatePublic(new RSAPublicKeySpec(rsaKey.modulus, rsaKey.publicExponent));
            HashTypeConverter hashTypes = RsaPssVerifierSupport.HASH_TYPES;
            primitive = new RsaPssVerifier(publicKey,
                (HashAlgorithm) hashTypes.convert(parameters.signatureHash),
                (HashAlgorithm) hashTypes.convert(parameters.mgf1Hash),
                parameters.saltLength,
                rsaKey.outputPrefix.toByteArray(),
                parameters.variant.equals(RsaPssVariant.LEGACY)
                    ? RsaPssVerifierSupport.LEGACY_SUFFIX
                    : RsaPssVerifierSupport.EMPTY_SUFFIX);
          }
          return primitive;
        }
    }
  }

  /**
   * Boot-relative time, which keeps counting in deep sleep, truncated to microseconds: 1,999 ns
   * gives 1.
   */
  @Override
  public long elapsedRealtimeMicros() {
    return SystemClock.elapsedRealtimeNanos() / 1000L;
  }

  /**
   * nanoTime has an arbitrary origin, so only differences between two readings mean anything.
   */
  @Override
  public long nanoTimeMicros() {
    return System.nanoTime() / 1000L;
  }

  // Binds two endpoints on adjacent ports and returns the even-numbered one, linked to its partner.
  @Override
  public EndpointPair createPair(int id) throws IOException {
    Endpoint aEnd = new Endpoint();
    Endpoint bEnd = new Endpoint();
    boolean firstEven = false;

    try {
      // The first endpoint opens with port 0; the port it ends up on fixes the partner's port.
      EndpointSpec firstSpec = Endpoints.create(0);
      aEnd.channel.open(firstSpec);
      int port = aEnd.getLocalPort();
      if (port % 2 == 0) {
        firstEven = true;
      }
      // Trace: first port 40000 makes the second open 40001 and aEnd is returned; first port 40001
      // makes it open 40000 and bEnd is returned. An even port is at most 65534, so its partner
      // stays within 65535.
      EndpointSpec secondSpec = Endpoints.create(firstEven ? port + 1 : port - 1);
      bEnd.channel.open(secondSpec);

      if (firstEven) {
        aEnd.party = bEnd;
        return aEnd;
      }

      bEnd.party = aEnd;
      return bEnd;
    } catch (IOException e) {
      // On any IOException both endpoints are closed quietly and the same exception is rethrown,
      // with no retry on other ports.
      Closer.closeQuietly(aEnd);
      Closer.closeQuietly(bEnd);
      throw e;
    }
  }

  @Override
  public Object parseValue(JSONObject object) {
    return new JsonKey(object);
  }

  /**
   * Types 10 and 15 close the value as their own closeable type; type 12 runs a task's callback
   * with its key and value at most once.
   */
  @Override
  public void disposeValue(Object value) {
    switch (this.type) {
      case 10:
        ((Closeable1) value).close();
        return;
      case 12:
        {
          ReleasableTask task = (ReleasableTask) value;
          if (!task.done) {
            task.callback.run(task.key, task.value);
            // done is set only after the callback returns, so if the callback throws, the task
            // stays pending and a later call runs it again.
            task.done = true;
          }
          return;
        }
      case 15:
        ((Closeable2) value).close();
        return;
      case 28:
        Message2 msg = (Message2) value;
        return;
      default:
        Message2 msg2 = (Message2) value;
        return;
    }
  }

  /**
   * For every type code: copies the secret into an XChaCha20-Poly1305 key proto and returns it as
   * symmetric material with the variant's prefix and the key's id requirement.
   */
  @Override
  public BundleWrapper serializeKey(SerializableKey keyTemplate) throws GeneralSecurityException {
    ChaCha8Template t = (ChaCha8Template) keyTemplate;
    KeyProtoBuilder kf = XChaCha20KeyProto.newBuilder();
    byte[] kbytes = ((ImmutableBytes) t.secret.data).toByteArray();
    ByteString dataBytes = ByteString.copyFrom(kbytes, 0, kbytes.length);

    kf.copyOnWrite();
    XChaCha20KeyProto.setKey((XChaCha20KeyProto) kf.instance, dataBytes);

    return BundleWrapper.create(
        "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
        ((XChaCha20KeyProto) kf.build()).serialize(),
        KeyMaterialKind.SYMMETRIC,
        OutputPrefixes.toOutputPrefix(t.parameters.variant),
        t.idRequirement);
  }

  @Override
  public long convertTime(long value) {
    return value;
  }

  @Override
  public void onSignalReady() {
  }

  /**
   * With a null provider, the JCA picks the first installed provider that supports the
   * transformation.
   */
  @Override
  public Object createFactory(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
    if (provider == null) return Cipher.getInstance(name);
    return Cipher.getInstance(name, provider);
  }

  @Override
  public KeyReader newReader() {
    return new FallbackKeyReader();
  }

  /**
   * The runtime type of the result depends on the code: Long for 6, 9 and 11, Integer for 7, 13
   * and 16, Boolean for any other, so callers must cast to match.
   */
  @Override
  public Object getConfig() {
    switch (this.type) {
      case 6:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          return (Long) TypeHelpers.INSTANCE
              .longConfig(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get();
        }
      case 7:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          // The Long is narrowed by an int cast, here and for 13 and 16, so 2,147,483,648 would
          // come back as -2,147,483,648.
          return (int) ((Long) TypeHelpers.INSTANCE
              .longConfig(20, 100000L, "measurement.store.max_stored_events_per_app").get()).longValue();
        }
      case 9:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          return (Long) TypeHelpers.INSTANCE
              .longConfig(9, 1000L, "measurement.upload.debug_upload_interval").get();
        }
      case 11:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          return (Long) TypeHelpers.INSTANCE
              .longConfig(36, 5000L, "measurement.service_client.idle_disconnect_millis").get();
        }
      case 13:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          return (int) ((Long) TypeHelpers.INSTANCE
              .longConfig(67, 100L, "measurement.upload.max_bundles").get()).longValue();
        }
      case 16:
        {
          List defaults = FlagDefaults.ALL;
          PhenotypeSupplier.INSTANCE.get();
          return (int) ((Long) TypeHelpers.INSTANCE
              .longConfig(70, 1000L, "measurement.upload.max_events_per_bundle").get()).longValue();
        }
      default:
        {
          List defaults = FlagDefaults.ALL;
          BooleanFlag flag = (BooleanFlag) FlagSuppliers.INSTANCE.holder.value;
          return (Boolean) BooleanFlag.FLAG.get();
        }
    }
  }

  /**
   * Type 19 reads AES-GCM parameters and every other type reads ECIES parameters. Each branch
   * checks the type URL first: a mismatch is logged and gives null, and a proto parse failure
   * becomes GeneralSecurityException.
   */
  @Override
  public KeyParameters parseParameters(SerializedKey keyFormat) throws GeneralSecurityException {
    KeyParameters result = null;
    switch (this.type) {
      case 19:
        {
          String typeUrl19 = (String) keyFormat.typeUrl;
          if (typeUrl19.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            AesGcmParams format;
            try {
              format = AesGcmParams.parseFrom((ByteString) keyFormat.value, ProtoExtensions.EMPTY);
            } catch (ParseError e) {
              throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
            }
            // Key size comes from the proto, while IV and tag sizes take builder defaults and the
            // variant follows the output prefix.
            if (format.getVersion() == 0) {
              GcmKeyBuilder builder = GcmParametersFactory.newBuilder();
              builder.setKeySize(format.getKeySize());
              builder.useDefaultIvSize();
              builder.useDefaultTagSize();
              builder.variant = CryptoKey.toVariant((OutputPrefixType) keyFormat.outputPrefix);
              result = builder.build();
            } else {
              throw new GeneralSecurityException("Only version 0 parameters are accepted");
            }
          } else {
            ErrorLog.error(IntFormatter.format("Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ", typeUrl19));
          }
          return result;
        }
      default:
        {
          String typeUrl = (String) keyFormat.typeUrl;
          if (typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
            EciesKeyFormat format;
            try {
              format = EciesKeyFormat.parseFrom((ByteString) keyFormat.value, ProtoExtensions.EMPTY);
            } catch (ParseError e) {
              throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
            }
            // No version is checked on this path; parameters come straight from the output prefix
            // and the nested params.
            result = EciesParametersFactory.create((OutputPrefixType) keyFormat.outputPrefix, format.getParams());
          } else {
            ErrorLog.error(IntFormatter.format("Wrong type URL in call to EciesProtoSerialization.parseParameters: ", typeUrl));
          }
          return result;
        }
    }
  }

  /**
   * For every type code: maps the variant to an output prefix, sets the public key from
   * HpkeProtos.toPublicKey on an HPKE private-key proto, and returns its bytes under that type
   * URL.
   */
  @Override
  public SerializedKey serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
    EciesPrivateKey key = (EciesPrivateKey) parameters;
    OutputPrefixType outputPrefix = HpkeProtos.toOutputPrefix(key.variant);

    KeyProtoBuilder hpkePrivateKeyBuilder = HpkePrivateKeyProto.newBuilder();

    HpkePublicKeyProto hpkePublicKey = HpkeProtos.toPublicKey(key);
    hpkePrivateKeyBuilder.copyOnWrite();
    HpkePrivateKeyProto.setPublicKey((HpkePrivateKeyProto) hpkePrivateKeyBuilder.instance, hpkePublicKey);

    return SerializedKey.create(
        "type.googleapis.com/google.crypto.tink.HpkePrivateKey", outputPrefix,
        ((HpkePrivateKeyProto) hpkePrivateKeyBuilder.build()).serialize());
  }
}

/*
 * Reads a package's metadata from protobuf bytes, keeping only the field 1 string. A stream that
 * lacks that field, or has it empty, is rejected.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;

/**
 * A Phenotype package's declared metadata, read from its binary proto: field 1 is the config
 * package name; other fields are skipped.
 */
public final class PackageMetadata {
    public final String configPackage;

    private PackageMetadata(String configPackage) {
        this.configPackage = configPackage;
    }

    public static PackageMetadata parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        // The registry must be non-null, though no extension is read through it.
        if (registry == null) {
            throw new NullPointerException("registry");
        }
        CodedInputStream in = CodedInputStream.newInstance(input);
        String configPackage = "";
        while (true) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = in.readTag();
            if (tag == 0) {
                break;
            }
            // Only a length-delimited field 1 is taken. If it appears more than once, the last
            // value wins.
            if (WireFormat.getTagFieldNumber(tag) == 1
                    && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                configPackage = in.readStringRequireUtf8();
            } else if (!in.skipField(tag)) {
                // skipField returns false on an end-group tag, which stops the read there.
                break;
            }
        }
        // Catches both a missing field 1 and one sent as an empty string.
        if (configPackage.isEmpty()) {
            throw new InvalidProtocolBufferException("Package metadata names no config package");
        }
        return new PackageMetadata(configPackage);
    }
}

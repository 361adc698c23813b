package unnamed;

import com.google.protobuf.MessageLite;

/** The settings message a {@link ProcessConfig} carries. */
public interface SettingsProto extends MessageLite {
}

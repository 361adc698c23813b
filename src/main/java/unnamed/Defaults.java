package unnamed;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public interface Defaults {
    public static final Serializer DEFAULT = new Serializer();
    /** LazyProtoMessage's enum field, whose values its hidden schema names: any number is kept. */
    public static final com.google.protobuf.Internal.EnumVerifier enumVerifier = EnumVerifiers.ENUM_FIELD_VERIFIER;

    /**
     * Holds the default settings for a Google API client: status failures become API exceptions.
     */
    public abstract class ApiSettings {
        /**
         * Created once when the class loads and shared by every user.
         */
        public static final GoogleApi.Settings DEFAULT;

        static {
            ApiExceptionMapper factory = new ApiExceptionMapper();
            DEFAULT = new GoogleApi.Settings.Builder().setMapper(factory).build();
        }
    }
}

/*
 * Maps a ClientConfig to a ConfiguredClient: it builds a PlatformClient from the config's
 * settings, picks a settings source by the service version reported for the context that
 * contextSource supplies, and pairs both with the config.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory extends Mapper {
    public final ContextSource contextSource;

    public ClientFactory(ContextSource contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object map(Object o) {
        ClientConfig configuration = (ClientConfig) o;
        PlatformClient client = ClientBuilder.build(configuration.settings());

        boolean enabled = ConfiguredClient.enabledFlag;

        Context context = this.contextSource.context();
        ServiceAvailability.INSTANCE.getClass();
        // Older service versions fall back to the plain source unless the configuration skips it.
        SettingsSource source = ServiceAvailability.versionOf(context) < 204700000 && !configuration.skipsFallback()
                ? new FallbackSettingsSource(context)
                : new ClientSettingsSource(context, configuration, client);

        // The client built above goes into the result and, outside the fallback case, into the
        // source too.
        return new ConfiguredClient(client, source, configuration);
    }
}

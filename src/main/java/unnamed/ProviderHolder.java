package unnamed;

/**
 * Holds the settings of one ad request; provider() gives a provider of them (MultiTaskInvoker
 * case 0).
 */
public final class ProviderHolder {
    public final RequestConfig config;

    public ProviderHolder(RequestConfig config) {
        this.config = config;
    }

    public final RequestConfigProvider provider() {
        return (RequestConfigProvider) new MultiTaskInvoker(this, 0).invoke();
    }
}

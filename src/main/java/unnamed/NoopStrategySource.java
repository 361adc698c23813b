/*
 * Shared singleton StrategySource whose provideDefault always returns the DefaultStrategy
 * singleton.
 */
package unnamed;

public final class NoopStrategySource implements StrategySource {
    public static final NoopStrategySource INSTANCE = new NoopStrategySource();

    @Override
    public final Strategy provideDefault() {
        return DefaultStrategy.INSTANCE;
    }
}

/*
 * Interface exposing a readiness flag and a StateResult, queried separately.
 */
package unnamed;

/**
 * 就绪状态。
 */
public interface ReadyState {

   boolean isReady();

   StateResult getResult();
}

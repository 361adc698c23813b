/*
 * Holds one ProxyTarget, set once in the constructor, as a ProxyHandle.
 */
package unnamed;

public final class ProxyHolder implements ProxyHandle {
   public final ProxyTarget target;

   public ProxyHolder(ProxyTarget target) {
      this.target = target;
   }
}

/*
 * Binder variant that only passes its host, DRM session and config on to BinderBase.
 */
package unnamed;

public final class BroadcastBinder extends BinderBase {
   public BroadcastBinder(BinderHost host, DrmSession session, ConfigBuilder config) {
      super(host, session, config);
   }
}

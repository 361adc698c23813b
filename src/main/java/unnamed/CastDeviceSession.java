/*
 * Bundles a CastDevice, a SessionConfig and extras taken from a CastSessionParams, and gives each
 * instance a random UUID string as its session id. Equality checks device, extras and id but not
 * the config, so two instances built from the same parameters still differ by their ids.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

/**
 * Ties a cast device to its session configuration and extras, identified by a
 * randomly generated session id.
 */
public final class CastDeviceSession implements Defaults {

  public final CastDevice castDevice;
  public final SessionConfig sessionConfig;
  public final Bundle extras;
  public final String sessionId;

  /**
   * Each parameter field is cast to its concrete type, so a value of the wrong type fails here
   * with ClassCastException.
   */
  public CastDeviceSession(CastSessionParams g) {
    castDevice = (CastDevice) g.device;
    sessionConfig = (SessionConfig) g.config;
    extras = (Bundle) g.extras;
    sessionId = UUID.randomUUID().toString();
  }

  /**
   * Two sessions are equal when device, extras (key by key) and session id match.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CastDeviceSession)) {
      return false;
    }
    CastDeviceSession other = (CastDeviceSession) o;
    if (Equality.equal(this.castDevice, other.castDevice)) {
      Bundle otherExtras = other.extras;
      Bundle ownExtras = this.extras;
      // Extras match when both are null, or when both hold the same key set with equal values; one
      // null and one non-null falls to the else branch and fails. Equal sizes plus containsAll
      // make the two key sets identical.
      if (ownExtras != null && otherExtras != null) {
        if (ownExtras.size() != otherExtras.size()) {
          return false;
        }
        Set<String> keys = ownExtras.keySet();
        if (!keys.containsAll(otherExtras.keySet())) {
          return false;
        }
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
          String key = iterator.next();
          if (!Equality.equal(ownExtras.get(key), otherExtras.get(key))) {
            return false;
          }
        }
      } else if (ownExtras != otherExtras) {
        return false;
      }

      if (Equality.equal(this.sessionId, other.sessionId)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // The literal 0 sits where sessionConfig would go, so the config never affects the hash.
    return Arrays.hashCode(new Object[]{this.castDevice, this.extras, 0, this.sessionId});
  }
}

/*
 * Immutable record of a discovered device with value-based equality, hashing and text output, plus
 * conversion to a React Native WritableMap. Identity, name and protocol are always present, while
 * model, manufacturer and ipAddress may be null.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public final class UnifiedDevice {
   public final String deviceId;
   public final String deviceName;
   public final DeviceProtocol protocol;
   public final String model;
   public final String manufacturer;
   public final String ipAddress;

   public UnifiedDevice(String deviceId, String deviceName, DeviceProtocol protocol, String model, String manufacturer, String ipAddress) {
      this.deviceId = deviceId;
      this.deviceName = deviceName;
      this.protocol = protocol;
      this.model = model;
      this.manufacturer = manufacturer;
      this.ipAddress = ipAddress;
   }

   /**
    * Builds a new map each call; id, name and protocol.value are always written, while the three
    * optional fields become explicit nulls, so the keys always appear on the JavaScript side.
    */
   public WritableMap toWritableMap() {
      WritableMap map = Arguments.createMap();
      map.putString("id", deviceId);
      map.putString ("name", deviceName);
      map.putString("protocol", protocol.value);

      if (model != null) {
         map.putString("model", model);
      } else {
         map.putNull("model");
      }

      if (manufacturer != null) {
         map.putString("manufacturer", manufacturer);
      } else {
         map.putNull("manufacturer");
      }

      if (ipAddress != null) {
         map.putString("ipAddress", ipAddress);
      } else {
         map.putNull("ipAddress");
      }

      return map;
   }

   @Override
   public boolean equals(Object obj) {
      boolean equal;
      check: {
         if (this != obj) {
            if(obj instanceof UnifiedDevice) {
               UnifiedDevice other = (UnifiedDevice)obj;
               if (deviceId.equals(other.deviceId) && deviceName.equals(other.deviceName) && protocol == other.protocol && ObjectEquality.areEqual(model, other.model) && ObjectEquality.areEqual(manufacturer, other.manufacturer) && ObjectEquality.areEqual(ipAddress, other.ipAddress)) {
                  equal = true;
                  break check;
               }
            }

            equal = false;
         } else {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // Standard multiplier-31 fold over the fields in order, with a null optional field counted
      // as 0; with all three optionals null the result is ((id*31 + name)*31 + protocol) * 31^3.
      int hash = deviceId.hashCode();
      hash = (hash * 31 + deviceName.hashCode()) * 31 + protocol.hashCode();
      int fieldHash;
      if (model == null) {
         fieldHash = 0;
      } else {
         fieldHash = model.hashCode();
      }

      // Each step multiplies the running hash by 31 before adding the next field, so the field
      // order matters and must match equals.
      hash = fieldHash + hash * 31;
      if (manufacturer == null) {
         fieldHash = 0;
      } else {
         fieldHash = manufacturer.hashCode();
      }

      hash = fieldHash + hash * 31;
      if (ipAddress == null) {
         fieldHash = 0;
      } else {
         fieldHash = ipAddress.hashCode();
      }

      return hash * 31 + fieldHash;
   }

   @Override
   public String toString() {
      // Null optional fields print as the text "null".
      return "UnifiedDevice(id=" + deviceId + ", name=" + deviceName + ", protocol=" + protocol + ", model=" + model + ", manufacturer=" + manufacturer + ", ipAddress=" + ipAddress + ")";
   }
}

/*
 * Converts a Firebase RemoteMessage into a React Native WritableMap for the JavaScript side. Most
 * top-level fields come from the message's intent extras; they are renamed to camelCase keys and
 * added only when present. data is always added as a nested map. ttl, sentTime, priority and
 * originalPriority are always added, with 0 as the fallback. A nested notification map with an
 * android sub-map is added only when the message carries a notification.
 */
package unnamed;

import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public abstract class RemoteMessageMapper {
    public static WritableMap toWritableMap(RemoteMessage message) {
        WritableMap messageMap = Arguments.createMap();
        WritableMap dataMap = Arguments.createMap();

        // The intent extras carry the raw keys read below, such as collapse_key, google.to,
        // google.ttl and google.sent_time.
        BaseBundle bundle = message.toIntent().getExtras();

        if (bundle.getString("collapse_key") != null) {
            messageMap.putString("collapseKey", bundle.getString("collapse_key"));
        }

        if (bundle.getString("from") != null) {
            messageMap.putString("from", bundle.getString("from"));
        }

        if (bundle.getString("google.to") != null) {
            messageMap.putString("to", bundle.getString("google.to"));
        }

        if (message.getMessageId() != null) {
            messageMap.putString("messageId", message.getMessageId());
        }

        if (bundle.getString("message_type") != null) {
            messageMap.putString("messageType", bundle.getString("message_type"));
        }

        // Each data entry is copied as a string. With no entries the data map stays empty but is
        // still attached.
        if (message.getData().size() > 0) {
            Map<String, String> data = message.getData();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                dataMap.putString(entry.getKey(), entry.getValue());
            }
        }

        messageMap.putMap("data", dataMap);

        // TTL may arrive as an Integer or as a numeric String. "3600" becomes 3600. An unparseable
        // string such as "abc" logs a warning and becomes 0, and a missing or other-typed value
        // also becomes 0. The value is stored as a double.
        Object rawTtl = bundle.get("google.ttl");
        int ttl;
        if (rawTtl instanceof Integer) {
            ttl = (Integer) rawTtl;
        } else if (rawTtl instanceof String) {
            try {
                ttl = Integer.parseInt((String) rawTtl);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid TTL: " + rawTtl);
                ttl = 0;
            }
        } else {
            ttl = 0;
        }
        messageMap.putDouble("ttl", ttl);

        // Handled the same way as ttl, with Long in place of Integer: "12345" becomes 12345, and
        // bad strings or absent values become 0. Storing it as a double represents longs exactly
        // only up to 2^53.
        Object rawSentTime = bundle.get("google.sent_time");
        long sentTime;
        if (rawSentTime instanceof Long) {
            sentTime = (Long) rawSentTime;
        } else if (rawSentTime instanceof String) {
            try {
                sentTime = Long.parseLong((String) rawSentTime);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid sent time: " + rawSentTime);
                sentTime = 0L;
            }
        } else {
            sentTime = 0L;
        }
        messageMap.putDouble("sentTime", sentTime);

        // Priority codes are 1 for high, 2 for normal and 0 when nothing matches.
        // google.delivered_priority wins when present. Without it, google.priority_reduced equal
        // to "1" gives 2 and leaves priorityString null, so the checks below keep 2; otherwise
        // google.priority is used. For example, delivered "high" gives 1, while no delivered
        // value, reduced "1" and priority "high" gives 2.
        int priority = 0;
        String priorityString = bundle.getString("google.delivered_priority");
        if (priorityString == null) {
            if ("1".equals(bundle.getString("google.priority_reduced"))) {
                priority = 2;
            } else {
                priorityString = bundle.getString("google.priority");
            }
        }
        if ("high".equals(priorityString)) {
            priority = 1;
        } else if ("normal".equals(priorityString)) {
            priority = 2;
        }
        messageMap.putInt("priority", priority);

        // Uses the same codes, taken from google.original_priority or else google.priority, with
        // no reduced-priority rule.
        priority = 0;
        priorityString = bundle.getString("google.original_priority");
        if (priorityString == null) {
            priorityString = bundle.getString("google.priority");
        }
        if ("high".equals(priorityString)) {
            priority = 1;
        } else if ("normal".equals(priorityString)) {
            priority = 2;
        }
        messageMap.putInt("originalPriority", priority);

        // Notification text fields go into the notification map and Android display fields go into
        // the nested android map, each only when non-null.
        if (message.getNotification() != null) {
            RemoteMessage.Notification notification = message.getNotification();
            WritableMap notificationMap = Arguments.createMap();
            WritableMap android = Arguments.createMap();

            String title = notification.getTitle();
            if (title != null) {
                notificationMap.putString("title", title);
            }

            String titleLocKey = notification.getTitleLocalizationKey();
            if (titleLocKey != null) {
                notificationMap.putString("titleLocKey", titleLocKey);
            }

            String[] titleLocArgs = notification.getTitleLocalizationArgs();
            if (titleLocArgs != null) {
                notificationMap.putArray("titleLocArgs", Arguments.fromJavaArgs(titleLocArgs));
            }

            String body = notification.getBody();
            if (body != null) {
                notificationMap.putString("body", body);
            }

            String bodyLocKey = notification.getBodyLocalizationKey();
            if (bodyLocKey != null) {
                notificationMap.putString("bodyLocKey", bodyLocKey);
            }

            String[] bodyLocArgs = notification.getBodyLocalizationArgs();
            if (bodyLocArgs != null) {
                notificationMap.putArray("bodyLocArgs", Arguments.fromJavaArgs(bodyLocArgs));
            }

            String channelId = notification.getChannelId();
            if (channelId != null) {
                android.putString("channelId", channelId);
            }

            String clickAction = notification.getClickAction();
            if (clickAction != null) {
                android.putString("clickAction", clickAction);
            }

            String color = notification.getColor();
            if (color != null) {
                android.putString("color", color);
            }

            String icon = notification.getIcon();
            if (icon != null) {
                android.putString("smallIcon", icon);
            }

            // The image URL is turned into a string and parsed back into a Uri, and the Uri's
            // string form is what gets stored.
            String imageUrl = notification.getImageUrl() != null ? notification.getImageUrl().toString() : null;
            Uri imageUri = imageUrl != null ? Uri.parse(imageUrl) : null;
            if (imageUri != null) {
                imageUrl = imageUri.toString();
                android.putString("imageUrl", imageUrl);
            }

            Uri link = notification.getLink();
            if (link != null) {
                android.putString("link", link.toString());
            }

            Integer notificationCount = notification.getNotificationCount();
            if (notificationCount != null) {
                android.putInt("count", notificationCount);
            }

            Integer androidPriority = notification.getNotificationPriority();
            if (androidPriority != null) {
                android.putInt("priority", androidPriority);
            }

            String sound = notification.getSound();
            if (sound != null) {
                android.putString("sound", sound);
            }

            String ticker = notification.getTicker();
            if (ticker != null) {
                android.putString("ticker", ticker);
            }

            Integer visibility = notification.getVisibility();
            if (visibility != null) {
                android.putInt("visibility", visibility);
            }

            // The android map is attached even when none of its fields were set.
            notificationMap.putMap("android", android);
            messageMap.putMap("notification", notificationMap);
        }

        return messageMap;
    }
}

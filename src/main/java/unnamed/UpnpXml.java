package unnamed;

import java.io.StringReader;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kotlin.Pair;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** Reading and writing the UPnP texts of the DLNA controller: SSDP, descriptions, SOAP, DIDL-Lite. */
public final class UpnpXml {
    private UpnpXml() {
    }

    /** The text of the first element named tag (any namespace prefix), unescaped and trimmed. */
    public static String tagValue(String xml, String tag) {
        if (xml == null) {
            return null;
        }
        String name = Pattern.quote(tag);
        Matcher matcher = Pattern.compile("<(?:[\\w.-]+:)?" + name + "(?:\\s[^>]*?)?(/)?>", Pattern.DOTALL).matcher(xml);
        if (!matcher.find()) {
            return null;
        }
        if (matcher.group(1) != null) {
            return "";
        }
        int start = matcher.end();
        Matcher end = Pattern.compile("</(?:[\\w.-]+:)?" + name + "\\s*>").matcher(xml);
        if (!end.find(start)) {
            return null;
        }
        return unescape(xml.substring(start, end.start())).trim();
    }

    public static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** The UPnP transport state in the words JS uses, or null when it is missing or unknown. */
    public static String normalizeState(String state) {
        if (state == null) {
            return null;
        }
        switch (state.trim().toUpperCase(Locale.ROOT)) {
            case "PLAYING":
                return "playing";
            case "PAUSED_PLAYBACK":
            case "PAUSED_RECORDING":
                return "paused";
            case "TRANSITIONING":
                return "buffering";
            case "STOPPED":
                return "stopped";
            case "NO_MEDIA_PRESENT":
                return "idle";
            default:
                return null;
        }
    }

    /** "H:MM:SS" or "H:MM:SS.fff" in milliseconds; -1 when absent or not a time. */
    public static long parseTime(String text) {
        if (text == null) {
            return -1L;
        }
        String[] parts = text.trim().split(":");
        if (parts.length != 3) {
            return -1L;
        }
        try {
            long hours = Long.parseLong(parts[0].trim());
            long minutes = Long.parseLong(parts[1].trim());
            double seconds = Double.parseDouble(parts[2].trim());
            if (hours < 0 || minutes < 0 || seconds < 0) {
                return -1L;
            }
            return hours * 3_600_000L + minutes * 60_000L + Math.round(seconds * 1000.0);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /** The position (-1 when unknown) and duration (0 when unknown) of a GetPositionInfo answer. */
    public static Pair<Long, Long> parsePositionInfo(String xml) {
        long position = parseTime(tagValue(xml, "RelTime"));
        if (position < 0L) {
            position = parseTime(tagValue(xml, "AbsTime"));
        }
        long duration = parseTime(tagValue(xml, "TrackDuration"));
        return new Pair<>(position, Math.max(duration, 0L));
    }

    /** The MIME types a GetProtocolInfo answer lists in Sink, lower case; null when none. */
    public static Set<String> parseProtocolInfo(String xml) {
        String sink = tagValue(xml, "Sink");
        if (sink == null || sink.isEmpty()) {
            return null;
        }
        LinkedHashSet<String> types = new LinkedHashSet<>();
        for (String entry : sink.split(",")) {
            String[] fields = entry.trim().split(":");
            if (fields.length >= 3 && !fields[2].isEmpty() && !fields[2].equals("*")) {
                types.add(fields[2].trim().toLowerCase(Locale.ROOT));
            }
        }
        return types.isEmpty() ? null : types;
    }

    /**
     * The MIME type to announce for a load: the requested one, lower case ("video/mp4" when empty),
     * unless the renderer listed its formats without it but with video/mp4, which is then used.
     * Unknown formats (null) keep the request.
     */
    public static String resolveMimeType(String requested, Set<String> formats) {
        String type = requested != null ? requested.trim().toLowerCase(Locale.ROOT) : "";
        if (type.isEmpty()) {
            return "video/mp4";
        }
        if (formats == null || formats.contains(type)) {
            return type;
        }
        return formats.contains("video/mp4") ? "video/mp4" : type;
    }

    /** An SSDP answer or notification with a USN and a location; null when either is missing. */
    public static SsdpResponse parseSsdpResponse(String text) {
        String usn = null;
        String location = null;
        for (String line : text.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String header = line.substring(0, colon).trim().toUpperCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (header.equals("USN")) {
                usn = value;
            } else if (header.equals("LOCATION")) {
                location = value;
            }
        }
        if (usn == null || usn.isEmpty() || location == null || location.isEmpty()) {
            return null;
        }
        int split = usn.indexOf("::");
        return new SsdpResponse(split >= 0 ? usn.substring(0, split) : usn, location);
    }

    /**
     * The renderer part of a device description fetched from url: the first device (the root or an
     * embedded one) that offers AVTransport. Relative URLs resolve against URLBase or url.
     */
    public static DeviceDescription parseDescription(String text, String url) {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Exception ignored) {
                // Parsers without the feature still refuse nothing else here.
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.parse(new InputSource(new StringReader(text)));
        } catch (Exception e) {
            return null;
        }
        String base = firstText(document.getDocumentElement(), "URLBase");
        String baseUrl = base != null && !base.isEmpty() ? base : url;
        NodeList devices = document.getElementsByTagNameNS("*", "device");
        DeviceDescription fallback = null;
        for (int i = 0; i < devices.getLength(); i++) {
            Element device = (Element) devices.item(i);
            String controlUrl = null;
            String serviceType = null;
            String cmUrl = null;
            String cmType = null;
            NodeList services = device.getElementsByTagNameNS("*", "service");
            for (int j = 0; j < services.getLength(); j++) {
                Element service = (Element) services.item(j);
                if (service.getParentNode() == null || service.getParentNode().getParentNode() != device) {
                    continue;
                }
                String type = firstText(service, "serviceType");
                String control = firstText(service, "controlURL");
                if (type == null || control == null) {
                    continue;
                }
                if (type.contains(":service:AVTransport:") && controlUrl == null) {
                    controlUrl = resolve(baseUrl, control);
                    serviceType = type;
                } else if (type.contains(":service:ConnectionManager:") && cmUrl == null) {
                    cmUrl = resolve(baseUrl, control);
                    cmType = type;
                }
            }
            DeviceDescription description = new DeviceDescription(firstText(device, "UDN"), firstText(device, "friendlyName"),
                    firstText(device, "modelName"), firstText(device, "manufacturer"), controlUrl, serviceType, cmUrl, cmType);
            if (controlUrl != null) {
                return description;
            }
            if (fallback == null) {
                fallback = description;
            }
        }
        return fallback;
    }

    private static String firstText(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagNameNS("*", name);
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            String value = node.getTextContent();
            if (value != null) {
                return value.trim();
            }
        }
        return null;
    }

    private static String resolve(String base, String path) {
        try {
            return new URL(new URL(base), path.trim()).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The custom data JS sent with a load, or null when it is absent or not a JSON object. */
    public static JSONObject parseCustomData(String customData) {
        if (customData == null || customData.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(customData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The DIDL-Lite metadata of one video item: its title, the resource with its protocol info and,
     * when the custom data names one, a subtitle URL in the captionInfo forms renderers read.
     */
    public static String didlMetadata(String title, String url, String mime, JSONObject customData) {
        String type = mime != null && !mime.isEmpty() ? mime : "video/mp4";
        String subtitle = customData != null ? customData.optString("subtitleUrl", "") : "";
        StringBuilder builder = new StringBuilder();
        builder.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
                .append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"")
                .append(" xmlns:sec=\"http://www.sec.co.kr/\">")
                .append("<item id=\"0\" parentID=\"-1\" restricted=\"1\">")
                .append("<dc:title>").append(escape(title != null && !title.isEmpty() ? title : "Video")).append("</dc:title>")
                .append("<upnp:class>object.item.videoItem</upnp:class>")
                .append("<res protocolInfo=\"http-get:*:").append(escape(type)).append(":*\">")
                .append(escape(url)).append("</res>");
        if (!subtitle.isEmpty()) {
            builder.append("<sec:CaptionInfoEx sec:type=\"srt\">").append(escape(subtitle)).append("</sec:CaptionInfoEx>")
                    .append("<res protocolInfo=\"http-get:*:text/srt:*\">").append(escape(subtitle)).append("</res>");
        }
        builder.append("</item></DIDL-Lite>");
        return builder.toString();
    }
}

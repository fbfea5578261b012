// Stand-in for the app's backend, which can't be had here: the object storage (STS token and PUT object, as the OSS Android SDK calls them) and the image host that serves the stored objects.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One bucket of objects. STS tokens are issued by GET of the token URL (the JSON that
 * OSSAuthCredentialsProvider reads); a PUT must carry a security token issued here and not yet expired.
 * With an IP endpoint the SDK addresses objects path-style (/bucket/key); with a host name, the bucket
 * is the first label of the host and the path is the key. GET /key (the image host's form) or
 * GET /bucket/key returns the stored bytes.
 */
final class ObjectStorage {
    static final String BUCKET = "example-bucket";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** security token -> {access key id, expiry epoch second}. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    byte[] object(String key) {
        return objects.get(key);
    }

    String stsToken() {
        String keyId = "STS." + hex(8), token = hex(32);
        Instant expires = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS);
        tokens.put(token, new String[]{keyId, String.valueOf(expires.getEpochSecond())});
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", keyId);
        o.addProperty("AccessKeySecret", hex(20));
        o.addProperty("SecurityToken", token);
        o.addProperty("Expiration", ISO.format(expires));
        return o.toString();
    }

    void put(HttpExchange ex, String path, byte[] body) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        boolean pathStyle = host.matches("[0-9.]+|localhost|\\[.*\\]");
        String bucket = pathStyle ? path.substring(1).split("/", 2)[0] : host.split("\\.")[0];
        String key = pathStyle ? path.substring(Math.min(path.length(), bucket.length() + 2)) : path.substring(1);
        String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String[] issued = token == null ? null : tokens.get(token);
        if (!BUCKET.equals(bucket)) {
            error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.");
        } else if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The object key is empty.");
        } else if (issued == null || !auth.startsWith("OSS " + issued[0] + ":")) {
            error(ex, 403, "InvalidAccessKeyId", "The security token or access key id is not valid.");
        } else if (Instant.now().getEpochSecond() > Long.parseLong(issued[1])) {
            error(ex, 403, "SecurityTokenExpired", "The security token has expired.");
        } else {
            objects.put(key, body);
            String etag = md5(body);
            ex.getResponseHeaders().add("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", hex(12));
            ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
            byte[] reply = new byte[0];
            // Unlike OSS, which posts the callback body to the callback URL and passes that
            // server's reply back to the uploader, this stub sends no request and builds the reply
            // locally.
            if (callback != null) {
                // The callback's answer: the fields of its form body, placeholders filled, as JSON.
                JsonObject spec = JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = new JsonObject();
                String form = spec.has("callbackBody") ? spec.get("callbackBody").getAsString() : "";
                for (String pair : form.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        answer.addProperty(kv[0], kv[1].replace("${object}", key).replace("${bucket}", bucket)
                                .replace("${size}", String.valueOf(body.length)).replace("${etag}", etag));
                    }
                }
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("Content-Type", "application/json");
            }
            ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
            ex.getResponseBody().write(reply);
        }
    }

    void get(HttpExchange ex, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] data = objects.get(key);
        if (data == null && key.startsWith(BUCKET + "/")) {
            data = objects.get(key.substring(BUCKET.length() + 1));
        }
        if (data == null) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        String lower = key.toLowerCase();
        // The type here is guessed from the key's extension, unlike OSS, which returns the
        // Content-Type stored with the object when it was put.
        ex.getResponseHeaders().add("Content-Type", lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : data.length);
        if (!head) {
            ex.getResponseBody().write(data);
        }
    }

    private void error(HttpExchange ex, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + hex(12) + "</RequestId><HostId>" + ex.getLocalAddress().getHostString()
                + "</HostId></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/xml");
        ex.sendResponseHeaders(status, xml.length);
        ex.getResponseBody().write(xml);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "X", new BigInteger(1, b));
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 in the reflected form OSS reports (x-oss-hash-crc64ecma). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}

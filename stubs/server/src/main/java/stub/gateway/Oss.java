// Stand-in for the app's backend gateway: the object storage behind the upload addresses it hands out (signed PUT, stored bytes served back by GET).
package stub.gateway;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Oss {
  private static final long MAX_BYTES = 10L << 20;
  private static final long TTL_SECONDS = 900;

  private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
  private final String secret = Long.toHexString(new SecureRandom().nextLong());

  /** A signed address under the server's base that accepts one PUT of the object key for 15 minutes. */
  String uploadUrl(String baseUrl, String key) {
    long expires = System.currentTimeMillis() / 1000 + TTL_SECONDS;
    return baseUrl + "oss/" + key + "?expires=" + expires + "&sig=" + sign(key, expires);
  }

  private String sign(String key, long expires) {
    return GatewayServer.md5(secret + "|" + key + "|" + expires);
  }

  /** The stored bytes of an object key, or null. */
  public byte[] stored(String key) {
    return objects.get(key);
  }

  /** PUT /oss/<key>?expires=&sig= stores (overwrites) the body; GET /oss/<key> serves it. */
  void serve(HttpExchange ex) throws IOException {
    String key = ex.getRequestURI().getPath().replaceFirst("^/oss/", "");
    if ("PUT".equals(ex.getRequestMethod())) {
      Map<String, String> q = new java.util.HashMap<>();
      String query = ex.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
      }
      long expires;
      try {
        expires = Long.parseLong(q.getOrDefault("expires", ""));
      } catch (NumberFormatException e) {
        reply(ex, 403, "missing expires".getBytes());
        return;
      }
      if (expires < System.currentTimeMillis() / 1000 || !sign(key, expires).equals(q.get("sig"))) {
        reply(ex, 403, "signature invalid or expired".getBytes());
        return;
      }
      byte[] body = ex.getRequestBody().readNBytes((int) MAX_BYTES + 1);
      if (body.length > MAX_BYTES) {
        reply(ex, 413, "too large".getBytes());
        return;
      }
      objects.put(key, body);
      System.out.println("[oss] stored " + key + " (" + body.length + " bytes)");
      reply(ex, 200, new byte[0]);
    } else if ("GET".equals(ex.getRequestMethod())) {
      byte[] body = objects.get(key);
      if (body == null) {
        reply(ex, 404, "no such object".getBytes());
      } else {
        ex.getResponseHeaders().set("Content-Type", key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        reply(ex, 200, body);
      }
    } else {
      reply(ex, 405, "PUT or GET".getBytes());
    }
  }

  private static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}

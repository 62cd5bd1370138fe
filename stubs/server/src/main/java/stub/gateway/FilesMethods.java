// Stand-in for the app's backend gateway: the FILES area — signed upload URLs (getOssUrl), the object store the app
// PUTs the bytes to and reads them back from (/oss/<name>), and the OCR methods, which only accept images stored here
// and recognise nothing (empty fields).
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class FilesMethods {
  private static final String P = "fshows.market.api.";

  private final GatewayServer server;
  private final SecureRandom random = new SecureRandom();
  /** object name -> signature of the upload URL handed out for it. */
  private final Map<String, String> signatures = new HashMap<>();
  private final Map<String, byte[]> objects = new HashMap<>();

  private FilesMethods(GatewayServer server) {
    this.server = server;
  }

  static FilesMethods register(GatewayServer g, HttpServer http) {
    FilesMethods m = new FilesMethods(g);
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "aliyunoss.upload.url", a, m::uploadUrl);
    g.register(P + "aliyunocr.idcard", a, m::ocrId);
    g.register(P + "aliyunocr.bankcard", a, m::ocrBank);
    g.register(P + "aliyunocr.license", a, m::ocrLicense);
    http.createContext("/oss/", m::object);
    return m;
  }

  /** The bytes stored under the public URL (null when nothing was uploaded there), for tests. */
  public synchronized byte[] stored(String url) {
    return objects.get(name(url));
  }

  private String name(String url) {
    String prefix = server.baseUrl() + "oss/";
    if (!url.startsWith(prefix)) return null;
    String rest = url.substring(prefix.length());
    int q = rest.indexOf('?');
    return q < 0 ? rest : rest.substring(0, q);
  }

  private JsonElement uploadUrl(Call c) throws ApiError {
    String fileName = c.str("fileName");
    if (!fileName.matches("[0-9A-Za-z_-]{1,64}\\.(jpg|jpeg|png)")) throw new ApiError(ErrorCodes.PARAM_INVALID, "文件名格式错误");
    String name = c.agent().get("userId").getAsString() + "-" + fileName;
    String signature = String.format("%016x", random.nextLong());
    synchronized (this) {
      signatures.put(name, signature);
    }
    JsonObject d = new JsonObject();
    d.addProperty("uploadUrl", server.baseUrl() + "oss/" + name + "?Signature=" + signature);
    return d;
  }

  /** PUT with the handed-out signature stores the bytes; GET serves them back. */
  private void object(HttpExchange ex) throws IOException {
    String name = ex.getRequestURI().getPath().substring("/oss/".length());
    String query = ex.getRequestURI().getQuery();
    int status;
    byte[] body = new byte[0];
    synchronized (this) {
      if ("PUT".equals(ex.getRequestMethod())) {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String signature = signatures.get(name);
        if (signature == null || query == null || !query.equals("Signature=" + signature)) {
          status = 403;
        } else if (bytes.length == 0) {
          status = 400;
        } else {
          objects.put(name, bytes);
          signatures.remove(name);
          status = 200;
        }
      } else if ("GET".equals(ex.getRequestMethod()) && objects.containsKey(name)) {
        body = objects.get(name);
        status = 200;
      } else {
        status = 404;
      }
    }
    System.out.println("[oss] " + ex.getRequestMethod() + " " + name + " -> " + status);
    ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  /** The image to recognise must have been uploaded here. */
  private void requireStored(Call c) throws ApiError {
    String url = c.str("url");
    synchronized (this) {
      String name = name(url);
      if (name == null || !objects.containsKey(name)) throw new ApiError(ErrorCodes.PARAM_INVALID, "图片不存在，请重新上传");
    }
  }

  private JsonElement ocrId(Call c) throws ApiError {
    String side = c.str("side");
    if (!side.equals("face") && !side.equals("back")) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数side错误");
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("imageUrl", c.str("url"));
    d.addProperty("name", "");
    d.addProperty("num", "");
    return d;
  }

  private JsonElement ocrBank(Call c) throws ApiError {
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("cardNum", "");
    d.addProperty("bankCode", "");
    d.addProperty("bankName", "");
    return d;
  }

  private JsonElement ocrLicense(Call c) throws ApiError {
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("url", c.str("url"));
    d.addProperty("name", "");
    d.addProperty("regNum", "");
    d.addProperty("establishDate", "");
    d.addProperty("validPeriod", "");
    return d;
  }
}

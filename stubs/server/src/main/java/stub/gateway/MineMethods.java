// Stand-in for the app's backend gateway: the MINE / WEB area — the Mine tab's rights (business-assistant and flagship quotas), upload addresses for H5 pages, and the plain H5 pages the app opens.
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

final class MineMethods {
  private static final String P = "fshows.market.api.";

  private final JsonObject seed;

  private MineMethods(JsonObject seed) {
    this.seed = seed;
  }

  static MineMethods register(GatewayServer g) {
    JsonObject seed;
    try (InputStream in = MineMethods.class.getResourceAsStream("/seed-mine.json")) {
      seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException("seed-mine.json", e);
    }
    MineMethods m = new MineMethods(seed);
    g.register(P + "assistant.authority", GatewayServer.Access.ACTIVE, m::authority);
    g.register(P + "aliyunoss.newoasis.blue.upload.url", GatewayServer.Access.ACTIVE, MineMethods::h5UploadUrl);
    return m;
  }

  /** The agent's rights record (remainingCount: the assistant openings left without payment), or null. */
  JsonObject rights(int userId) {
    return seed.getAsJsonObject("authority").getAsJsonObject(String.valueOf(userId));
  }

  /** The agent's assistant and flagship rights; an agent without a record has none. */
  private JsonElement authority(Call c) {
    JsonObject rights = rights(c.agent().get("userId").getAsInt());
    JsonObject d = new JsonObject();
    d.addProperty("openFlag", rights != null && rights.get("openFlag").getAsBoolean());
    d.addProperty("remainingCount", rights == null ? 0 : rights.get("remainingCount").getAsInt());
    d.addProperty("youdianOpenFlag", rights != null && rights.get("youdianOpenFlag").getAsBoolean());
    d.addProperty("youdianRemainingCount", rights == null ? 0 : rights.get("youdianRemainingCount").getAsInt());
    return d;
  }

  /** A signed upload address for an H5 picture named by its content: <32 hex>.jpg, kept under h5/<day>/. */
  private static JsonElement h5UploadUrl(Call c) throws ApiError {
    String fileName = c.str("fileName").toLowerCase();
    if (!fileName.matches("[0-9a-f]{32}\\.jpg")) throw new ApiError(ErrorCodes.PARAM_INVALID, "文件名格式错误");
    String key = "h5/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + fileName;
    JsonObject d = new JsonObject();
    d.addProperty("uploadUrl", c.server.oss.uploadUrl(c.server.baseUrl(), key));
    return d;
  }

  /** GET /h5/<page>: the plain page of that name; it shows its query and the data the app hands it over the bridge. */
  void servePage(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath().replaceFirst("^/h5", "").replaceFirst("/$", "");
    JsonElement title = seed.getAsJsonObject("pages").get(path);
    byte[] body;
    int status = 200;
    if (title == null) {
      status = 404;
      body = "no such page".getBytes(StandardCharsets.UTF_8);
    } else {
      body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
          + "<title>" + title.getAsString() + "</title></head><body><h1>" + title.getAsString() + "</h1>"
          + "<p id=\"query\"></p><pre id=\"data\"></pre><script>"
          + "document.getElementById('query').textContent=decodeURIComponent(location.search.substring(1));"
          + "function withBridge(f){if(window.WebViewJavascriptBridge)f(WebViewJavascriptBridge);"
          + "else document.addEventListener('WebViewJavascriptBridgeReady',function(){f(WebViewJavascriptBridge);});}"
          + "withBridge(function(b){b.callHandler('log','h5_open" + path + "');"
          + "b.callHandler('getStoreInfo',null,function(d){if(d)document.getElementById('data').textContent=d;});});"
          + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }
    ex.getResponseHeaders().set("Content-Type", (status == 200 ? "text/html" : "text/plain") + "; charset=utf-8");
    ex.sendResponseHeaders(status, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}

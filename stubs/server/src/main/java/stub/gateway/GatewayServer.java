// Stand-in for the app's backend gateway: HTTP server, wire protocol (form + sign), method registry and dispatch.
package stub.gateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GatewayServer {
  /** Who may call a method: anyone, a session still waiting for its SMS confirmation, or only an active session. */
  enum Access { OPEN, PENDING_OK, ACTIVE }

  interface Method {
    JsonElement run(Call call) throws ApiError;
  }

  private static final class Entry {
    final Access access;
    final Method method;

    Entry(Access access, Method method) {
      this.access = access;
      this.method = method;
    }
  }

  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

  final Data data;
  final Domain domain;
  private final ClueMethods clue;
  final AssistantMethods assistant;
  final MineMethods mine;
  final Sessions sessions = new Sessions();
  final Sms sms = new Sms();
  final Oss oss = new Oss();
  private final SettleMethods settle;
  private final Map<String, Entry> methods = new HashMap<>();
  private final OpenMethods open;
  private final MerchantMethods merchants;
  private final HttpServer http;
  private final ExecutorService workers;

  private GatewayServer(Data data, Domain domain, int port) throws IOException {
    this.data = data;
    this.domain = domain;
    AuthMethods.register(this);
    mine = MineMethods.register(this);
    StockMethods.register(this);
    DataMethods.register(this);
    settle = SettleMethods.register(this);
    clue = ClueMethods.register(this);
    open = OpenMethods.register(this);
    assistant = AssistantMethods.register(this);
    merchants = MerchantMethods.register(this);
    HardwareMethods.register(this);
    CollegeMethods.register(this);
    StoreMethods.register(this);
    ScanMethods.register(this);
    FilesMethods.register(this);
    WorkMethods.register(this);
    // Large request headers (the app repeats the whole content in a header): raise the JDK limit if it has one.
    if (System.getProperty("sun.net.httpserver.maxReqHeaderSize") == null) {
      System.setProperty("sun.net.httpserver.maxReqHeaderSize", String.valueOf(1 << 20));
    }
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    workers = Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "gateway-worker");
      t.setDaemon(true);
      return t;
    });
    http.setExecutor(workers);
    http.createContext("/gateway", this::handleGateway);
    http.createContext("/ip", ex -> reply(ex, 200, "text/plain; charset=utf-8", remoteIp(ex)));
    http.createContext("/oss/", oss::serve);
    http.createContext("/h5/", mine::servePage);
    http.createContext("/", ex -> reply(ex, 404, "text/plain; charset=utf-8", "not found"));
    http.start();
  }

  public static GatewayServer start(int port) throws IOException {
    return new GatewayServer(Data.load("/seed.json"), Domain.load("/seed-domain.json"), port);
  }

  public int port() { return http.getAddress().getPort(); }

  public String gatewayUrl() { return baseUrl() + "gateway/"; }

  public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

  /** The shared business records, for tests to read what the server stored (hold the server's lock to change them). */
  public Domain domain() { return domain; }

  /** The object storage, for tests to read what was uploaded. */
  public Oss oss() { return oss; }

  public String smsCode(String phone) { return sms.latest(phone); }

  /** Whether the token's session is still signed in (for tests). */
  public synchronized boolean sessionActive(String token) { return sessions.active(token); }
  /** The SETTLE area, for tests to read its applications and act as the settlement channel. */
  public SettleMethods settle() { return settle; }
  /** The CLUE area's records (clues and visits), for tests to read what the server stored. */
  public ClueMethods clue() { return clue; }

  /** The merchant area, for tests to play the merchant's own steps (authorizations in Alipay). */
  public MerchantMethods merchants() { return merchants; }

  /** The onboarding area (small-amount transfers it made). */
  public OpenMethods open() { return open; }

  /** The business-assistant area, for tests (its subscriptions and the payment stand-in). */
  public AssistantMethods assistant() { return assistant; }


  public synchronized void expireSessions() { sessions.expireAll(); }

  public synchronized JsonObject agent(String loginName) {
    JsonObject a = data.agentByLogin(loginName);
    return a == null ? null : a.deepCopy();
  }

  /** A confirmed session for the agent on the device, as a finished login leaves it (for tests); its token. */
  public synchronized String signIn(String loginName, String deviceId) {
    return sessions.create(data.agentByLogin(loginName), deviceId, false).token;
  }

  public void stop() {
    http.stop(0);
    workers.shutdownNow();
  }

  public static void main(String[] args) throws IOException {
    GatewayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
    System.out.println("Gateway stand-in listening: " + server.gatewayUrl());
  }

  void register(String name, Access access, Method method) {
    if (methods.put(name, new Entry(access, method)) != null) throw new IllegalStateException("duplicate " + name);
  }

  // ---- protocol ----

  private void handleGateway(HttpExchange ex) throws IOException {
    try {
      if (!"POST".equals(ex.getRequestMethod())) {
        reply(ex, 405, "text/plain; charset=utf-8", "POST only");
        return;
      }
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
      Map<String, String> form = new HashMap<>();
      if (type.startsWith("application/x-www-form-urlencoded")) {
        for (String pair : body.split("&")) {
          if (pair.isEmpty()) continue;
          int eq = pair.indexOf('=');
          String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
          form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      } else {
        // Fallback the app uses when it cannot rebuild a request: POST /gateway/<method> with the JSON body, no token.
        form.put("method", ex.getRequestURI().getPath().replaceFirst("^/gateway/?", ""));
        form.put("content", body);
      }
      JsonObject answer = dispatch(form, remoteIp(ex), type.startsWith("application/x-www-form-urlencoded"));
      reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
    } catch (RuntimeException e) {
      e.printStackTrace();
      reply(ex, 500, "text/plain; charset=utf-8", "internal error: " + e);
    }
  }

  private JsonObject dispatch(Map<String, String> form, String remoteIp, boolean signed) {
    String rawMethod = form.getOrDefault("method", "");
    String method = rawMethod.substring(rawMethod.lastIndexOf('/') + 1).trim();
    String token = form.getOrDefault("token", "");
    String deviceId = form.getOrDefault("deviceId", "");
    try {
      if (signed) checkSign(form, rawMethod, token, deviceId);
      Entry entry = methods.get(method);
      if (entry == null) throw new ApiError(ErrorCodes.METHOD_UNKNOWN, "未知的接口: " + method);
      String text = form.getOrDefault("content", "").trim();
      JsonObject content;
      try {
        JsonElement parsed = new JsonParser().parse(text.isEmpty() ? "{}" : text);
        if (!parsed.isJsonObject()) throw new ApiError(ErrorCodes.PARAM_INVALID, "content必须是JSON对象");
        content = parsed.getAsJsonObject();
      } catch (JsonParseException e) {
        throw new ApiError(ErrorCodes.PARAM_INVALID, "content不是合法的JSON");
      }
      Call call = new Call(this, content, token, deviceId, remoteIp);
      JsonElement result;
      synchronized (this) {
        if (entry.access != Access.OPEN) {
          call.session = sessions.check(token, deviceId, entry.access == Access.PENDING_OK);
        }
        result = entry.method.run(call);
      }
      System.out.println("[gateway] " + method + " -> ok");
      JsonObject answer = answer(true, 0, "");
      answer.add("data", result == null ? new JsonObject() : result);
      return answer;
    } catch (ApiError e) {
      System.out.println("[gateway] " + method + " -> " + e.code + " " + e.getMessage());
      JsonObject answer = answer(false, e.code, e.getMessage());
      answer.add("data", null);
      return answer;
    }
  }

  private static JsonObject answer(boolean success, int code, String msg) {
    JsonObject o = new JsonObject();
    o.addProperty("success", success);
    o.addProperty("errorCode", code);
    o.addProperty("errorMsg", msg);
    return o;
  }

  /** sign = md5 of {"appid","token"(if any),"deviceId","method","version","content"} with the content inlined unescaped. */
  private static void checkSign(Map<String, String> form, String rawMethod, String token, String deviceId)
      throws ApiError {
    JsonObject s = new JsonObject();
    s.addProperty("appid", form.getOrDefault("appid", ""));
    if (!token.isEmpty()) s.addProperty("token", token);
    s.addProperty("deviceId", deviceId);
    s.addProperty("method", rawMethod);
    s.addProperty("version", form.getOrDefault("version", ""));
    s.addProperty("content", form.getOrDefault("content", ""));
    String expected = md5(GSON.toJson(s).replace("\\\"", "\"").replace("\\\\", ""));
    String sent = form.getOrDefault("sign", "");
    if (expected.equalsIgnoreCase(sent)) return;
    System.out.println("[gateway] sign mismatch for " + rawMethod + ": sent=" + sent + " expected=" + expected);
    if (Boolean.getBoolean("gateway.strictSign")) throw new ApiError(ErrorCodes.SIGN_INVALID, "签名错误");
  }

  static String md5(String text) {
    try {
      byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, d));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String remoteIp(HttpExchange ex) {
    return ex.getRemoteAddress().getAddress().getHostAddress();
  }

  private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }
}

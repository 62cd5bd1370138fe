// Stand-in for the app's backend gateway: the business records the areas share (merchants, stores, cashiers,
// devices, store QR codes), seeded from seed-domain.json; each area's methods read and change them here.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Domain {
  public final List<JsonObject> merchants = new ArrayList<>();
  public final List<JsonObject> stores = new ArrayList<>();
  public final List<JsonObject> cashiers = new ArrayList<>();
  public final List<JsonObject> devices = new ArrayList<>();
  public final List<JsonObject> storeQrCodes = new ArrayList<>();
  private final Map<String, Integer> lastIds = new HashMap<>();

  Domain(JsonObject seed) {
    load(seed, "merchants", merchants);
    load(seed, "stores", stores);
    load(seed, "cashiers", cashiers);
    load(seed, "devices", devices);
    load(seed, "storeQrCodes", storeQrCodes);
    lastIds.put("merchantId", max(merchants, "merchantId"));
    lastIds.put("storeId", max(stores, "storeId"));
    lastIds.put("cashierId", max(cashiers, "cashierId"));
  }

  static Domain load(String resource) throws IOException {
    try (InputStream in = Domain.class.getResourceAsStream(resource)) {
      if (in == null) throw new IOException("missing resource " + resource);
      return new Domain(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }
  }

  private static void load(JsonObject seed, String key, List<JsonObject> into) {
    JsonArray a = seed.getAsJsonArray(key);
    if (a != null) for (JsonElement e : a) into.add(e.getAsJsonObject());
  }

  private static int max(List<JsonObject> list, String key) {
    int m = 0;
    for (JsonObject o : list) m = Math.max(m, o.get(key).getAsInt());
    return m;
  }

  /** The next id of the kind (merchantId, storeId, cashierId, or any other name), after the seeded ones. */
  public synchronized int nextId(String kind) {
    int id = lastIds.getOrDefault(kind, 0) + 1;
    lastIds.put(kind, id);
    return id;
  }

  private static JsonObject find(List<JsonObject> list, String key, String value) {
    for (JsonObject o : list) {
      JsonElement v = o.get(key);
      if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return o;
    }
    return null;
  }

  public JsonObject merchant(int merchantId) { return find(merchants, "merchantId", String.valueOf(merchantId)); }

  public JsonObject store(int storeId) { return find(stores, "storeId", String.valueOf(storeId)); }

  public JsonObject cashier(int cashierId) { return find(cashiers, "cashierId", String.valueOf(cashierId)); }

  public JsonObject device(String systemSn) { return find(devices, "systemSn", systemSn); }

  public JsonObject storeQrCode(String qrCode) { return find(storeQrCodes, "qrCode", qrCode); }

  /** The field as text, "" when it is absent or null. */
  public static String text(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  /** The field as a number, 0 when it is absent, null or empty. */
  public static int number(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
  }

  /** The region codes of the tree (code, children) from the top down to the given one; empty if unknown. */
  public static List<String> regionPath(JsonArray regions, String code) {
    for (JsonElement e : regions) {
      JsonObject r = e.getAsJsonObject();
      if (text(r, "code").equals(code)) return new ArrayList<>(Collections.singletonList(code));
      List<String> below = regionPath(r.getAsJsonArray("children"), code);
      if (!below.isEmpty()) {
        below.add(0, text(r, "code"));
        return below;
      }
    }
    return new ArrayList<>();
  }

  /** The records of the list whose key holds the value. */
  public static List<JsonObject> where(List<JsonObject> list, String key, String value) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : list) {
      JsonElement v = o.get(key);
      if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(o);
    }
    return out;
  }

  /** One page (1-based) of the list: pageSize items while more exist, [] past the end; copies. */
  public static JsonArray page(List<JsonObject> list, int page, int pageSize) {
    JsonArray out = new JsonArray();
    int from = Math.max(0, (page - 1) * pageSize);
    for (int i = from; i < list.size() && i < from + pageSize; i++) out.add(list.get(i).deepCopy());
    return out;
  }
}

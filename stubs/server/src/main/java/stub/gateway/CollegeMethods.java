// Stand-in for the app's backend gateway: the COLLEGE area — a store's campus devices, linking, unbinding and
// moving them between employees, and the Wi-Fi and payment-parameter QR strings computed for a device brand.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class CollegeMethods {
  private static final String P = "com.fshows.college.hardware.api.";
  private static final String L = "com.fshows.lifecircle.college.hardware.";

  private CollegeMethods() {}

  static void register(GatewayServer g) {
    g.register(P + "store.equipment.detail.list", GatewayServer.Access.ACTIVE, CollegeMethods::storeDevices);
    g.register(P + "equipment.bind", GatewayServer.Access.ACTIVE, CollegeMethods::bind);
    g.register(P + "equipment.unbind", GatewayServer.Access.ACTIVE, CollegeMethods::unbind);
    g.register(P + "change.employee", GatewayServer.Access.ACTIVE, CollegeMethods::changeEmployee);
    g.register(L + "payparameters", GatewayServer.Access.ACTIVE, CollegeMethods::payParameters);
    g.register(L + "wifiqrcode", GatewayServer.Access.ACTIVE, CollegeMethods::wifiQrCode);
  }

  private static boolean college(JsonObject d) { return "college".equals(HardwareMethods.kind(d)); }

  private static JsonObject store(Call c, int storeId) throws ApiError {
    JsonObject s = c.server.domain.store(storeId);
    if (s == null) throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    return s;
  }

  /** A cashier of the store, or none for 0. */
  private static JsonObject cashier(Call c, int storeId, int cashierId) throws ApiError {
    if (cashierId <= 0) return null;
    JsonObject cashier = c.server.domain.cashier(cashierId);
    if (cashier == null || HardwareMethods.number(cashier, "storeId") != storeId) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "该员工不属于此门店");
    }
    return cashier;
  }

  private static JsonObject boundCollegeDevice(Call c, String systemSn) throws ApiError {
    JsonObject d = c.server.domain.device(systemSn);
    if (d == null || !college(d) || !HardwareMethods.bound(d)) throw new ApiError(ErrorCodes.NOT_FOUND, "校园设备不存在: " + systemSn);
    return d;
  }

  private static JsonElement storeDevices(Call c) throws ApiError {
    int storeId = c.integer("storeId");
    store(c, storeId);
    JsonArray list = new JsonArray();
    for (JsonObject d : c.server.domain.devices) {
      if (!college(d) || HardwareMethods.number(d, "storeId") != storeId) continue;
      JsonObject cashier = c.server.domain.cashier(HardwareMethods.number(d, "cashierId"));
      JsonObject r = new JsonObject();
      r.addProperty("systemSn", HardwareMethods.text(d, "systemSn"));
      r.addProperty("cashierId", cashier == null ? 0 : HardwareMethods.number(d, "cashierId"));
      r.addProperty("cashierName", cashier == null ? "" : HardwareMethods.text(cashier, "cashierName"));
      list.add(r);
    }
    JsonObject out = new JsonObject();
    out.add("list", list);
    return out;
  }

  private static JsonElement bind(Call c) throws ApiError {
    int storeId = c.integer("storeId");
    store(c, storeId);
    String systemSn = c.str("systemSn");
    JsonObject cashier = cashier(c, storeId, c.content.has("cashierId") ? c.integer("cashierId") : 0);
    JsonObject d = c.server.domain.device(systemSn);
    if (d == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在: " + systemSn);
    if (!college(d)) throw new ApiError(ErrorCodes.PARAM_INVALID, "该设备不是校园设备");
    if (HardwareMethods.bound(d)) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该设备已关联门店");
    d.addProperty("storeId", storeId);
    if (cashier != null) d.add("cashierId", cashier.get("cashierId"));
    d.addProperty("bindTime", HardwareMethods.now());
    return new JsonObject();
  }

  private static JsonElement unbind(Call c) throws ApiError {
    int storeId = c.integer("storeId");
    JsonObject d = boundCollegeDevice(c, c.str("systemSn"));
    if (HardwareMethods.number(d, "storeId") != storeId) throw new ApiError(ErrorCodes.NOT_FOUND, "该门店下没有此设备");
    for (String key : new String[] {"storeId", "cashierId", "bindTime"}) d.remove(key);
    return new JsonObject();
  }

  private static JsonElement changeEmployee(Call c) throws ApiError {
    JsonObject d = boundCollegeDevice(c, c.str("systemSn"));
    JsonObject cashier = cashier(c, HardwareMethods.number(d, "storeId"), c.integer("cashierId"));
    if (cashier == null) throw new ApiError(ErrorCodes.PARAM_INVALID, "请选择员工");
    d.add("cashierId", cashier.get("cashierId"));
    return new JsonObject();
  }

  private static int brand(Call c, int max) throws ApiError {
    int brand = c.integer("brand");
    if (brand < 1 || brand > max) throw new ApiError(ErrorCodes.PARAM_INVALID, "不支持的设备品牌: " + brand);
    return brand;
  }

  /** The gateway address and the caller's agent id a device of the brand needs to take payments, signed. */
  private static JsonElement payParameters(Call c) throws ApiError {
    int brand = brand(c, 2);
    String params = "brand=" + brand + "&agentId=" + c.agent().get("userId").getAsInt()
        + "&gateway=" + c.server.gatewayUrl();
    JsonObject out = new JsonObject();
    out.addProperty("qrcodeStr", params + "&sign=" + GatewayServer.md5(params + "|" + c.token));
    return out;
  }

  private static String escape(String s) { return s.replaceAll("([\\\\;,:\"])", "\\\\$1"); }

  /** The Wi-Fi network in the form the brand's devices read: 1 and 3 as key=value pairs, 2 the common WIFI: form. */
  private static JsonElement wifiQrCode(Call c) throws ApiError {
    String name = c.str("wifiName");
    String password = c.content.has("wifiPassword") ? c.opt("wifiPassword") : "";
    int brand = brand(c, 3);
    String qr;
    if (brand == 2) {
      qr = "WIFI:S:" + escape(name) + ";T:" + (password.isEmpty() ? "nopass" : "WPA") + ";P:" + escape(password) + ";;";
    } else {
      qr = (brand == 1 ? "ytwl" : "ssd") + "://wifi?ssid=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
          + "&pwd=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
    }
    JsonObject out = new JsonObject();
    out.addProperty("qrcodeStr", qr);
    return out;
  }
}

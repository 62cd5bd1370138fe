// Stand-in for the app's backend gateway: the HW area — the caller's hardware lists, accept/refuse, replace,
// the merchant's SMS code for an unbind, the open-platform bind state and the unhandled counts.
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class HardwareMethods {
  private static final String P = "com.fshows.hardware.api.";

  private HardwareMethods() {}

  static void register(GatewayServer g) {
    g.register(P + "equipment.list", GatewayServer.Access.ACTIVE, HardwareMethods::list);
    g.register(P + "equipment.receive", GatewayServer.Access.ACTIVE, HardwareMethods::receive);
    g.register(P + "equipment.reject", GatewayServer.Access.ACTIVE, HardwareMethods::reject);
    g.register(P + "equipment.replace", GatewayServer.Access.ACTIVE, HardwareMethods::replace);
    g.register(P + "store.merchant.mobile", GatewayServer.Access.ACTIVE, HardwareMethods::merchantMobile);
    g.register(P + "equipment.bind.open.platform.status", GatewayServer.Access.ACTIVE, HardwareMethods::openPlatformStatus);
    g.register(P + "equipment.unhandled.count", GatewayServer.Access.ACTIVE, HardwareMethods::unhandledCount);
  }

  static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  static String text(JsonObject o, String key) {
    JsonElement v = o.get(key);
    return v == null || v.isJsonNull() ? "" : v.getAsString();
  }

  static int number(JsonObject o, String key) {
    JsonElement v = o.get(key);
    return v == null || v.isJsonNull() ? 0 : v.getAsInt();
  }

  /** sale (the default), lease or college. */
  static String kind(JsonObject device) { return text(device, "kind").isEmpty() ? "sale" : text(device, "kind"); }

  static boolean bound(JsonObject device) { return number(device, "storeId") > 0; }

  private static int caller(Call c) { return c.agent().get("userId").getAsInt(); }

  private static boolean heldBy(JsonObject device, int userId) { return number(device, "holderUserId") == userId; }

  /** The caller's device of that serial number, or NOT_FOUND. */
  private static JsonObject ownDevice(Call c, String systemSn) throws ApiError {
    JsonObject d = c.server.domain.device(systemSn);
    if (d == null || !heldBy(d, caller(c))) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在: " + systemSn);
    return d;
  }

  private static JsonObject store(Call c, int storeId) throws ApiError {
    JsonObject s = c.server.domain.store(storeId);
    if (s == null) throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    return s;
  }

  /** The caller's devices of a list type: 1 not bound to a store, 2 sold and bound, 3 leased. */
  private static List<JsonObject> ofType(Call c, int type) throws ApiError {
    if (type < 1 || type > 3) throw new ApiError(ErrorCodes.PARAM_INVALID, "不支持的硬件类型: " + type);
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject d : c.server.domain.devices) {
      if (!heldBy(d, caller(c)) || "college".equals(kind(d))) continue;
      boolean match = type == 1 ? !bound(d)
          : type == 2 ? "sale".equals(kind(d)) && bound(d)
          : "lease".equals(kind(d));
      if (match) out.add(d);
    }
    return out;
  }

  private static JsonObject row(Call c, JsonObject d) {
    JsonObject store = bound(d) ? c.server.domain.store(number(d, "storeId")) : null;
    JsonObject merchant = store == null ? null : c.server.domain.merchant(number(store, "merchantId"));
    JsonObject r = new JsonObject();
    for (String key : new String[] {"systemSn", "equipmentName", "equipmentModel", "equipmentPic", "bindTime",
        "activityName", "distributeTime", "receiveTime"}) {
      r.addProperty(key, text(d, key));
    }
    r.addProperty("storeId", number(d, "storeId"));
    r.addProperty("storeName", store == null ? "" : text(store, "storeName"));
    r.addProperty("username", merchant == null ? "" : text(merchant, "realName"));
    r.addProperty("payType", number(d, "payType"));
    r.addProperty("receiveStatus", number(d, "receiveStatus"));
    // 2: the caller holds the device, so may accept or refuse it while it waits
    r.addProperty("userType", 2);
    // 2: a bound device may be unbound
    r.addProperty("isUnbindFlag", bound(d) ? 2 : 1);
    return r;
  }

  private static JsonElement list(Call c) throws ApiError {
    int type = c.integer("type");
    String keyword = c.opt("keyword");
    int page = c.integer("page");
    int pageSize = c.integer("pageSize");
    if (page < 1 || pageSize < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject d : ofType(c, type)) {
      JsonObject r = row(c, d);
      if (keyword.isEmpty() || text(r, "systemSn").contains(keyword) || text(r, "storeName").contains(keyword)) rows.add(r);
    }
    JsonObject out = new JsonObject();
    out.add("list", Domain.page(rows, page, pageSize));
    return out;
  }

  private static JsonObject waiting(Call c) throws ApiError {
    JsonObject d = ownDevice(c, c.str("systemSn"));
    if (number(d, "receiveStatus") != 1) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该设备不是待接收状态");
    return d;
  }

  private static JsonElement receive(Call c) throws ApiError {
    JsonObject d = waiting(c);
    d.addProperty("receiveStatus", 2);
    d.addProperty("receiveTime", now());
    return new JsonObject();
  }

  /** Goes back to whoever handed it out, as received stock. */
  private static JsonElement reject(Call c) throws ApiError {
    JsonObject d = waiting(c);
    d.addProperty("holderUserId", number(d, "distributedBy"));
    d.addProperty("receiveStatus", 2);
    d.remove("distributedBy");
    d.remove("distributeTime");
    return new JsonObject();
  }

  /** Moves the store (and cashier) of the bound device to the free replacement; a device that was bound on the
   * open platform leaves the replacement to be bound there through the returned QR content. */
  private static JsonElement replace(Call c) throws ApiError {
    JsonObject old = ownDevice(c, c.str("systemSn"));
    String newSn = c.str("newSystemSn");
    if (!bound(old)) throw new ApiError(ErrorCodes.STATE_CONFLICT, "原设备未绑定门店");
    JsonObject fresh = c.server.domain.device(newSn);
    if (fresh == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在: " + newSn);
    if (!heldBy(fresh, caller(c)) || number(fresh, "receiveStatus") != 2) {
      throw new ApiError(ErrorCodes.NO_PERMISSION, "新设备不在您的名下");
    }
    if (bound(fresh)) throw new ApiError(ErrorCodes.STATE_CONFLICT, "新设备已绑定门店");
    int storeId = number(old, "storeId");
    for (String key : new String[] {"storeId", "cashierId", "payType", "kind"}) {
      if (old.has(key)) fresh.add(key, old.get(key));
      if (!"kind".equals(key)) old.remove(key);
    }
    fresh.addProperty("bindTime", now());
    old.remove("bindTime");
    String qr = "";
    if (number(old, "syncStatus") == 2) {
      fresh.addProperty("syncStatus", 1);
      qr = c.server.baseUrl() + "open/bind?systemSn=" + newSn + "&storeId=" + storeId;
    }
    old.remove("syncStatus");
    JsonObject out = new JsonObject();
    out.addProperty("qrCodeContent", qr);
    return out;
  }

  private static JsonElement merchantMobile(Call c) throws ApiError {
    JsonObject store = store(c, c.integer("storeId"));
    JsonObject merchant = c.server.domain.merchant(number(store, "merchantId"));
    JsonObject out = new JsonObject();
    out.addProperty("mobile", merchant == null ? "" : text(merchant, "phone"));
    return out;
  }

  /** The unbind of my hardware (the store area's terminal unbind, with smsCode) needs the code sent to the mobile
   * of the store's merchant. */
  static void checkMerchantSms(Call c, JsonObject store) throws ApiError {
    String mobile = c.mobile("mobile");
    JsonObject merchant = c.server.domain.merchant(number(store, "merchantId"));
    if (merchant == null || !mobile.equals(text(merchant, "phone"))) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号不是该门店商户的手机号");
    }
    c.server.sms.check(mobile, "public3", c.str("smsCode"));
  }

  private static JsonElement openPlatformStatus(Call c) throws ApiError {
    JsonObject d = c.server.domain.device(c.str("systemSn"));
    if (d == null || number(d, "storeId") != c.integer("storeId")) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "该门店下没有此设备");
    }
    JsonObject out = new JsonObject();
    out.addProperty("bindStatus", number(d, "syncStatus") == 2 ? 2 : 1);
    return out;
  }

  private static JsonElement unhandledCount(Call c) throws ApiError {
    int waiting = 0;
    for (JsonObject d : ofType(c, 1)) if (number(d, "receiveStatus") == 1) waiting++;
    JsonObject out = new JsonObject();
    out.addProperty("waitReceiveNum", waiting);
    out.addProperty("saleNum", ofType(c, 2).size());
    out.addProperty("leaseNum", ofType(c, 3).size());
    return out;
  }
}

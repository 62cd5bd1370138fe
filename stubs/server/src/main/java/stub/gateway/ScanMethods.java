// Stand-in for the app's backend gateway: the HW scan/bind area — what a scanned code is, a device's detail, binding a
// device to a store and the stores an agent may bind to; on the shared Domain records.
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ScanMethods {
  private static final String H = "com.fshows.hardware.api.";

  private ScanMethods() {}

  static void register(GatewayServer g) {
    g.register(H + "qrcode.scan", GatewayServer.Access.ACTIVE, ScanMethods::scan);
    g.register(H + "equipment.detail", GatewayServer.Access.ACTIVE, ScanMethods::detail);
    g.register(H + "equipment.bind", GatewayServer.Access.ACTIVE, ScanMethods::bind);
    g.register(H + "store.list", GatewayServer.Access.ACTIVE, ScanMethods::storeList);
  }

  /** The code a scanned text names: the text itself, or its last part after '=' or '/' (a code inside a link). */
  private static String codeIn(String content) {
    String s = content.trim();
    int cut = Math.max(s.lastIndexOf('='), s.lastIndexOf('/'));
    return cut >= 0 ? s.substring(cut + 1) : s;
  }

  /** qrCodeType 1 = a store QR code, 2 = a device (the app routes on these values). */
  private static JsonElement scan(Call c) throws ApiError {
    String code = codeIn(c.str("content"));
    JsonObject d = new JsonObject();
    d.addProperty("qrCodeStr", code);
    if (c.server.domain.storeQrCode(code) != null) {
      d.addProperty("qrCodeType", 1);
    } else if (c.server.domain.device(code) != null) {
      d.addProperty("qrCodeType", 2);
    } else {
      throw new ApiError(ErrorCodes.NOT_FOUND, "无法识别的二维码");
    }
    return d;
  }

  /** isBind 1 = free, 2 = bound to a store (storeId, else 0); isOwn 1 = the caller may not handle it, 2 = the caller holds it. */
  private static JsonElement detail(Call c) throws ApiError {
    JsonObject device = c.server.domain.device(c.str("systemSn"));
    if (device == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在");
    int storeId = StoreMethods.number(device, "storeId", 0);
    JsonObject store = storeId == 0 ? null : c.server.domain.store(storeId);
    JsonObject merchant = store == null ? null : c.server.domain.merchant(store.get("merchantId").getAsInt());
    JsonObject holder = StoreMethods.agentById(c, StoreMethods.number(device, "holderUserId", 0));
    JsonObject d = new JsonObject();
    d.addProperty("isBind", store == null ? 1 : 2);
    d.addProperty("isOwn", StoreMethods.number(device, "holderUserId", 0) == StoreMethods.userId(c) ? 2 : 1);
    d.addProperty("equipmentName", StoreMethods.text(device, "equipmentName"));
    d.addProperty("equipmentModel", StoreMethods.text(device, "equipmentModel"));
    d.addProperty("equipmentPic", StoreMethods.text(device, "equipmentPic"));
    d.addProperty("storeName", store == null ? "" : StoreMethods.text(store, "storeName"));
    d.addProperty("username", merchant == null ? "" : StoreMethods.text(merchant, "username"));
    d.addProperty("bd", holder == null ? "" : StoreMethods.text(holder, "realName"));
    d.addProperty("bdm", "");
    d.addProperty("bindTime", StoreMethods.text(device, "bindTime"));
    d.addProperty("storeId", store == null ? 0 : storeId);
    return d;
  }

  /** Binds a free device the caller holds to one of the caller's stores. */
  private static JsonElement bind(Call c) throws ApiError {
    JsonObject store = StoreMethods.store(c, "storeId");
    JsonObject device = c.server.domain.device(c.str("systemSn"));
    if (device == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在");
    if (StoreMethods.number(device, "holderUserId", 0) != StoreMethods.userId(c) || !StoreMethods.ownStore(c, store)) {
      throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该硬件");
    }
    if (StoreMethods.number(device, "storeId", 0) != 0) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该硬件已被绑定");
    device.add("storeId", store.get("storeId"));
    device.addProperty("bindTime", StoreMethods.now());
    JsonObject d = new JsonObject();
    d.addProperty("storeName", StoreMethods.text(store, "storeName"));
    return d;
  }

  private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double r = 6371.0;
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * r * Math.asin(Math.sqrt(a));
  }

  static double coordinate(Call c, String key) throws ApiError {
    try {
      return Double.parseDouble(c.opt(key));
    } catch (NumberFormatException e) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "格式错误");
    }
  }

  /** The caller's open stores: by keyword in the name, or nearest first from a position; one page. */
  private static JsonElement storeList(Call c) throws ApiError {
    String keyword = c.opt("keyword");
    boolean located = !c.opt("longitude").isEmpty() && !c.opt("latitude").isEmpty();
    double lng = located ? coordinate(c, "longitude") : 0;
    double lat = located ? coordinate(c, "latitude") : 0;
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject store : c.server.domain.stores) {
      if (!StoreMethods.ownStore(c, store) || StoreMethods.number(store, "storeStatus", 0) != 2) continue;
      if (!keyword.isEmpty() && !StoreMethods.text(store, "storeName").contains(keyword)) continue;
      JsonObject merchant = c.server.domain.merchant(store.get("merchantId").getAsInt());
      JsonObject o = new JsonObject();
      o.add("storeId", store.get("storeId"));
      o.add("merchantId", store.get("merchantId"));
      o.addProperty("storeName", StoreMethods.text(store, "storeName"));
      o.addProperty("userName", merchant == null ? "" : StoreMethods.text(merchant, "username"));
      o.addProperty("storeAddress", StoreMethods.text(store, "storeAddress"));
      o.addProperty("areaName", "");
      o.addProperty("tel", StoreMethods.text(store, "tel"));
      o.addProperty("createTime", StoreMethods.text(store, "createTime"));
      double km = located ? distanceKm(lat, lng, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble()) : -1;
      o.addProperty("distance", located ? String.format("%.1fkm", km) : "");
      o.addProperty("_km", km);
      found.add(o);
    }
    if (located) found.sort(Comparator.comparingDouble(o -> o.get("_km").getAsDouble()));
    for (JsonObject o : found) o.remove("_km");
    JsonObject d = new JsonObject();
    d.add("list", Domain.page(found, c.integer("pageNum"), c.integer("pageSize")));
    return d;
  }
}

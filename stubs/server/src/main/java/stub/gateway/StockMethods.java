// Stand-in for the app's backend gateway: the STOCK area — stock orders an agent accepts, and devices handed to a
// grantee or recycled back to stock; devices are the shared Domain records, orders/grants/reasons come from seed-stock.json.
package stub.gateway;

import static stub.gateway.Domain.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockMethods {
  private static final String P = "fshows.hardware.api.";

  private final List<JsonObject> grants = new ArrayList<>();
  private final List<JsonObject> recycleTypes = new ArrayList<>();
  private final List<JsonObject> orders = new ArrayList<>();

  private StockMethods(JsonObject seed) {
    for (JsonElement e : seed.getAsJsonArray("grants")) grants.add(e.getAsJsonObject());
    for (JsonElement e : seed.getAsJsonArray("recycleTypes")) recycleTypes.add(e.getAsJsonObject());
    for (JsonElement e : seed.getAsJsonArray("orders")) orders.add(e.getAsJsonObject());
  }

  static void register(GatewayServer g) {
    StockMethods m;
    try (InputStream in = StockMethods.class.getResourceAsStream("/seed-stock.json")) {
      m = new StockMethods(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    } catch (IOException e) {
      throw new IllegalStateException("seed-stock.json", e);
    }
    g.register(P + "equipment.manage.stock.order.list", GatewayServer.Access.ACTIVE, m::orderList);
    g.register(P + "equipment.manage.stock.order.detail.list", GatewayServer.Access.ACTIVE, m::orderDetail);
    g.register(P + "equipment.manage.stock.commit", GatewayServer.Access.ACTIVE, m::accept);
    g.register(P + "direct.grant.list", GatewayServer.Access.ACTIVE, m::grantList);
    g.register(P + "equipment.manage.distribute.commit", GatewayServer.Access.ACTIVE, m::distribute);
    g.register(P + "equipment.manage.sn.detail", GatewayServer.Access.ACTIVE, m::snDetail);
    g.register(P + "equipment.manage.back.stock.type.list", GatewayServer.Access.ACTIVE, m::recycleTypeList);
    g.register(P + "equipment.manage.back.stock.commit", GatewayServer.Access.ACTIVE, m::recycle);
  }

  private static int userId(Call c) { return c.agent().get("userId").getAsInt(); }

  private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  private static JsonObject list(JsonArray items) {
    JsonObject d = new JsonObject();
    d.add("list", items);
    return d;
  }

  /** The order sent to the caller, else NOT_FOUND. */
  private JsonObject order(Call c) throws ApiError {
    String orderNo = c.str("orderNo");
    for (JsonObject o : orders) {
      if (text(o, "orderNo").equals(orderNo) && o.get("toUserId").getAsInt() == userId(c)) return o;
    }
    throw new ApiError(ErrorCodes.NOT_FOUND, "入库单不存在: " + orderNo);
  }

  /** The order's devices grouped by model, in order of first appearance. */
  private static Map<String, List<JsonObject>> byModel(Call c, JsonObject order) {
    Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
    for (JsonElement sn : order.getAsJsonArray("systemSns")) {
      JsonObject device = c.server.domain.device(sn.getAsString());
      groups.computeIfAbsent(text(device, "equipmentModel"), k -> new ArrayList<>()).add(device);
    }
    return groups;
  }

  private JsonElement orderList(Call c) {
    JsonArray out = new JsonArray();
    for (JsonObject o : orders) {
      if (o.get("toUserId").getAsInt() != userId(c) || !"pending".equals(text(o, "status"))) continue;
      JsonArray models = new JsonArray();
      for (Map.Entry<String, List<JsonObject>> g : byModel(c, o).entrySet()) {
        JsonObject m = new JsonObject();
        m.addProperty("equipmentPic", text(g.getValue().get(0), "equipmentPic"));
        m.addProperty("equipmentModel", g.getKey());
        m.addProperty("equipmentNum", g.getValue().size());
        models.add(m);
      }
      JsonObject item = new JsonObject();
      item.addProperty("orderNo", text(o, "orderNo"));
      item.addProperty("createTime", text(o, "createTime"));
      item.addProperty("equipmentCount", o.getAsJsonArray("systemSns").size());
      item.add("equipmentList", models);
      out.add(item);
    }
    return list(out);
  }

  private JsonElement orderDetail(Call c) throws ApiError {
    JsonArray out = new JsonArray();
    for (Map.Entry<String, List<JsonObject>> g : byModel(c, order(c)).entrySet()) {
      JsonArray sns = new JsonArray();
      for (JsonObject d : g.getValue()) sns.add(text(d, "systemSn"));
      JsonObject m = new JsonObject();
      m.addProperty("equipmentPic", text(g.getValue().get(0), "equipmentPic"));
      m.addProperty("equipmentModel", g.getKey());
      m.addProperty("equipmentNum", g.getValue().size());
      m.add("equipmentList", sns);
      out.add(m);
    }
    return list(out);
  }

  private JsonElement accept(Call c) throws ApiError {
    JsonObject order = order(c);
    if (!"pending".equals(text(order, "status"))) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该入库单已接收");
    String time = now();
    for (JsonElement sn : order.getAsJsonArray("systemSns")) {
      JsonObject device = c.server.domain.device(sn.getAsString());
      device.addProperty("holderUserId", userId(c));
      device.addProperty("receiveStatus", 2);
      device.addProperty("receiveTime", time);
    }
    order.addProperty("status", "accepted");
    order.addProperty("acceptTime", time);
    return new JsonObject();
  }

  private List<Integer> grantees(Call c) {
    List<Integer> ids = new ArrayList<>();
    for (JsonObject g : grants) if (g.get("parentUserId").getAsInt() == userId(c)) ids.add(g.get("userId").getAsInt());
    return ids;
  }

  private JsonElement grantList(Call c) {
    JsonArray out = new JsonArray();
    for (int id : grantees(c)) {
      for (JsonObject agent : c.server.data.agents) {
        if (agent.get("userId").getAsInt() != id) continue;
        JsonObject p = new JsonObject();
        p.addProperty("grantId", id);
        p.addProperty("grantName", text(agent, "realName"));
        p.addProperty("grantAvatar", text(agent, "avatar"));
        out.add(p);
      }
    }
    return list(out);
  }

  /** The device of the SN if the caller holds it and it is in no store and not recycled; else the refusal naming it. */
  private static JsonObject ownFreeDevice(Call c, String sn) throws ApiError {
    JsonObject device = c.server.domain.device(sn);
    if (device == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在: " + sn);
    JsonElement holder = device.get("holderUserId");
    if (holder == null || holder.isJsonNull() || holder.getAsInt() != userId(c)) {
      throw new ApiError(ErrorCodes.NO_PERMISSION, "设备不属于你: " + sn);
    }
    if (device.has("storeId") && !device.get("storeId").isJsonNull()) {
      throw new ApiError(ErrorCodes.STATE_CONFLICT, "设备已绑定门店: " + sn);
    }
    return device;
  }

  /** The SN list of the call: non-empty, each a free device the caller holds, no SN twice. */
  private static List<JsonObject> ownFreeDevices(Call c) throws ApiError {
    JsonElement e = c.content.get("systemList");
    if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "请先扫描设备");
    }
    List<JsonObject> devices = new ArrayList<>();
    for (JsonElement sn : e.getAsJsonArray()) {
      JsonObject d = ownFreeDevice(c, sn.getAsString().trim());
      if (devices.contains(d)) throw new ApiError(ErrorCodes.PARAM_INVALID, "设备重复: " + sn.getAsString());
      devices.add(d);
    }
    return devices;
  }

  private JsonElement distribute(Call c) throws ApiError {
    int grantId = c.integer("grantId");
    if (!grantees(c).contains(grantId)) throw new ApiError(ErrorCodes.NO_PERMISSION, "不能下发给该人员");
    List<JsonObject> devices = ownFreeDevices(c);
    String time = now();
    for (JsonObject d : devices) {
      d.addProperty("holderUserId", grantId);
      d.addProperty("receiveStatus", 1);
      d.addProperty("distributeTime", time);
      d.remove("receiveTime");
    }
    return new JsonObject();
  }

  private JsonElement snDetail(Call c) throws ApiError {
    int type = c.integer("equipmentType");
    if (type != 1 && type != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数equipmentType错误");
    JsonObject device = ownFreeDevice(c, c.str("equipmentCode"));
    JsonObject d = new JsonObject();
    d.addProperty("systemSn", text(device, "systemSn"));
    d.addProperty("equipmentModel", text(device, "equipmentModel"));
    d.addProperty("equipmentPic", text(device, "equipmentPic"));
    return d;
  }

  private JsonElement recycleTypeList(Call c) {
    JsonArray out = new JsonArray();
    for (JsonObject t : recycleTypes) out.add(t.deepCopy());
    return list(out);
  }

  private JsonElement recycle(Call c) throws ApiError {
    int code = c.integer("recycleCode");
    boolean known = false;
    for (JsonObject t : recycleTypes) known |= t.get("recycleCode").getAsInt() == code;
    if (!known) throw new ApiError(ErrorCodes.PARAM_INVALID, "回收类型不存在");
    List<JsonObject> devices = ownFreeDevices(c);
    String time = now();
    for (JsonObject d : devices) {
      d.remove("holderUserId");
      d.remove("receiveStatus");
      d.addProperty("recycleCode", code);
      d.addProperty("recycleTime", time);
    }
    JsonObject d = new JsonObject();
    d.addProperty("message", "已回收" + devices.size() + "台");
    return d;
  }
}

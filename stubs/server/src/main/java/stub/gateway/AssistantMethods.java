// Stand-in for the app's backend gateway: the ASSIST area — the business assistant of a store (list with filters,
// trial or formal opening on the agent's quotas, pay orders that stay unpaid until a test marks them paid).
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AssistantMethods {
  private static final String P = "fshows.market.api.";
  private static final int TRIAL_DAYS = 7;
  private static final String[] STATUS_NAMES = {"全部", "未开通", "已开通", "试用"};

  private final GatewayServer server;
  private final JsonArray priceTiers;
  /** storeId → {openStatus 1 closed / 2 open / 3 trial, openName, openTime, trialName, trialStartTime, trialEndTime, trialEnd}. */
  private final Map<Integer, JsonObject> subscriptions = new HashMap<>();
  /** userId → {trial}: the stores the agent may still try for free (formal openings left are the Mine rights' remainingCount). */
  private final Map<Integer, JsonObject> quotas = new HashMap<>();
  private final Map<String, JsonObject> orders = new LinkedHashMap<>();

  private AssistantMethods(GatewayServer server, JsonObject seed) {
    this.server = server;
    priceTiers = seed.getAsJsonArray("priceTiers");
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("quotas").entrySet()) {
      quotas.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
    }
    for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
      JsonObject s = e.getAsJsonObject();
      subscriptions.put(s.get("storeId").getAsInt(), s);
    }
  }

  static AssistantMethods register(GatewayServer g) {
    JsonObject seed = new JsonParser().parse(new InputStreamReader(
        AssistantMethods.class.getResourceAsStream("/seed-assistant.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    AssistantMethods m = new AssistantMethods(g, seed);
    g.register(P + "assistant.query.list", GatewayServer.Access.ACTIVE, m::list);
    g.register(P + "assistant.query.param", GatewayServer.Access.ACTIVE, c -> statusOptions());
    g.register(P + "assistant.grant.open", GatewayServer.Access.ACTIVE, m::open);
    g.register(P + "assistant.grant.query.status", GatewayServer.Access.ACTIVE, m::payStatus);
    return m;
  }

  /** What a test reads: the store's subscription as the list shows it. */
  public JsonObject subscription(int storeId) {
    synchronized (server) {
      return subscription(storeId, false).deepCopy();
    }
  }

  /** The payment stand-in: only a test's own call marks an order paid. */
  public void markPaid(String merchantOrderSn) {
    synchronized (server) {
      orders.get(merchantOrderSn).addProperty("paid", true);
    }
  }

  /** The store's newest pay order (for tests). */
  public JsonObject lastOrder(int storeId) {
    synchronized (server) {
      JsonObject last = null;
      for (JsonObject o : orders.values()) if (o.get("storeId").getAsInt() == storeId) last = o;
      return last == null ? null : last.deepCopy();
    }
  }

  private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  private static String day(long millis) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis)); }

  private JsonObject subscription(int storeId, boolean create) {
    JsonObject s = subscriptions.get(storeId);
    if (s == null) {
      s = new JsonObject();
      s.addProperty("storeId", storeId);
      s.addProperty("openStatus", 1);
      if (create) subscriptions.put(storeId, s);
    }
    if (s.get("openStatus").getAsInt() == 3 && s.has("trialEnd") && s.get("trialEnd").getAsLong() < System.currentTimeMillis()) {
      s.addProperty("openStatus", 1);
    }
    return s;
  }

  private JsonObject quota(JsonObject agent) {
    return quotas.computeIfAbsent(agent.get("userId").getAsInt(), k -> {
      JsonObject q = new JsonObject();
      q.addProperty("trial", 0);
      return q;
    });
  }

  /** Formal openings the agent has left without payment: the remainingCount of its Mine rights. */
  private int formalLeft(JsonObject agent) {
    JsonObject rights = server.mine.rights(agent.get("userId").getAsInt());
    return rights == null ? 0 : rights.get("remainingCount").getAsInt();
  }

  private static boolean enterprise(JsonObject agent) { return agent.get("userType").getAsInt() >= 3; }

  /** Opened stores the agent may see: its own, and for enterprise types those of agents of the same company. */
  private List<JsonObject> visibleStores(JsonObject agent) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject store : server.domain.stores) {
      if (store.get("storeStatus").getAsInt() != 2) continue;
      JsonObject owner = ownerOf(store);
      boolean own = store.get("createdBy").getAsInt() == agent.get("userId").getAsInt();
      boolean colleague = owner != null && enterprise(agent)
          && owner.get("companyName").getAsString().equals(agent.get("companyName").getAsString());
      if (own || colleague) out.add(store);
    }
    out.sort((a, b) -> Integer.compare(b.get("storeId").getAsInt(), a.get("storeId").getAsInt()));
    return out;
  }

  private JsonObject ownerOf(JsonObject store) {
    for (JsonObject a : server.data.agents) {
      if (a.get("userId").getAsInt() == store.get("createdBy").getAsInt()) return a;
    }
    return null;
  }

  private JsonObject row(JsonObject store) {
    JsonObject merchant = server.domain.merchant(store.get("merchantId").getAsInt());
    JsonObject owner = ownerOf(store);
    int storeId = store.get("storeId").getAsInt();
    JsonObject r = new JsonObject();
    r.addProperty("merchantId", store.get("merchantId").getAsInt());
    r.addProperty("merchantName", merchant == null ? "" : merchant.get("merchantName").getAsString());
    r.addProperty("merchantAccount", merchant == null ? "" : merchant.get("username").getAsString());
    r.addProperty("storeId", storeId);
    r.addProperty("storeName", store.get("storeName").getAsString());
    r.addProperty("userName", owner == null ? "" : owner.get("realName").getAsString());
    r.addProperty("isBindHardware", Domain.where(server.domain.devices, "storeId", String.valueOf(storeId)).isEmpty() ? 2 : 1);
    JsonObject s = subscription(storeId, false);
    int status = s.get("openStatus").getAsInt();
    r.addProperty("openStatus", status);
    for (String key : new String[] {"openName", "openTime", "trialName", "trialStartTime", "trialEndTime"}) {
      r.addProperty(key, s.has(key) ? s.get(key).getAsString() : "");
    }
    // a trial's days left; a store never tried still carries its trial days, an ended trial none
    long left = s.has("trialEnd") ? s.get("trialEnd").getAsLong() - System.currentTimeMillis() : TRIAL_DAYS * 86_400_000L;
    r.addProperty("remainDay", status == 3 || status == 1 ? (int) Math.max(0, (left + 86_399_999L) / 86_400_000L) : 0);
    return r;
  }

  private JsonElement list(Call c) throws ApiError {
    JsonObject agent = c.agent();
    int page = c.content.has("page") ? c.integer("page") : 1;
    int pageSize = c.content.has("pageSize") ? c.integer("pageSize") : 10;
    int status = c.content.has("status") ? c.integer("status") : 0;
    // Only the unpaid types have the store filter (我的门店 / 他人门店); a paid type's request still
    // carries its default, which narrows nothing.
    int other = !enterprise(agent) && c.content.has("other") ? c.integer("other") : 0;
    String subid = c.opt("subid");
    String keyword = c.opt("keyword");
    if (page < 1 || pageSize < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    if (status < 0 || status >= STATUS_NAMES.length) throw new ApiError(ErrorCodes.PARAM_INVALID, "状态参数错误");
    String me = agent.get("userId").getAsString();
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject store : visibleStores(agent)) {
      String creator = store.get("createdBy").getAsString();
      if (other == 1 && !creator.equals(me)) continue;
      if (other == 2 && creator.equals(me)) continue;
      if (!subid.isEmpty() && !subid.equals("-1") && !subid.equals("0") && !creator.equals(subid)) continue;
      JsonObject r = row(store);
      if (status != 0 && r.get("openStatus").getAsInt() != status) continue;
      if (!keyword.isEmpty() && !r.get("storeName").getAsString().contains(keyword)
          && !r.get("merchantName").getAsString().contains(keyword)) continue;
      rows.add(r);
    }
    JsonObject q = quota(agent);
    JsonObject d = new JsonObject();
    d.addProperty("totalCount", rows.size());
    d.addProperty("firstCount", q.get("trial").getAsString());
    d.addProperty("manyCount", String.valueOf(formalLeft(agent)));
    d.add("list", Domain.page(rows, page, pageSize));
    return d;
  }

  private static JsonElement statusOptions() {
    JsonArray list = new JsonArray();
    for (int i = 0; i < STATUS_NAMES.length; i++) {
      JsonObject o = new JsonObject();
      o.addProperty("value", i);
      o.addProperty("name", STATUS_NAMES[i]);
      list.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("statusList", list);
    return d;
  }

  /** The stores the request names: the one store, or with storeId 0 every opened store of the merchant the agent sees. */
  private List<JsonObject> targets(Call c) throws ApiError {
    int merchantId = c.integer("merchantId");
    int storeId = c.content.has("storeId") ? c.integer("storeId") : 0;
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject store : visibleStores(c.agent())) {
      if (store.get("merchantId").getAsInt() != merchantId) continue;
      if (storeId == 0 || store.get("storeId").getAsInt() == storeId) out.add(store);
    }
    if (out.isEmpty()) throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    return out;
  }

  private void openFormally(List<JsonObject> stores) {
    for (JsonObject store : stores) {
      JsonObject s = subscription(store.get("storeId").getAsInt(), true);
      s.addProperty("openStatus", 2);
      s.addProperty("openName", "生意助手");
      s.addProperty("openTime", now());
      s.remove("trialEnd");
    }
  }

  private JsonElement open(Call c) throws ApiError {
    List<JsonObject> stores = targets(c);
    int openType = c.integer("openType");
    JsonObject agent = c.agent();
    JsonObject q = quota(agent);
    JsonObject d = new JsonObject();
    d.addProperty("qrCodeMsg", "");
    if (openType == 1) {
      for (JsonObject store : stores) {
        if (subscription(store.get("storeId").getAsInt(), false).get("openStatus").getAsInt() != 1) {
          throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店已开通或正在试用");
        }
      }
      if (!enterprise(agent)) {
        if (q.get("trial").getAsInt() < stores.size()) throw new ApiError(ErrorCodes.STATE_CONFLICT, "免费试用门店数不足");
        q.addProperty("trial", q.get("trial").getAsInt() - stores.size());
      }
      long start = System.currentTimeMillis();
      long end = start + TRIAL_DAYS * 86_400_000L;
      for (JsonObject store : stores) {
        JsonObject s = subscription(store.get("storeId").getAsInt(), true);
        s.addProperty("openStatus", 3);
        s.addProperty("trialName", "生意助手试用版");
        s.addProperty("trialStartTime", day(start));
        s.addProperty("trialEndTime", day(end));
        s.addProperty("trialEnd", end);
      }
      d.addProperty("openFlag", true);
    } else if (openType == 2) {
      for (JsonObject store : stores) {
        if (subscription(store.get("storeId").getAsInt(), false).get("openStatus").getAsInt() == 2) {
          throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店已开通");
        }
      }
      if (enterprise(agent)) {
        openFormally(stores);
        d.addProperty("openFlag", true);
      } else if (formalLeft(agent) >= stores.size()) {
        server.mine.rights(agent.get("userId").getAsInt()).addProperty("remainingCount", formalLeft(agent) - stores.size());
        openFormally(stores);
        d.addProperty("openFlag", true);
      } else {
        JsonArray amounts = new JsonArray();
        for (JsonElement tier : priceTiers) {
          String sn = "AS" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
          JsonObject order = new JsonObject();
          order.addProperty("merchantOrderSn", sn);
          order.addProperty("merchantId", c.integer("merchantId"));
          order.addProperty("storeId", stores.get(0).get("storeId").getAsInt());
          order.addProperty("amount", tier.getAsString());
          order.addProperty("paid", false);
          orders.put(sn, order);
          JsonObject a = new JsonObject();
          a.addProperty("amount", tier.getAsString());
          a.addProperty("qrCode", server.baseUrl() + "pay/" + sn);
          a.addProperty("merchantOrderSn", sn);
          amounts.add(a);
        }
        d.addProperty("openFlag", false);
        d.addProperty("qrCodeMsg", "请商户扫码支付后点击确认");
        d.add("amountList", amounts);
      }
    } else {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "开通类型错误");
    }
    return d;
  }

  private JsonElement payStatus(Call c) throws ApiError {
    JsonObject order = orders.get(c.str("merchantOrderSn"));
    if (order == null || order.get("merchantId").getAsInt() != c.integer("merchantId")
        || order.get("storeId").getAsInt() != c.integer("storeId")) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "订单不存在");
    }
    if (!order.get("paid").getAsBoolean()) throw new ApiError(ErrorCodes.NOT_PAID, "商户尚未支付");
    JsonObject store = server.domain.store(order.get("storeId").getAsInt());
    List<JsonObject> one = new ArrayList<>();
    one.add(store);
    openFormally(one);
    return new JsonObject();
  }
}

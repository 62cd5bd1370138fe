// Stand-in for the app's backend gateway: the WORK area — the work bench's store lists by status, unsubmitted (draft)
// merchants and their deletion, the merchant and store search, and the activity-entry permission; on the shared
// Domain merchants and stores (a draft merchant's identity/bind-card progress is kept on it by OpenMethods).
package stub.gateway;

import static stub.gateway.Domain.number;
import static stub.gateway.Domain.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class WorkMethods {
  private static final String P = "fshows.market.api.";

  private final GatewayServer server;

  private WorkMethods(GatewayServer server) { this.server = server; }

  static void register(GatewayServer g) {
    WorkMethods m = new WorkMethods(g);
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "store.list", a, m::storeList);
    g.register(P + "workbench.merchant.search", a, m::searchMerchant);
    g.register(P + "workbench.store.search", a, m::searchStore);
    g.register(P + "unsubmit.merchant.list", a, m::unsubmitList);
    g.register(P + "unsubmit.merchant.del", a, m::delMerchant);
    g.register(P + "entry.permission", a, WorkMethods::entryPermission);
  }

  // ---- helpers ----

  private static int pageArg(Call c, String key, int dflt) throws ApiError {
    if (c.opt(key).isEmpty()) return dflt;
    int v = c.integer(key);
    if (v < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "应大于0");
    return v;
  }

  /** Submit status of a merchant as OpenMethods keeps it: 1 onboarding; seeded merchants without one are entered. */
  private static boolean unsubmitted(JsonObject m) { return number(m, "submitStatus") == 1; }

  /** The caller's merchants (those the caller created), newest first. */
  private List<JsonObject> ownMerchants(Call c) {
    List<JsonObject> out = new ArrayList<>(Domain.where(server.domain.merchants, "createdBy", text(c.agent(), "userId")));
    out.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparing(o -> number(o, "merchantId")).reversed());
    return out;
  }

  /** The committed stores (status 1..4) of the caller's merchants, newest first. */
  private List<JsonObject> ownStores(Call c) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject m : ownMerchants(c)) {
      for (JsonObject s : Domain.where(server.domain.stores, "merchantId", text(m, "merchantId"))) {
        if (number(s, "storeStatus") >= 1 && number(s, "storeStatus") <= 4) out.add(s);
      }
    }
    out.sort(Comparator.comparing((JsonObject o) -> text(o, "createTime")).thenComparing(o -> number(o, "storeId")).reversed());
    return out;
  }

  /** A store row: the store with its merchant's account, type and refused step (2 identity, 3 bank card). */
  private JsonObject storeRow(JsonObject s) {
    JsonObject m = server.domain.merchant(number(s, "merchantId"));
    JsonObject r = new JsonObject();
    r.addProperty("storeId", number(s, "storeId"));
    r.addProperty("merchantId", number(s, "merchantId"));
    r.addProperty("accountType", m == null ? 1 : number(m, "accountType"));
    r.addProperty("storeName", text(s, "storeName"));
    r.addProperty("storeAddress", text(s, "storeAddress"));
    r.addProperty("areaName", text(s, "areaName"));
    r.addProperty("tel", text(s, "tel"));
    r.addProperty("userName", m == null ? "" : text(m, "username"));
    r.addProperty("createTime", text(s, "createTime"));
    r.addProperty("storeStatus", number(s, "storeStatus"));
    int refuse = m == null ? 0 : number(m, "identityStatus") == 3 ? 2
        : number(m, "bindCardStatus") == 3 || number(m, "bindCardStatus") == 4 ? 3 : 0;
    r.addProperty("enterRefuseType", refuse);
    if (s.has("online")) r.addProperty("isOnline", number(s, "online"));
    return r;
  }

  /** A draft merchant row with its identity, bind-card and draft-store progress. */
  private JsonObject merchantRow(JsonObject m) {
    JsonObject r = new JsonObject();
    r.addProperty("merchantId", number(m, "merchantId"));
    r.addProperty("accountType", number(m, "accountType"));
    r.addProperty("userName", text(m, "username"));
    r.addProperty("createTime", text(m, "createTime"));
    r.addProperty("identityStatus", number(m, "identityStatus"));
    r.addProperty("bindCardStatus", number(m, "bindCardStatus"));
    List<JsonObject> stores = Domain.where(server.domain.stores, "merchantId", text(m, "merchantId"));
    r.addProperty("storeStatus", stores.isEmpty() ? 0 : number(stores.get(0), "storeStatus"));
    return r;
  }

  private static JsonObject listOf(List<JsonObject> rows, int page, int pageSize) {
    JsonObject d = new JsonObject();
    d.add("list", Domain.page(rows, page, pageSize));
    return d;
  }

  private static boolean contains(JsonObject o, String keyword, String... keys) {
    for (String k : keys) if (text(o, k).contains(keyword)) return true;
    return false;
  }

  // ---- methods ----

  /** The work bench tab (statusId 0/-1 all, else that store status), or a merchant's other stores (merchantId given). */
  private JsonElement storeList(Call c) throws ApiError {
    int page = pageArg(c, "page", 1);
    List<JsonObject> rows = new ArrayList<>();
    if (!c.opt("merchantId").isEmpty()) {
      int merchantId = c.integer("merchantId");
      String storeId = c.opt("storeId");
      for (JsonObject s : ownStores(c)) {
        if (number(s, "merchantId") == merchantId && !text(s, "storeId").equals(storeId)) rows.add(storeRow(s));
      }
      return listOf(rows, page, 10);
    }
    int statusId = c.opt("statusId").isEmpty() ? 0 : c.integer("statusId");
    for (JsonObject s : ownStores(c)) {
      if (statusId <= 0 || number(s, "storeStatus") == statusId) rows.add(storeRow(s));
    }
    return listOf(rows, page, 10);
  }

  private JsonElement unsubmitList(Call c) throws ApiError {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject m : ownMerchants(c)) if (unsubmitted(m)) rows.add(merchantRow(m));
    return listOf(rows, pageArg(c, "page", 1), 10);
  }

  /** Draft merchants (submitStatus 1) and the stores of submitted ones whose merchant name, account or phone match. */
  private JsonElement searchMerchant(Call c) throws ApiError {
    String keyword = c.opt("keyword");
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject m : ownMerchants(c)) {
      if (!contains(m, keyword, "merchantName", "username", "phone")) continue;
      if (unsubmitted(m)) {
        JsonObject r = new JsonObject();
        r.addProperty("submitStatus", 1);
        r.add("unsubmitMerchantResult", merchantRow(m));
        rows.add(r);
      } else {
        for (JsonObject s : ownStores(c)) {
          if (number(s, "merchantId") != number(m, "merchantId")) continue;
          JsonObject r = new JsonObject();
          r.addProperty("submitStatus", 2);
          r.add("storeInfoResult", storeRow(s));
          rows.add(r);
        }
      }
    }
    return listOf(rows, pageArg(c, "page", 1), pageArg(c, "pageSize", 10));
  }

  private JsonElement searchStore(Call c) throws ApiError {
    String keyword = c.opt("keyword");
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject s : ownStores(c)) if (contains(s, keyword, "storeName", "storeAddress", "tel")) rows.add(storeRow(s));
    return listOf(rows, pageArg(c, "page", 1), pageArg(c, "pageSize", 10));
  }

  /** Deletes an unsubmitted merchant of the caller with its draft stores. */
  private JsonElement delMerchant(Call c) throws ApiError {
    JsonObject m = server.domain.merchant(c.integer("merchantId"));
    if (m == null || number(m, "createdBy") != number(c.agent(), "userId")) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "商户不存在");
    }
    if (!unsubmitted(m)) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户已提交入驻，不能删除");
    server.domain.merchants.remove(m);
    server.domain.stores.removeAll(Domain.where(server.domain.stores, "merchantId", text(m, "merchantId")));
    return null;
  }

  /** Activity entries follow the agent's type. */
  private static JsonElement entryPermission(Call c) {
    JsonObject d = new JsonObject();
    d.addProperty("userType", number(c.agent(), "userType"));
    return d;
  }
}

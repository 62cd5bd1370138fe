// Stand-in for the app's backend gateway: the CLUE area — clues (leads) with contacts and competitor products,
// visit records, the team's clues, crew and board, and the lookup tables (the clue filters' search categories too);
// seeded from seed-clue.json.
package stub.gateway;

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
import java.util.List;

public final class ClueMethods {
  private static final String P = "fshows.market.api.clue.";

  public final List<JsonObject> clues = new ArrayList<>();
  public final List<JsonObject> visits = new ArrayList<>();
  private final JsonObject seed;
  private int lastClue = 1000;
  private int lastVisit;

  private ClueMethods(JsonObject seed) {
    this.seed = seed;
    for (JsonElement e : seed.getAsJsonArray("clues")) clues.add(e.getAsJsonObject());
    for (JsonElement e : seed.getAsJsonArray("visits")) visits.add(e.getAsJsonObject());
    for (JsonObject c : clues) {
      lastClue = Math.max(lastClue, Integer.parseInt(c.get("clueId").getAsString().substring(1)));
      if (!c.has("history")) c.add("history", new JsonArray());
    }
    for (JsonObject v : visits) lastVisit = Math.max(lastVisit, v.get("visitId").getAsInt());
  }

  static ClueMethods register(GatewayServer g) {
    JsonObject seed;
    try (InputStream in = ClueMethods.class.getResourceAsStream("/seed-clue.json")) {
      seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException("missing resource seed-clue.json", e);
    }
    ClueMethods m = new ClueMethods(seed);
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "private.sea.list", a, m::myClues);
    g.register(P + "team.private.sea.list", a, m::teamClues);
    g.register(P + "detail", a, m::detail);
    g.register(P + "store.detail", a, m::storeDetail);
    g.register(P + "add", a, m::add);
    g.register(P + "store.update", a, m::updateStore);
    g.register(P + "visit.record.add", a, m::addVisit);
    g.register(P + "visit.record.list", a, m::visitList);
    g.register(P + "visit.type", a, c -> list(seed.getAsJsonArray("visitTypes")));
    g.register(P + "position", a, c -> list(seed.getAsJsonArray("positions")));
    g.register(P + "compete.category", a, c -> list(seed.getAsJsonArray("competeCategory")));
    g.register(P + "team.crem", a, m::teamCrew);
    g.register(P + "team.board", a, m::teamBoard);
    g.register("fshows.market.api.get.searchCategoryList", a, c -> list(seed.getAsJsonArray("searchCategories")));
    // the settlement category picker a new clue takes its category from: the same tree
    g.register("com.fshows.api.bankcard.settle.category.list", a, c -> list(seed.getAsJsonArray("searchCategories")));
    return m;
  }

  private static JsonObject list(JsonArray items) {
    JsonObject d = new JsonObject();
    d.add("list", items.deepCopy());
    return d;
  }

  private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  private static int userId(Call c) { return c.agent().get("userId").getAsInt(); }

  private JsonObject agentById(Call c, int id) {
    for (JsonObject a : c.server.data.agents) if (a.get("userId").getAsInt() == id) return a;
    return null;
  }

  private String name(Call c, int id) {
    JsonObject a = agentById(c, id);
    return a == null ? "" : a.get("realName").getAsString();
  }

  /** The ids of the members of the team the caller leads (empty if it leads none). */
  private List<Integer> crew(Call c) {
    List<Integer> ids = new ArrayList<>();
    for (JsonElement t : seed.getAsJsonArray("teams")) {
      if (t.getAsJsonObject().get("leaderId").getAsInt() != userId(c)) continue;
      for (JsonElement id : t.getAsJsonObject().getAsJsonArray("memberIds")) ids.add(id.getAsInt());
    }
    return ids;
  }

  private JsonObject clue(Call c, boolean mustOwn) throws ApiError {
    String id = c.str("clueId");
    for (JsonObject clue : clues) {
      if (!clue.get("clueId").getAsString().equals(id)) continue;
      int owner = clue.get("ownerId").getAsInt();
      if (owner == userId(c)) return clue;
      if (!mustOwn && crew(c).contains(owner)) return clue;
      throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该线索");
    }
    throw new ApiError(ErrorCodes.NOT_FOUND, "线索不存在");
  }

  private static int pageParam(Call c, String key, int dflt) throws ApiError {
    return c.opt(key).isEmpty() ? dflt : c.integer(key);
  }

  /** Filters by category (-1 any) and keyword (store name, contact or address), newest first, one page. */
  private JsonObject page(Call c, List<Integer> owners) throws ApiError {
    int pcode = pageParam(c, "pcode", -1);
    int code = pageParam(c, "code", -1);
    String keyword = c.opt("keyword");
    int page = pageParam(c, "page", 1);
    int size = pageParam(c, "pageSize", 10);
    if (page < 1 || size < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    List<JsonObject> found = new ArrayList<>();
    for (int i = clues.size() - 1; i >= 0; i--) {
      JsonObject clue = clues.get(i);
      if (!owners.contains(clue.get("ownerId").getAsInt())) continue;
      if (pcode != -1 && clue.get("pcode").getAsInt() != pcode) continue;
      if (code != -1 && clue.get("code").getAsInt() != code) continue;
      if (!keyword.isEmpty() && !matches(c, clue, keyword)) continue;
      found.add(clue);
    }
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
      JsonObject clue = found.get(i);
      JsonObject r = new JsonObject();
      for (String k : new String[] {"clueId", "storeName", "pname", "name", "createTime", "storeAddress", "cityName", "areaName"}) {
        r.add(k, clue.get(k));
      }
      r.addProperty("ownerName", name(c, clue.get("ownerId").getAsInt()));
      rows.add(r);
    }
    JsonObject d = new JsonObject();
    d.add("list", rows);
    return d;
  }

  private boolean matches(Call c, JsonObject clue, String keyword) {
    if (clue.get("storeName").getAsString().contains(keyword) || clue.get("storeAddress").getAsString().contains(keyword)) return true;
    if (name(c, clue.get("ownerId").getAsInt()).contains(keyword)) return true;
    for (JsonElement ct : clue.getAsJsonArray("contacts")) {
      if (ct.getAsJsonObject().get("contactName").getAsString().contains(keyword)) return true;
    }
    return false;
  }

  private JsonElement myClues(Call c) throws ApiError {
    List<Integer> owners = new ArrayList<>();
    owners.add(userId(c));
    return page(c, owners);
  }

  private JsonElement teamClues(Call c) throws ApiError {
    List<Integer> owners = crew(c);
    String ownerId = c.opt("ownerId");
    if (!ownerId.isEmpty()) {
      int id;
      try {
        id = Integer.parseInt(ownerId);
      } catch (NumberFormatException e) {
        throw new ApiError(ErrorCodes.PARAM_INVALID, "参数ownerId格式错误");
      }
      if (!owners.contains(id)) throw new ApiError(ErrorCodes.NO_PERMISSION, "该成员不在你的团队中");
      owners = List.of(id);
    }
    return page(c, owners);
  }

  private JsonObject visitRow(Call c, JsonObject v) {
    JsonObject r = new JsonObject();
    r.addProperty("visitor", name(c, v.get("visitorId").getAsInt()));
    JsonObject agent = agentById(c, v.get("visitorId").getAsInt());
    r.addProperty("avatar", agent == null ? "" : agent.get("avatar").getAsString());
    r.add("visitTime", v.get("visitTime"));
    String type = "";
    for (JsonElement t : seed.getAsJsonArray("visitTypes")) {
      if (t.getAsJsonObject().get("code").getAsInt() == v.get("visitType").getAsInt()) type = t.getAsJsonObject().get("name").getAsString();
    }
    r.addProperty("visitType", type);
    for (String k : new String[] {"visitContent", "visitAddress", "visitPicOne", "visitPicTwo", "visitPicThree"}) r.add(k, v.get(k));
    return r;
  }

  /** The clue's visits, newest first. */
  private List<JsonObject> visitsOf(String clueId) {
    List<JsonObject> list = new ArrayList<>();
    for (int i = visits.size() - 1; i >= 0; i--) {
      if (visits.get(i).get("clueId").getAsString().equals(clueId)) list.add(visits.get(i));
    }
    return list;
  }

  private JsonElement detail(Call c) throws ApiError {
    JsonObject clue = clue(c, false);
    List<JsonObject> vs = visitsOf(clue.get("clueId").getAsString());
    JsonArray history = clue.getAsJsonArray("history");
    JsonObject store = new JsonObject();
    store.add("storeName", clue.get("storeName"));
    for (String k : new String[] {"storeAddress", "provinceName", "cityName", "areaName", "latitude", "longitude"}) store.add(k, clue.get(k));
    store.add("contactInfoList", clue.get("contacts").deepCopy());
    JsonObject d = new JsonObject();
    d.addProperty("visitRecordCount", vs.size());
    d.addProperty("operationHistoryCount", history.size());
    d.add("storeInfo", store);
    d.add("visitRecordInfo", vs.isEmpty() ? null : visitRow(c, vs.get(0)));
    d.add("operationHistoryInfo", history.size() == 0 ? null : history.get(history.size() - 1));
    return d;
  }

  private JsonElement storeDetail(Call c) throws ApiError {
    JsonObject clue = clue(c, false);
    JsonObject d = new JsonObject();
    d.add("name", clue.get("storeName"));
    for (String k : new String[] {"storeAddress", "provinceName", "cityName", "areaName", "latitude", "longitude", "doorHeaderPic", "remark", "useCompFlag"}) {
      d.add(k, clue.get(k));
    }
    d.add("contactInfoList", clue.get("contacts").deepCopy());
    JsonArray compete = new JsonArray();
    for (JsonElement code : clue.getAsJsonArray("products")) {
      JsonObject p = product(code.getAsString());
      if (p != null) compete.add(p);
    }
    d.add("competeInfoList", compete);
    return d;
  }

  /** {brandName, productName, productCode} of a catalogue product, or null. */
  private JsonObject product(String code) {
    for (JsonElement b : seed.getAsJsonArray("competeCategory")) {
      for (JsonElement p : b.getAsJsonObject().getAsJsonArray("children")) {
        if (!p.getAsJsonObject().get("productCode").getAsString().equals(code)) continue;
        JsonObject r = new JsonObject();
        r.add("brandName", b.getAsJsonObject().get("name"));
        r.add("productName", p.getAsJsonObject().get("name"));
        r.addProperty("productCode", code);
        return r;
      }
    }
    return null;
  }

  /** The contacts as sent: a name and a mobile number each; the position as given. */
  private static JsonArray contacts(Call c) throws ApiError {
    JsonElement e = c.content.get("contactInfoList");
    if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new ApiError(ErrorCodes.PARAM_INVALID, "缺少联系人");
    JsonArray out = new JsonArray();
    for (JsonElement ct : e.getAsJsonArray()) {
      JsonObject o = ct.getAsJsonObject();
      String tel = o.has("contactTel") && !o.get("contactTel").isJsonNull() ? o.get("contactTel").getAsString().trim() : "";
      if (!tel.matches("1\\d{10}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "联系电话格式错误");
      JsonObject r = new JsonObject();
      r.addProperty("contactName", o.has("contactName") && !o.get("contactName").isJsonNull() ? o.get("contactName").getAsString().trim() : "");
      r.addProperty("contactTel", tel);
      r.addProperty("positionName", o.has("positionName") && !o.get("positionName").isJsonNull() ? o.get("positionName").getAsString() : "");
      out.add(r);
    }
    return out;
  }

  /** The product codes as sent, each one in the catalogue; none when the store uses no competitor (flag 1). */
  private JsonArray products(Call c, int useCompFlag) throws ApiError {
    JsonArray out = new JsonArray();
    JsonElement e = c.content.get("productCodeList");
    if (useCompFlag == 1 || e == null || !e.isJsonArray()) return out;
    for (JsonElement code : e.getAsJsonArray()) {
      if (product(code.getAsString()) == null) throw new ApiError(ErrorCodes.PARAM_INVALID, "竞品不存在: " + code.getAsString());
      out.add(code.getAsString());
    }
    return out;
  }

  private static int useCompFlag(Call c) throws ApiError {
    int flag = c.integer("useCompFlag");
    if (flag != 1 && flag != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数useCompFlag错误");
    return flag;
  }

  private void history(Call c, JsonObject clue, String text) {
    JsonObject h = new JsonObject();
    h.addProperty("operator", c.agent().get("realName").getAsString());
    h.addProperty("operateContent", text);
    h.addProperty("createTime", now());
    clue.getAsJsonArray("history").add(h);
  }

  private JsonElement add(Call c) throws ApiError {
    String storeName = c.str("storeName");
    String address = c.opt("storeAddress");
    JsonArray contacts = contacts(c);
    int flag = useCompFlag(c);
    JsonArray products = products(c, flag);
    for (JsonObject clue : clues) {
      if (clue.get("storeName").getAsString().equals(storeName) && clue.get("storeAddress").getAsString().equals(address)) {
        throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店线索已存在");
      }
    }
    JsonObject clue = new JsonObject();
    clue.addProperty("clueId", "C" + (++lastClue));
    clue.addProperty("ownerId", userId(c));
    clue.addProperty("storeName", storeName);
    int pcode = c.opt("pcode").isEmpty() ? 0 : c.integer("pcode");
    int code = c.opt("code").isEmpty() ? 0 : c.integer("code");
    clue.addProperty("pname", "");
    clue.addProperty("name", "");
    boolean known = code == 0;
    for (JsonElement p : seed.getAsJsonArray("searchCategories")) {
      for (JsonElement ch : p.getAsJsonObject().getAsJsonArray("children")) {
        // a sub category sent without its parent is filed under the parent it belongs to
        if (ch.getAsJsonObject().get("code").getAsInt() != code || (pcode != 0 && p.getAsJsonObject().get("code").getAsInt() != pcode)) continue;
        pcode = p.getAsJsonObject().get("code").getAsInt();
        clue.add("pname", p.getAsJsonObject().get("name"));
        clue.add("name", ch.getAsJsonObject().get("name"));
        known = true;
      }
    }
    if (!known) throw new ApiError(ErrorCodes.PARAM_INVALID, "类目不存在");
    clue.addProperty("pcode", pcode);
    clue.addProperty("code", code);
    clue.addProperty("storeAddress", address);
    for (String k : new String[] {"provinceName", "cityName", "areaName", "areaCode", "latitude", "longitude", "doorHeaderPic", "remark"}) {
      clue.addProperty(k, c.opt(k));
    }
    clue.addProperty("useCompFlag", flag);
    clue.add("contacts", contacts);
    clue.add("products", products);
    clue.addProperty("createTime", now());
    clue.add("history", new JsonArray());
    history(c, clue, "新增线索");
    clues.add(clue);
    return null;
  }

  private JsonElement updateStore(Call c) throws ApiError {
    JsonObject clue = clue(c, true);
    JsonArray contacts = contacts(c);
    int flag = useCompFlag(c);
    JsonArray products = products(c, flag);
    clue.add("contacts", contacts);
    clue.addProperty("useCompFlag", flag);
    clue.add("products", products);
    clue.addProperty("remark", c.opt("remark"));
    if (!c.opt("doorHeaderPic").isEmpty()) clue.addProperty("doorHeaderPic", c.opt("doorHeaderPic"));
    history(c, clue, "修改门店信息");
    return null;
  }

  private JsonElement addVisit(Call c) throws ApiError {
    JsonObject clue = clue(c, false);
    String content = c.str("visitContent");
    if (content.length() > 300) throw new ApiError(ErrorCodes.PARAM_INVALID, "拜访内容不能超过300字");
    int type = c.integer("visitType");
    boolean known = false;
    for (JsonElement t : seed.getAsJsonArray("visitTypes")) known |= t.getAsJsonObject().get("code").getAsInt() == type;
    if (!known) throw new ApiError(ErrorCodes.PARAM_INVALID, "拜访方式不存在");
    JsonObject v = new JsonObject();
    v.addProperty("visitId", ++lastVisit);
    v.add("clueId", clue.get("clueId"));
    v.addProperty("visitorId", userId(c));
    v.addProperty("visitType", type);
    v.addProperty("visitContent", content);
    v.addProperty("visitAddress", c.opt("address"));
    for (String k : new String[] {"visitPicOne", "visitPicTwo", "visitPicThree"}) {
      if (c.opt(k).isEmpty()) v.add(k, null); else v.addProperty(k, c.opt(k));
    }
    for (String k : new String[] {"latitude", "longitude", "provinceName", "cityName", "districtCode", "districtName"}) v.addProperty(k, c.opt(k));
    v.addProperty("visitTime", now());
    visits.add(v);
    history(c, clue, "新增拜访记录");
    return null;
  }

  private JsonElement visitList(Call c) throws ApiError {
    JsonObject clue = clue(c, false);
    int page = pageParam(c, "page", 1);
    int size = pageParam(c, "pageSize", 10);
    if (page < 1 || size < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    List<JsonObject> vs = visitsOf(clue.get("clueId").getAsString());
    JsonArray rows = new JsonArray();
    for (int i = (page - 1) * size; i < Math.min(vs.size(), page * size); i++) rows.add(visitRow(c, vs.get(i)));
    JsonObject d = new JsonObject();
    d.add("list", rows);
    return d;
  }

  private JsonElement teamCrew(Call c) {
    JsonArray rows = new JsonArray();
    for (int id : crew(c)) {
      JsonObject r = new JsonObject();
      r.addProperty("ownerId", String.valueOf(id));
      r.addProperty("ownerName", name(c, id));
      r.addProperty("isSelect", false);
      rows.add(r);
    }
    JsonObject d = new JsonObject();
    d.add("list", rows);
    return d;
  }

  private JsonElement teamBoard(Call c) {
    JsonArray rows = new JsonArray();
    int clueTotal = 0;
    int visitTotal = 0;
    for (int id : crew(c)) {
      int clueCount = 0;
      int visitCount = 0;
      for (JsonObject clue : clues) if (clue.get("ownerId").getAsInt() == id) clueCount++;
      for (JsonObject v : visits) if (v.get("visitorId").getAsInt() == id) visitCount++;
      JsonObject r = new JsonObject();
      r.addProperty("ownerName", name(c, id));
      r.addProperty("clueCount", clueCount);
      r.addProperty("visitRecordCount", visitCount);
      rows.add(r);
      clueTotal += clueCount;
      visitTotal += visitCount;
    }
    JsonObject d = new JsonObject();
    d.addProperty("clueTotalCount", clueTotal);
    d.addProperty("visitRecordTotalCount", visitTotal);
    d.add("list", rows);
    return d;
  }
}

// Stand-in for the app's backend gateway: the STORE area — store QR codes, a store's terminals and devices, cashiers,
// the escape-bill switch, Alipay IoT sync and the merchant self-configure QR; on the shared Domain records.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class StoreMethods {
  private static final String M = "fshows.market.api.";
  private static final String H = "com.fshows.hardware.api.";

  /** The Alipay shops of merchants (seed-store.json). */
  private final List<JsonObject> alipayShops = new ArrayList<>();
  /** Legal persons' ID numbers risk control stops, and cities whose store quota is used up (seed-store.json). */
  private final List<String> riskLegalNums = new ArrayList<>();
  private final List<String> excessCities = new ArrayList<>();
  /** The two-level store industry list (seed-store.json). */
  private final JsonArray storeCategories;

  private StoreMethods() {
    try (InputStream in = StoreMethods.class.getResourceAsStream("/seed-store.json")) {
      JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
      for (JsonElement e : seed.getAsJsonArray("alipayShops")) alipayShops.add(e.getAsJsonObject());
      for (JsonElement e : seed.getAsJsonArray("riskLegalNums")) riskLegalNums.add(e.getAsString());
      for (JsonElement e : seed.getAsJsonArray("excessCities")) excessCities.add(e.getAsString());
      storeCategories = seed.getAsJsonArray("storeCategories");
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  static void register(GatewayServer g) {
    StoreMethods s = new StoreMethods();
    g.register(H + "store.qrcode.bind", GatewayServer.Access.ACTIVE, StoreMethods::bindShopCode);
    g.register(H + "store.qrcode.bind.info", GatewayServer.Access.ACTIVE, StoreMethods::storeCodeBindInfo);
    g.register(H + "store.qrcode.config.info", GatewayServer.Access.ACTIVE, StoreMethods::storeCodeConfigInfo);
    g.register(H + "store.qrcode.config.cashier.list", GatewayServer.Access.ACTIVE, StoreMethods::cashierList);
    g.register(H + "store.qrcode.config.cashier.bind", GatewayServer.Access.ACTIVE, StoreMethods::storeCodeBindCashier);
    g.register(H + "store.qrcode.unbind", GatewayServer.Access.ACTIVE, StoreMethods::unbindStoreCode);
    g.register(H + "terminal.list", GatewayServer.Access.ACTIVE, StoreMethods::terminalList);
    g.register(H + "store.equipment.list", GatewayServer.Access.ACTIVE, StoreMethods::deviceList);
    g.register(H + "equipment.unbind", GatewayServer.Access.ACTIVE, StoreMethods::unbindTerminal);
    g.register(H + "equipment.bind.cashier", GatewayServer.Access.ACTIVE, StoreMethods::terminalBindCashier);
    g.register(M + "store.escape.bill", GatewayServer.Access.ACTIVE, StoreMethods::escapeBill);
    g.register(M + "dragonfly.iot.bind", GatewayServer.Access.ACTIVE, s::bindIot);
    g.register(M + "dragonfly.shop.list", GatewayServer.Access.ACTIVE, s::shopList);
    g.register(M + "merchant.url", GatewayServer.Access.ACTIVE, StoreMethods::merchantUrl);
    g.register(M + "openaccount.store.commit", GatewayServer.Access.ACTIVE, s::uploadStore);
    g.register(M + "get.storecategorys", GatewayServer.Access.ACTIVE, c -> {
      JsonObject d = new JsonObject();
      d.add("list", s.storeCategories.deepCopy());
      return d;
    });
  }

  // ---- helpers (also used by ScanMethods) ----

  static JsonObject store(Call c, String key) throws ApiError {
    JsonObject store = c.server.domain.store(c.integer(key));
    if (store == null) throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    return store;
  }

  static String now() { return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()); }

  static int userId(Call c) { return c.agent().get("userId").getAsInt(); }

  static boolean ownStore(Call c, JsonObject store) { return store.get("createdBy").getAsInt() == userId(c); }

  static JsonObject agentById(Call c, int userId) {
    for (JsonObject a : c.server.data.agents) if (a.get("userId").getAsInt() == userId) return a;
    return null;
  }

  static String text(JsonObject o, String key) {
    JsonElement v = o.get(key);
    return v == null || v.isJsonNull() ? "" : v.getAsString();
  }

  static int number(JsonObject o, String key, int absent) {
    JsonElement v = o.get(key);
    return v == null || v.isJsonNull() ? absent : v.getAsInt();
  }

  private static JsonObject device(Call c) throws ApiError {
    JsonObject device = c.server.domain.device(c.str("systemSn"));
    if (device == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在");
    return device;
  }

  private static JsonObject storeCode(Call c) throws ApiError {
    JsonObject code = c.server.domain.storeQrCode(c.str("qrCodeStr"));
    if (code == null) throw new ApiError(ErrorCodes.NOT_FOUND, "门店码不存在");
    return code;
  }

  /** The code bound to the store, else an error. */
  private static JsonObject codeOfStore(Call c, JsonObject store) throws ApiError {
    JsonObject code = storeCode(c);
    if (number(code, "storeId", 0) != store.get("storeId").getAsInt()) {
      throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店码未绑定此门店");
    }
    return code;
  }

  // ---- store QR codes ----

  /** Binds a free store code to one of the caller's stores. */
  private static JsonElement bindShopCode(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject code = storeCode(c);
    if (!ownStore(c, store)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该门店");
    if (number(code, "storeId", 0) != 0) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店码已被绑定");
    code.addProperty("storeId", store.get("storeId").getAsInt());
    code.addProperty("bindTime", now());
    return new JsonObject();
  }

  /**
   * Who holds the code: isBind 1 = free, 2 = bound; isOwn 1 = the store is not the caller's, 2 = it is; ownRun 2 =
   * the store is the caller's own-run one, 1 = another agent's (its bdm and phone are that agent's).
   */
  private static JsonElement storeCodeBindInfo(Call c) throws ApiError {
    JsonObject code = storeCode(c);
    JsonObject d = new JsonObject();
    d.addProperty("qrCodeStr", text(code, "qrCode"));
    int storeId = number(code, "storeId", 0);
    JsonObject store = storeId == 0 ? null : c.server.domain.store(storeId);
    d.addProperty("isBind", store == null ? 1 : 2);
    if (store == null) {
      d.addProperty("isOwn", 2);
      d.addProperty("ownRun", 2);
      d.addProperty("storeId", 0);
      d.addProperty("merchantId", 0);
      d.addProperty("accountType", 0);
      d.add("storeStatus", null);
      d.addProperty("storeName", "");
      d.addProperty("storeNameString", "");
      d.addProperty("bdm", "");
      d.addProperty("phone", "");
      d.addProperty("openAccountTime", "");
      return d;
    }
    boolean own = ownStore(c, store);
    JsonObject merchant = c.server.domain.merchant(store.get("merchantId").getAsInt());
    JsonObject holder = agentById(c, store.get("createdBy").getAsInt());
    d.addProperty("isOwn", own ? 2 : 1);
    d.addProperty("ownRun", own ? 2 : 1);
    d.addProperty("storeId", storeId);
    d.addProperty("merchantId", store.get("merchantId").getAsInt());
    d.addProperty("accountType", merchant == null ? 1 : number(merchant, "accountType", 1));
    d.addProperty("storeStatus", number(store, "storeStatus", 1));
    d.addProperty("storeName", text(store, "storeName"));
    d.addProperty("storeNameString", "门店名称：" + text(store, "storeName"));
    d.addProperty("bdm", holder == null ? "" : text(holder, "realName"));
    d.addProperty("phone", holder == null ? "" : text(holder, "mobile"));
    d.addProperty("openAccountTime", text(store, "createTime"));
    return d;
  }

  private static JsonElement storeCodeConfigInfo(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject code = codeOfStore(c, store);
    JsonObject cashier = c.server.domain.cashier(number(code, "cashierId", 0));
    JsonObject d = new JsonObject();
    d.addProperty("qrCodeStr", text(code, "qrCode"));
    d.addProperty("storeName", text(store, "storeName"));
    d.addProperty("cashierId", cashier == null ? 0 : cashier.get("cashierId").getAsInt());
    d.addProperty("cashierName", cashier == null ? "" : text(cashier, "cashierName"));
    d.addProperty("codeNum", String.valueOf(Domain.where(c.server.domain.storeQrCodes, "storeId", text(store, "storeId")).size()));
    return d;
  }

  private static JsonElement cashierList(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonArray list = new JsonArray();
    for (JsonObject cashier : Domain.where(c.server.domain.cashiers, "storeId", text(store, "storeId"))) {
      JsonObject o = new JsonObject();
      o.add("cashierId", cashier.get("cashierId"));
      o.addProperty("cashierName", text(cashier, "cashierName"));
      o.addProperty("account", text(cashier, "account"));
      o.addProperty("itemCheckedChoose", false);
      list.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  /** The store's cashier, else an error. */
  private static JsonObject cashierOf(Call c, int storeId) throws ApiError {
    JsonObject cashier = c.server.domain.cashier(c.integer("cashierId"));
    if (cashier == null || cashier.get("storeId").getAsInt() != storeId) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "收银员不存在");
    }
    return cashier;
  }

  private static JsonElement storeCodeBindCashier(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject code = codeOfStore(c, store);
    if (!ownStore(c, store)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该门店");
    JsonObject cashier = cashierOf(c, store.get("storeId").getAsInt());
    code.add("cashierId", cashier.get("cashierId"));
    return new JsonObject();
  }

  private static JsonElement unbindStoreCode(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject code = codeOfStore(c, store);
    if (!ownStore(c, store)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该门店");
    code.remove("storeId");
    code.remove("cashierId");
    code.remove("bindTime");
    return new JsonObject();
  }

  // ---- terminals and devices ----

  private static JsonObject cashierFields(Call c, JsonObject device, JsonObject o) {
    JsonObject cashier = c.server.domain.cashier(number(device, "cashierId", 0));
    o.addProperty("cashierId", cashier == null ? 0 : cashier.get("cashierId").getAsInt());
    o.addProperty("cashierName", cashier == null ? "" : text(cashier, "cashierName"));
    return o;
  }

  private static JsonObject deviceFields(JsonObject device) {
    JsonObject o = new JsonObject();
    o.addProperty("systemSn", text(device, "systemSn"));
    o.addProperty("equipmentName", text(device, "equipmentName"));
    o.addProperty("equipmentModel", text(device, "equipmentModel"));
    o.addProperty("equipmentPic", text(device, "equipmentPic"));
    o.addProperty("syncStatus", number(device, "syncStatus", 1));
    return o;
  }

  /** The store's terminals, after a head row carrying the store's escape-bill switch (1 off, 2 on). */
  private static JsonElement terminalList(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonArray list = new JsonArray();
    JsonObject head = new JsonObject();
    head.addProperty("systemSn", "");
    head.addProperty("equipmentName", "");
    head.addProperty("equipmentModel", "");
    head.addProperty("equipmentPic", "");
    head.addProperty("cashierId", 0);
    head.addProperty("cashierName", "");
    head.addProperty("escapingChecked", number(store, "escapeBill", 1));
    head.addProperty("showItemEscape", true);
    list.add(head);
    for (JsonObject device : Domain.where(c.server.domain.devices, "storeId", text(store, "storeId"))) {
      JsonObject o = cashierFields(c, device, deviceFields(device));
      o.addProperty("escapingChecked", number(store, "escapeBill", 1));
      o.addProperty("showItemEscape", false);
      list.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  private static JsonElement deviceList(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject merchant = c.server.domain.merchant(store.get("merchantId").getAsInt());
    JsonArray list = new JsonArray();
    for (JsonObject device : Domain.where(c.server.domain.devices, "storeId", text(store, "storeId"))) {
      JsonObject o = deviceFields(device);
      o.addProperty("storeName", text(store, "storeName"));
      o.addProperty("username", merchant == null ? "" : text(merchant, "username"));
      o.addProperty("bindTime", text(device, "bindTime"));
      o.addProperty("tradeMode", 1);
      o.addProperty("isUnbindFlag", number(device, "holderUserId", 0) == userId(c) ? 2 : 1);
      list.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  /** The device bound to the store, else an error. */
  private static JsonObject deviceOf(Call c, JsonObject store) throws ApiError {
    JsonObject device = device(c);
    if (number(device, "storeId", 0) != store.get("storeId").getAsInt()) {
      throw new ApiError(ErrorCodes.STATE_CONFLICT, "该设备未绑定此门店");
    }
    return device;
  }

  private static JsonElement unbindTerminal(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject device = deviceOf(c, store);
    if (!ownStore(c, store)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该门店");
    if (c.content.has("smsCode")) HardwareMethods.checkMerchantSms(c, store);
    device.remove("storeId");
    device.remove("cashierId");
    device.remove("bindTime");
    device.remove("syncStatus");
    return new JsonObject();
  }

  private static JsonElement terminalBindCashier(Call c) throws ApiError {
    JsonObject device = device(c);
    int storeId = number(device, "storeId", 0);
    if (storeId == 0) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该设备未绑定门店");
    JsonObject cashier = cashierOf(c, storeId);
    device.add("cashierId", cashier.get("cashierId"));
    return new JsonObject();
  }

  private static JsonElement escapeBill(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    int type = c.integer("type");
    if (type != 1 && type != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数type应为1或2");
    if (!ownStore(c, store)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该门店");
    store.addProperty("escapeBill", type);
    return new JsonObject();
  }

  // ---- Alipay IoT ----

  private JsonObject shop(String shopId) {
    for (JsonObject s : alipayShops) if (text(s, "shopId").equals(shopId)) return s;
    return null;
  }

  /**
   * Syncs a store's device to Alipay: with no shop given, answers needQueryShop 1 unless the store already has its
   * Alipay shop; with a shop (of the store's merchant, smid and pid matching) the device is synced.
   */
  private JsonElement bindIot(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    JsonObject device = deviceOf(c, store);
    String shopId = c.opt("shopId");
    JsonObject d = new JsonObject();
    if (shopId.isEmpty()) shopId = text(store, "alipayShopId");
    if (shopId.isEmpty()) {
      d.addProperty("syncStatus", false);
      d.addProperty("needQueryShop", 1);
      d.addProperty("errorMsg", "请选择支付宝门店");
      return d;
    }
    JsonObject shop = shop(shopId);
    if (shop == null || number(shop, "merchantId", 0) != store.get("merchantId").getAsInt()
        || (!c.opt("smid").isEmpty() && !c.opt("smid").equals(text(shop, "smid")))
        || (!c.opt("pid").isEmpty() && !c.opt("pid").equals(text(shop, "pid")))) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "支付宝门店不存在");
    }
    store.addProperty("alipayShopId", shopId);
    // In this stub the sync only records the shop on the store and marks the device synced,
    // checked against the seeded shop list. No request is sent to Alipay, which a real IoT sync
    // goes through.
    device.addProperty("syncStatus", 2);
    d.addProperty("syncStatus", true);
    d.addProperty("needQueryShop", 2);
    d.addProperty("errorMsg", "");
    return d;
  }

  /** The Alipay shops of the merchant whose store holds the device, one page. */
  private JsonElement shopList(Call c) throws ApiError {
    JsonObject device = c.server.domain.device(c.str("equipmentSn"));
    if (device == null) throw new ApiError(ErrorCodes.NOT_FOUND, "设备不存在");
    JsonObject store = c.server.domain.store(number(device, "storeId", 0));
    if (store == null) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该设备未绑定门店");
    List<JsonObject> shops = Domain.where(alipayShops, "merchantId", text(store, "merchantId"));
    JsonObject d = new JsonObject();
    d.add("shopList", Domain.page(shops, c.integer("page"), c.integer("pageSize")));
    return d;
  }

  // ---- merchant self-configure QR ----

  private static JsonElement merchantUrl(Call c) throws ApiError {
    JsonObject store = store(c, "storeId");
    String deviceType = c.opt("deviceType");
    String url = c.server.baseUrl() + "h5/merchant/configure?storeId=" + text(store, "storeId")
        + "&merchantId=" + text(store, "merchantId") + (deviceType.isEmpty() ? "" : "&deviceType=" + deviceType);
    JsonObject d = new JsonObject();
    d.addProperty("url", url);
    return d;
  }

  // ---- store add / resubmit ----

  /** Request text field -> stored (StoreInfoBean) field. */
  private static final String[][] UPLOAD_FIELDS = {{"storeName", "storeName"}, {"storeAddress", "storeAddress"},
      {"province", "provinceName"}, {"city", "cityName"}, {"district", "areaName"}, {"tel", "tel"},
      {"doorHeaderPic", "doorHeaderPic"}, {"cashRegisterPic", "cashRegisterPic"}, {"environmentPic", "environmentPic"},
      {"companyName", "companyName"}, {"licensePic", "licensePic"}, {"licenseNo", "licenseNo"},
      {"licenseBeginDate", "licenseBeginDate"}, {"licenseEndDate", "licenseEndDate"}, {"proofLetterPic", "proofLetterPic"},
      {"handHeldIdcardPic", "handHeldIdcardPic"}, {"operatingLicensePic", "operatingLicensePic"},
      {"otherPic1", "otherPic1"}, {"otherPic2", "otherPic2"}, {"otherPic3", "otherPic3"}, {"remarks", "remarks"},
      {"licenseHolderName", "licenseHolderName"}, {"legalIdCardFrontPhoto", "legalIdCardFrontPhoto"},
      {"legalIdCardBackPhoto", "legalIdCardBackPhoto"}, {"unincorporatedPhoto", "unincorporatedPhoto"},
      {"legalName", "legalName"}, {"legalNum", "legalNum"}, {"legalBeginDate", "legalBeginDate"},
      {"legalEndDate", "legalEndDate"}};
  private static final String[] UPLOAD_NUMBERS = {"storeType", "licenseType", "licensePermanent", "legalPermanent"};

  /**
   * Submits a new store of the merchant (storeId 0) or resubmits a rejected (3) or closed (4) one; the store goes to
   * review (status 1). A risky legal person answers WIND_MANAGE, a city over its quota REGIONAL_EXCESS.
   */
  private JsonElement uploadStore(Call c) throws ApiError {
    JsonObject merchant = c.server.domain.merchant(c.integer("merchantId"));
    if (merchant == null) throw new ApiError(ErrorCodes.NOT_FOUND, "商户不存在");
    int storeId = c.opt("storeId").isEmpty() ? 0 : c.integer("storeId");
    JsonObject store = storeId == 0 ? null : c.server.domain.store(storeId);
    if (storeId != 0 && (store == null || store.get("merchantId").getAsInt() != merchant.get("merchantId").getAsInt())) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    }
    if (store != null && number(store, "storeStatus", 0) != 3 && number(store, "storeStatus", 0) != 4) {
      throw new ApiError(ErrorCodes.STATE_CONFLICT, "该门店不可重新提交");
    }
    String licenseNo = c.opt("licenseNo");
    if (!licenseNo.isEmpty() && !licenseNo.matches("[A-Za-z0-9]+")) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "营业执照号格式错误");
    }
    if (c.opt("storeName").isEmpty() || c.opt("storeAddress").isEmpty() || c.opt("tel").isEmpty()) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "请完善门店信息");
    }
    if (riskLegalNums.contains(c.opt("legalNum").toUpperCase())) {
      throw new ApiError(ErrorCodes.WIND_MANAGE, "该法人信息存在风险，请联系客服");
    }
    if (excessCities.contains(c.opt("city"))) {
      throw new ApiError(ErrorCodes.REGIONAL_EXCESS, c.opt("city") + "的开店数量已超过本月区域限额，请下月再试");
    }
    if (store == null) {
      store = new JsonObject();
      store.addProperty("storeId", c.server.domain.nextId("storeId"));
      store.add("merchantId", merchant.get("merchantId"));
      store.addProperty("createdBy", userId(c));
      store.addProperty("createTime", now());
      c.server.domain.stores.add(store);
    }
    for (String[] f : UPLOAD_FIELDS) store.addProperty(f[1], c.opt(f[0]));
    for (String f : UPLOAD_NUMBERS) store.addProperty(f, c.opt(f).isEmpty() ? 0 : c.integer(f));
    store.addProperty("latitude", c.opt("latitude").isEmpty() ? 0 : ScanMethods.coordinate(c, "latitude"));
    store.addProperty("longitude", c.opt("longitude").isEmpty() ? 0 : ScanMethods.coordinate(c, "longitude"));
    store.addProperty("storeStatus", 1);
    return new JsonObject();
  }
}

// Stand-in for the app's backend gateway: the SETTLE area — enterprise merchants' bank-card settlement entry
// (form, person-in-charge SMS check, review, channel signing) and the activation of their stores. The settle
// applications, the fee range and the lookup tables are seeded from seed-settle.json; merchants and stores are
// the shared Domain records. Review, signing and activation outcomes happen only through the public hooks below.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettleMethods {
  private static final String P = "com.fshows.api.bankcard.settle.";

  /** The form fields an agent may write (BankCardEnterRequest less the status fields the server keeps). */
  private static final String[] FORM_FIELDS = {
      "chargePerson", "chargePersonPhone", "merchantType", "licenseName", "licenseNo", "licensePic",
      "licensePermanent", "licenseExpiryDate", "threeDocIntoOne", "orgCode", "orgCodePermanent", "orgCodeExpiryDate",
      "registeredCapital", "legalName", "legalIdcardNo", "legalIdcardFrontPic", "legalIdcardBackPic",
      "handHeldIdcardPic", "isLegalSettlement", "legalSettlement", "bankName", "bankCardNo", "branchBankCode",
      "branchBankName", "branchBankProvinceName", "branchBankCityName", "isHandWriteBranch", "provinceName",
      "cityName", "catName", "feeRate", "termNum", "printNum", "leaseAgreementPic", "manageLocationEvidencePic"};

  private final GatewayServer server;
  private final JsonObject seed;
  private final Map<Integer, JsonObject> applications = new HashMap<>();
  private final Map<Integer, JsonObject> activations = new HashMap<>();

  private SettleMethods(GatewayServer server, JsonObject seed) {
    this.server = server;
    this.seed = seed;
    for (JsonElement e : seed.getAsJsonArray("applications")) {
      JsonObject a = e.getAsJsonObject();
      applications.put(a.get("merchantId").getAsInt(), a);
    }
    for (JsonElement e : seed.getAsJsonArray("storeActivations")) {
      JsonObject a = e.getAsJsonObject();
      activations.put(a.get("storeId").getAsInt(), a);
    }
  }

  static SettleMethods register(GatewayServer g) {
    SettleMethods m;
    try (InputStream in = SettleMethods.class.getResourceAsStream("/seed-settle.json")) {
      if (in == null) throw new IOException("missing resource /seed-settle.json");
      m = new SettleMethods(g, new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "merchant.list", a, m::merchantList);
    g.register(P + "data.query", a, m::query);
    g.register(P + "data.save", a, m::save);
    g.register(P + "data.commit", a, m::commit);
    g.register(P + "sms.code.send", a, m::sendSms);
    g.register(P + "sms.code.verify", a, m::verifySms);
    g.register(P + "allinpay.bankcode.verify", a, m::verifyBankCode);
    g.register(P + "protocol.url", a, m::protocolUrl);
    g.register(P + "protocol.resign", a, m::resign);
    g.register(P + "merchant.store.list", a, m::storeList);
    g.register(P + "merchant.store.active", a, m::activateStore);
    g.register(P + "rate.fee.range", a, c -> m.seed.get("feeRange").deepCopy());
    g.register(P + "capital.list", a, c -> list(m.seed.get("capitals")));
    g.register(P + "area.list", a, c -> list(m.seed.get("areas")));
    g.register(P + "branch.bank.area.list", a, c -> list(m.seed.get("areas")));
    g.register(P + "bank.list", a, m::banks);
    g.register(P + "branch.bank.list", a, m::branches);
    return m;
  }

  private static JsonObject list(JsonElement items) {
    JsonObject d = new JsonObject();
    d.add("list", items.deepCopy());
    return d;
  }

  // ---- hooks for tests: the settlement channel's own acts ----

  /** The channel's review of a submitted form (status 1): passed → 2 (to sign), else → 3 with the reason. */
  public void review(int merchantId, boolean passed, String failMsg) {
    synchronized (server) {
      JsonObject a = inStatus(merchantId, 1);
      if (passed) {
        a.addProperty("settleStatus", 2);
        System.out.println("SMS settle signing link to " + a.get("chargePersonPhone").getAsString());
      } else {
        a.addProperty("settleStatus", 3);
        a.addProperty("allinpaySettleFailMsg", failMsg);
      }
    }
  }

  /** The merchant's signing on the channel's page (status 2): signed → 4 (open, with a channel merchant no.), else → 5. */
  public void sign(int merchantId, boolean signed) {
    synchronized (server) {
      JsonObject a = inStatus(merchantId, 2);
      a.addProperty("settleStatus", signed ? 4 : 5);
      if (signed) a.addProperty("allinpayMchId", "AL" + (660000000 + merchantId));
    }
  }

  /** The channel's answer to a store activation (status 3): active → 4, else → 2 with the reason. */
  public void activationResult(int storeId, boolean active, String errorMsg) {
    synchronized (server) {
      JsonObject s = activation(storeId);
      if (s.get("acitiveStatus").getAsInt() != 3) throw new IllegalStateException("store " + storeId + " is not activating");
      s.addProperty("acitiveStatus", active ? 4 : 2);
      s.addProperty("allinpayErrorMsg", active ? "" : errorMsg);
      s.addProperty("activatingMsg", "");
    }
  }

  /** A copy of the merchant's settle application as stored (null when it has none). */
  public JsonObject application(int merchantId) {
    synchronized (server) {
      JsonObject a = applications.get(merchantId);
      return a == null ? null : a.deepCopy();
    }
  }

  /** A copy of the store's activation record. */
  public JsonObject storeActivation(int storeId) { synchronized (server) { return activation(storeId).deepCopy(); } }

  private JsonObject inStatus(int merchantId, int status) {
    JsonObject a = applications.get(merchantId);
    if (a == null || a.get("settleStatus").getAsInt() != status) {
      throw new IllegalStateException("merchant " + merchantId + " is not in settle status " + status);
    }
    return a;
  }

  // ---- helpers ----

  private JsonObject activation(int storeId) {
    return activations.computeIfAbsent(storeId, id -> {
      JsonObject s = new JsonObject();
      s.addProperty("storeId", id);
      s.addProperty("acitiveStatus", 1);
      s.addProperty("allinpayErrorMsg", "");
      s.addProperty("activatingMsg", "");
      return s;
    });
  }

  /** An enterprise merchant the caller created; NOT_FOUND otherwise. */
  private JsonObject merchant(Call c, int merchantId) throws ApiError {
    JsonObject m = server.domain.merchant(merchantId);
    if (m == null || m.get("accountType").getAsInt() != 2
        || !m.get("createdBy").getAsString().equals(c.agent().get("userId").getAsString())) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "商户不存在");
    }
    return m;
  }

  /** The merchant's application, or a blank one (status 0, phone not verified) that is not stored yet. */
  private JsonObject applicationOf(JsonObject merchant) {
    int id = merchant.get("merchantId").getAsInt();
    JsonObject a = applications.get(id);
    if (a != null) return a;
    a = new JsonObject();
    a.addProperty("merchantId", id);
    a.addProperty("settleStatus", 0);
    a.addProperty("chargePersonPhoneVerify", 1);
    a.addProperty("chargePerson", merchant.get("realName").getAsString());
    a.addProperty("chargePersonPhone", merchant.get("phone").getAsString());
    a.addProperty("merchantType", 2);
    a.addProperty("licenseName", merchant.get("merchantName").getAsString());
    a.addProperty("feeRate", "");
    return a;
  }

  private JsonObject stored(JsonObject merchant) {
    JsonObject a = applicationOf(merchant);
    applications.put(a.get("merchantId").getAsInt(), a);
    return a;
  }

  private static int status(JsonObject a) { return a.get("settleStatus").getAsInt(); }

  private static String text(JsonObject a, String key) {
    JsonElement e = a.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
  }

  private void editable(JsonObject a) throws ApiError {
    if (status(a) != 0 && status(a) != 3) throw new ApiError(ErrorCodes.STATE_CONFLICT, "当前进件状态不能修改资料");
  }

  private static void copyForm(JsonObject from, JsonObject into) {
    for (String f : FORM_FIELDS) {
      JsonElement v = from.get(f);
      if (v != null && !v.isJsonNull()) into.add(f, v.deepCopy());
    }
  }

  // ---- methods ----

  private JsonElement merchantList(Call c) throws ApiError {
    int settleStatus = c.opt("settleStatus").isEmpty() ? -1 : c.integer("settleStatus");
    String key = c.opt("searchKey");
    int page = c.integer("page");
    int pageSize = c.opt("pageSize").isEmpty() ? 10 : c.integer("pageSize");
    if (page < 1 || pageSize < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject m : Domain.where(server.domain.merchants, "createdBy", c.agent().get("userId").getAsString())) {
      if (m.get("accountType").getAsInt() != 2) continue;
      JsonObject a = applicationOf(m);
      if (settleStatus != -1 && status(a) != settleStatus) continue;
      String mchNo = text(a, "allinpayMchId");
      String name = m.get("merchantName").getAsString();
      String username = m.get("username").getAsString();
      if (!key.isEmpty() && !name.contains(key) && !username.contains(key) && !mchNo.contains(key)) continue;
      rows.add(row(m, a, mchNo));
    }
    rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("merchantId").getAsInt()).reversed());
    JsonObject d = new JsonObject();
    d.add("list", Domain.page(rows, page, pageSize));
    return d;
  }

  private JsonObject row(JsonObject m, JsonObject a, String mchNo) {
    int st = status(a);
    JsonObject r = new JsonObject();
    r.add("merchantId", m.get("merchantId"));
    r.addProperty("merchantName", m.get("merchantName").getAsString());
    r.addProperty("username", m.get("username").getAsString());
    r.addProperty("allinpayMchId", mchNo);
    r.addProperty("merchantType", a.has("merchantType") ? a.get("merchantType").getAsInt() : 2);
    r.addProperty("settleStatus", st);
    // Store activation summary, for open merchants: 1 some to activate, 2 some failed, 3 activating, 4 all active.
    int activity = 0;
    int waiting = 0;
    if (st == 4) {
      boolean failed = false, activating = false, all = true;
      for (JsonObject s : Domain.where(server.domain.stores, "merchantId", m.get("merchantId").getAsString())) {
        int as = activation(s.get("storeId").getAsInt()).get("acitiveStatus").getAsInt();
        if (as == 1) waiting++;
        failed |= as == 2;
        activating |= as == 3;
        all &= as == 4;
      }
      activity = waiting > 0 ? 1 : failed ? 2 : activating ? 3 : all ? 4 : 0;
    }
    String[] texts = {"", "门店待激活", "门店激活失败", "门店激活中", "门店已激活"};
    r.addProperty("activityStatus", activity);
    r.addProperty("activityStatusString", texts[activity]);
    r.addProperty("activityColorStatus", activity == 2);
    r.addProperty("merchantColorType", st == 3 || st == 5);
    r.addProperty("storeActiveTip", waiting > 0 ? waiting + "家门店待激活" : "");
    return r;
  }

  private JsonElement query(Call c) throws ApiError {
    return applicationOf(merchant(c, c.integer("merchantId"))).deepCopy();
  }

  private JsonElement save(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    editable(applicationOf(m));
    String phone = c.opt("chargePersonPhone");
    if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号格式错误");
    copyForm(c.content, stored(m));
    return null;
  }

  private JsonElement commit(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    JsonObject a = applicationOf(m);
    editable(a);
    if (a.get("chargePersonPhoneVerify").getAsInt() != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "负责人手机号未验证");
    JsonObject form = a.deepCopy();
    copyForm(c.content, form);
    for (String f : new String[] {"chargePerson", "chargePersonPhone", "licenseName", "licenseNo", "legalName",
        "legalIdcardNo", "bankName", "bankCardNo", "feeRate"}) {
      if (text(form, f).isEmpty()) throw new ApiError(ErrorCodes.PARAM_INVALID, "缺少参数" + f);
    }
    boolean handWritten = "2".equals(text(form, "isHandWriteBranch"));
    if (text(form, handWritten ? "branchBankCode" : "branchBankName").isEmpty()) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "请填写开户支行");
    }
    if (!text(form, "chargePersonPhone").matches("1\\d{10}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号格式错误");
    if (!idCardValid(text(form, "legalIdcardNo"))) throw new ApiError(ErrorCodes.PARAM_INVALID, "法人身份证号不正确");
    if (!text(form, "bankCardNo").matches("\\d{8,30}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "银行卡号不正确");
    JsonObject range = seed.getAsJsonObject("feeRange");
    BigDecimal fee;
    try {
      fee = new BigDecimal(text(form, "feeRate"));
    } catch (NumberFormatException e) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "费率格式错误");
    }
    if (fee.compareTo(new BigDecimal(text(range, "feeMin"))) < 0 || fee.compareTo(new BigDecimal(text(range, "feeMax"))) > 0) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "费率须在" + text(range, "feeMin") + "到" + text(range, "feeMax") + "之间");
    }
    int term = text(form, "termNum").isEmpty() ? 1 : form.get("termNum").getAsInt();
    int print = text(form, "printNum").isEmpty() ? 0 : form.get("printNum").getAsInt();
    if (term < 1 || term > 5 || print < 0 || print > 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "终端数量或打印联数不正确");
    a = stored(m);
    copyForm(form, a);
    a.addProperty("settleStatus", 1);
    a.addProperty("allinpaySettleFailMsg", "");
    return null;
  }

  /** 18 characters, the last the GB 11643 check character of the first 17 digits. */
  static boolean idCardValid(String id) {
    if (!id.matches("\\d{17}[0-9Xx]")) return false;
    int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    int sum = 0;
    for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
    return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
  }

  private JsonElement sendSms(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    editable(applicationOf(m));
    server.sms.send(c.mobile("chargePersonPhone"), "settle:" + m.get("merchantId").getAsString());
    return null;
  }

  private JsonElement verifySms(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    editable(applicationOf(m));
    String phone = c.mobile("phone");
    server.sms.check(phone, "settle:" + m.get("merchantId").getAsString(), c.str("smsCode"));
    JsonObject a = stored(m);
    a.addProperty("chargePersonPhone", phone);
    a.addProperty("chargePersonPhoneVerify", 2);
    return null;
  }

  private JsonElement verifyBankCode(Call c) throws ApiError {
    merchant(c, c.integer("merchantId"));
    String code = c.str("bankCode");
    for (JsonElement e : seed.getAsJsonArray("branches")) {
      JsonObject b = e.getAsJsonObject();
      if (b.get("bankCode").getAsString().equals(code)) {
        JsonObject d = new JsonObject();
        d.addProperty("valid", true);
        d.addProperty("branchBankName", b.get("branchBankName").getAsString());
        return d;
      }
    }
    throw new ApiError(ErrorCodes.NOT_FOUND, "支行行号不存在");
  }

  /** Settlement banks whose name holds the keywords. */
  private JsonElement banks(Call c) throws ApiError {
    JsonArray rows = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("banks")) {
      if (e.getAsJsonObject().get("shortName").getAsString().contains(c.opt("keywords"))) rows.add(e.deepCopy());
    }
    return list(rows);
  }

  /** Branches of the bank (its bankNo) in the region (a city, or the province holding it) whose name holds the keyword. */
  private JsonElement branches(Call c) throws ApiError {
    String bankNo = c.str("bankCode");
    String region = c.str("cityCode");
    JsonArray rows = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("branches")) {
      JsonObject b = e.getAsJsonObject();
      if (!b.get("bankNo").getAsString().equals(bankNo) || !inRegion(b.get("cityCode").getAsString(), region)) continue;
      if (!b.get("branchBankName").getAsString().contains(c.opt("keyword"))) continue;
      JsonObject r = new JsonObject();
      r.addProperty("branchName", b.get("branchBankName").getAsString());
      r.addProperty("unionpayCode", b.get("bankCode").getAsString());
      rows.add(r);
    }
    return list(rows);
  }

  private boolean inRegion(String city, String region) {
    return Domain.regionPath(seed.getAsJsonArray("areas"), city).contains(region);
  }


  private JsonElement protocolUrl(Call c) throws ApiError {
    JsonObject a = applicationOf(merchant(c, c.integer("merchantId")));
    if (status(a) != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户当前不是待签约状态");
    JsonObject d = new JsonObject();
    d.addProperty("protocolUrl", server.baseUrl() + "settle/sign?merchantId=" + a.get("merchantId").getAsInt());
    return d;
  }

  private JsonElement resign(Call c) throws ApiError {
    JsonObject a = applicationOf(merchant(c, c.integer("merchantId")));
    if (status(a) != 5) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户当前不是签约失败状态");
    a.addProperty("settleStatus", 2);
    System.out.println("SMS settle signing link to " + text(a, "chargePersonPhone"));
    return null;
  }

  private JsonElement storeList(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    int status = c.opt("acitiveStatus").isEmpty() ? 0 : c.integer("acitiveStatus");
    String name = c.opt("storeName");
    int page = c.integer("page");
    if (page < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "分页参数错误");
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject s : Domain.where(server.domain.stores, "merchantId", m.get("merchantId").getAsString())) {
      JsonObject act = activation(s.get("storeId").getAsInt());
      if (status != 0 && act.get("acitiveStatus").getAsInt() != status) continue;
      if (!s.get("storeName").getAsString().contains(name)) continue;
      JsonObject r = act.deepCopy();
      r.add("merchantId", m.get("merchantId"));
      r.addProperty("storeName", s.get("storeName").getAsString());
      rows.add(r);
    }
    JsonObject d = new JsonObject();
    d.add("list", Domain.page(rows, page, 10));
    return d;
  }

  private JsonElement activateStore(Call c) throws ApiError {
    JsonObject m = merchant(c, c.integer("merchantId"));
    JsonObject s = server.domain.store(c.integer("storeId"));
    if (s == null || !s.get("merchantId").getAsString().equals(m.get("merchantId").getAsString())) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    }
    if (status(applicationOf(m)) != 4) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户未开通，不能激活门店");
    JsonObject act = activation(s.get("storeId").getAsInt());
    int st = act.get("acitiveStatus").getAsInt();
    if (st != 1 && st != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "门店已激活或正在激活");
    act.addProperty("acitiveStatus", 3);
    act.addProperty("allinpayErrorMsg", "");
    act.addProperty("activatingMsg", "激活审核中，预计1-3个工作日完成");
    return null;
  }
}

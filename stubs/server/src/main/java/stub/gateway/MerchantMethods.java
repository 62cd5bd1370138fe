// Stand-in for the app's backend gateway: the MERCH area — merchant list and filters, merchant detail, its stores,
// withdrawals, commissions, campus switch and the Alipay / business authorizations (seed-merchant.json).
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
import java.util.List;
import java.util.UUID;

public final class MerchantMethods {
  private static final String P = "fshows.market.api.";

  private final GatewayServer server;
  private final JsonArray merchantStates;
  private final JsonArray feeCodes;
  private final List<JsonObject> withdrawals = new ArrayList<>();
  private final List<JsonObject> commissions = new ArrayList<>();

  private MerchantMethods(GatewayServer server, JsonObject seed) {
    this.server = server;
    merchantStates = seed.getAsJsonArray("merchantStates");
    feeCodes = seed.getAsJsonArray("feeCodes");
    for (JsonElement e : seed.getAsJsonArray("withdrawals")) withdrawals.add(e.getAsJsonObject());
    for (JsonElement e : seed.getAsJsonArray("commissions")) commissions.add(e.getAsJsonObject());
    // The detail fields of the seeded merchants go onto the shared records, where the other areas see them too.
    for (JsonElement e : seed.getAsJsonArray("merchantDetails")) {
      JsonObject details = e.getAsJsonObject();
      JsonObject merchant = server.domain.merchant(details.get("merchantId").getAsInt());
      if (merchant == null) continue;
      for (String key : details.keySet()) {
        if (!merchant.has(key)) merchant.add(key, details.get(key).deepCopy());
      }
    }
  }

  static MerchantMethods register(GatewayServer g) throws IOException {
    JsonObject seed;
    try (InputStream in = MerchantMethods.class.getResourceAsStream("/seed-merchant.json")) {
      if (in == null) throw new IOException("missing resource /seed-merchant.json");
      seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    MerchantMethods m = new MerchantMethods(g, seed);
    String mm = P + "merchant.manager.";
    g.register(mm + "merchant.list", GatewayServer.Access.ACTIVE, m::merchantList);
    g.register(mm + "merchant.status.option.list", GatewayServer.Access.ACTIVE, c -> m.merchantStates.deepCopy());
    g.register(mm + "member.option.list", GatewayServer.Access.ACTIVE, m::memberOptions);
    g.register(mm + "merchant.detail", GatewayServer.Access.ACTIVE, m::merchantDetail);
    g.register(P + "merchant.query", GatewayServer.Access.ACTIVE, m::queryMerchant);
    g.register(mm + "store.page.detail", GatewayServer.Access.ACTIVE, m::merchantStores);
    g.register(mm + "store.detail", GatewayServer.Access.ACTIVE, m::storeDetail);
    g.register(mm + "withdraw.list", GatewayServer.Access.ACTIVE, m::withdrawList);
    g.register(mm + "withdraw.detail", GatewayServer.Access.ACTIVE, m::withdrawDetail);
    g.register(mm + "merchant.alipay.operation.smid.list", GatewayServer.Access.ACTIVE, m::smidList);
    g.register(mm + "merchant.alipay.operation.qrcodequery", GatewayServer.Access.ACTIVE, m::operationQrCode);
    g.register(mm + "merchant.alipay.operation.resultquery", GatewayServer.Access.ACTIVE, m::operationResult);
    g.register(mm + "merchant.authorization.create.qr.code", GatewayServer.Access.ACTIVE, m::createAuthorizationQr);
    g.register(mm + "merchant.authorization.confirm", GatewayServer.Access.ACTIVE, m::confirmAuthorization);
    g.register(P + "college.auth", GatewayServer.Access.ACTIVE, m::collegeAuth);
    g.register(P + "agent.commission.list.page", GatewayServer.Access.ACTIVE, m::commissionList);
    g.register(P + "agent.commission.fee.code", GatewayServer.Access.ACTIVE, m::commissionFeeCodes);
    g.register(P + "agent.commission.detail", GatewayServer.Access.ACTIVE, m::commissionDetail);
    return m;
  }

  // ---- third-party steps, for tests (the merchant scanning an authorization QR code in Alipay) ----

  /** The merchant completes the Alipay operation authorization of the smid (null: of the merchant itself). */
  public void completeOperationAuthorization(int merchantId, String smid) {
    synchronized (server) {
      JsonObject target = operationTarget(server.domain.merchant(merchantId), smid);
      if (target != null) target.addProperty(smid == null ? "alipayOperationBizStatus" : "bizStatus", 3);
    }
  }

  /** The merchant completes the business authorization it was given the QR code for. */
  public void completeBusinessAuthorization(int merchantId) {
    synchronized (server) {
      JsonObject merchant = server.domain.merchant(merchantId);
      if (merchant != null && merchant.has("authorizationQr")) merchant.addProperty("authorizationScanned", true);
    }
  }

  // ---- helpers ----

  private static String s(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  private static int i(JsonObject o, String key, int dflt) {
    JsonElement e = o.get(key);
    return e == null || e.isJsonNull() ? dflt : e.getAsInt();
  }

  /** The agents of the caller's team (same department), whose merchants the caller manages. */
  private List<JsonObject> team(Call c) {
    List<JsonObject> out = new ArrayList<>();
    String department = s(c.agent(), "departmentName");
    for (JsonObject a : server.data.agents) {
      if (a == c.agent() || (!department.isEmpty() && department.equals(s(a, "departmentName")))) out.add(a);
    }
    return out;
  }

  private JsonObject agentById(String userId) {
    for (JsonObject a : server.data.agents) if (s(a, "userId").equals(userId)) return a;
    return null;
  }

  private boolean inTeam(Call c, JsonObject merchant) {
    for (JsonObject a : team(c)) if (s(a, "userId").equals(s(merchant, "createdBy"))) return true;
    return false;
  }

  /** The caller's merchant of the request's merchantId; not one of the team's → not found. */
  private JsonObject merchant(Call c) throws ApiError {
    JsonObject m = server.domain.merchant(c.integer("merchantId"));
    if (m == null || !inTeam(c, m)) throw new ApiError(ErrorCodes.NOT_FOUND, "商户不存在");
    return m;
  }

  private static int pageArg(Call c, String key, int dflt) throws ApiError {
    if (c.opt(key).isEmpty()) return dflt;
    int v = c.integer(key);
    if (v < 1) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "应大于0");
    return v;
  }

  private String statusName(int status) {
    for (JsonElement e : merchantStates) {
      if (e.getAsJsonObject().get("merchantStatus").getAsInt() == status) return s(e.getAsJsonObject(), "name");
    }
    return "待提交";
  }

  // ---- list and filters ----

  private JsonElement merchantList(Call c) throws ApiError {
    String userId = c.opt("userId").isEmpty() ? "-1" : c.opt("userId");
    int status = c.opt("merchantStatus").isEmpty() ? -1 : c.integer("merchantStatus");
    String keyword = c.opt("keyword");
    int page = pageArg(c, "page", 1);
    int pageSize = pageArg(c, "pageSize", 10);
    if (!userId.equals("-1") && (agentById(userId) == null || !team(c).contains(agentById(userId)))) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "不是团队成员: " + userId);
    }
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject m : server.domain.merchants) {
      if (!inTeam(c, m)) continue;
      if (!userId.equals("-1") && !userId.equals(s(m, "createdBy"))) continue;
      if (status != -1 && i(m, "merchantStatus", 0) != status) continue;
      if (!keyword.isEmpty() && !s(m, "merchantName").contains(keyword)) continue;
      JsonObject row = new JsonObject();
      row.addProperty("merchantId", i(m, "merchantId", 0));
      row.addProperty("accountType", i(m, "accountType", 1));
      row.addProperty("userName", s(m, "merchantName"));
      row.addProperty("ownerName", s(m, "realName"));
      JsonObject creator = agentById(s(m, "createdBy"));
      row.addProperty("people", creator == null ? "" : s(creator, "realName"));
      row.addProperty("createTime", s(m, "createTime"));
      row.addProperty("merchantStatus", i(m, "merchantStatus", 0));
      row.addProperty("statusMsg", statusName(i(m, "merchantStatus", 0)));
      rows.add(row);
    }
    JsonObject d = new JsonObject();
    d.add("list", Domain.page(rows, page, pageSize));
    d.addProperty("totalCount", rows.size());
    return d;
  }

  private JsonElement memberOptions(Call c) {
    JsonArray out = new JsonArray();
    JsonObject all = new JsonObject();
    all.addProperty("userId", "-1");
    all.addProperty("userName", "全部成员");
    out.add(all);
    for (JsonObject a : team(c)) {
      JsonObject o = new JsonObject();
      o.addProperty("userId", s(a, "userId"));
      o.addProperty("userName", s(a, "realName"));
      out.add(o);
    }
    return out;
  }

  // ---- detail and stores ----

  private double totalPayable(int merchantId) {
    double sum = 0;
    for (JsonObject o : Domain.where(commissions, "merchantId", String.valueOf(merchantId))) {
      sum += Double.parseDouble(s(o, "payableAmount"));
    }
    return sum;
  }

  private JsonElement merchantDetail(Call c) throws ApiError {
    JsonObject m = merchant(c);
    int id = i(m, "merchantId", 0);
    JsonObject creator = agentById(s(m, "createdBy"));
    JsonObject d = new JsonObject();
    d.addProperty("merchantId", id);
    d.addProperty("userName", s(m, "username"));
    d.addProperty("ownerName", s(m, "realName"));
    d.addProperty("ownerMobile", s(m, "phone"));
    d.addProperty("mobile", creator == null ? "" : s(creator, "mobile"));
    d.addProperty("people", creator == null ? "" : s(creator, "realName"));
    for (String key : new String[] {"merchantNo", "idCardNo", "bankName", "bankCardNo", "bindCardMobile", "channelName",
        "smid", "firstExamineTime", "lastTradeTime", "alipayFee", "wechatFee", "unionFee", "creditCardFee",
        "debitCardFee", "debitCardCapped"}) {
      d.addProperty(key, s(m, key));
    }
    d.addProperty("merchantStatusMsg", statusName(i(m, "merchantStatus", 0)));
    d.addProperty("hasUnionRight", i(m, "hasUnionRight", 1));
    d.addProperty("withdrawNum", Domain.where(withdrawals, "merchantId", String.valueOf(id)).size());
    d.addProperty("totalPayableAmount", totalPayable(id));
    d.addProperty("hasOpenCollege", i(m, "hasOpenCollege", 1));
    d.addProperty("hasCollegeShow", 2);
    d.addProperty("authorized", i(m, "authorized", 1));
    d.addProperty("alipayOperationSettType", i(m, "alipayOperationSettType", 1));
    d.addProperty("alipayOperationBizStatus", i(m, "alipayOperationBizStatus", 1));
    return d;
  }

  /** The merchant's account, licence, card and fees, as a store's merchant tab shows them. */
  private JsonElement queryMerchant(Call c) throws ApiError {
    JsonObject m = merchant(c);
    JsonObject d = new JsonObject();
    d.addProperty("merchantId", i(m, "merchantId", 0));
    d.addProperty("accountType", i(m, "accountType", 1));
    d.addProperty("userName", s(m, "username"));
    d.addProperty("realName", s(m, "realName"));
    d.addProperty("mobile", s(m, "phone"));
    for (String key : new String[] {"idCardNo", "companyName", "licenseNo", "licenseBeginDate", "licenseEndDate",
        "bankName", "bankCardNo", "alipayFee", "wechatFee", "unionFee", "creditCardFee", "debitCardFee", "debitCardCapped"}) {
      d.addProperty(key, s(m, key));
    }
    d.addProperty("licensePermanent", i(m, "licensePermanent", 1));
    d.addProperty("hasUnionRight", i(m, "hasUnionRight", 1));
    return d;
  }

  private JsonElement merchantStores(Call c) throws ApiError {
    JsonObject m = merchant(c);
    JsonArray list = new JsonArray();
    for (JsonObject st : Domain.where(server.domain.stores, "merchantId", s(m, "merchantId"))) {
      JsonObject creator = agentById(s(st, "createdBy"));
      JsonObject row = new JsonObject();
      row.addProperty("storeId", i(st, "storeId", 0));
      row.addProperty("storeName", s(st, "storeName"));
      row.addProperty("storeAddress", s(st, "storeAddress"));
      row.addProperty("areaName", s(st, "areaName"));
      row.addProperty("tel", s(st, "tel"));
      row.addProperty("userName", creator == null ? "" : s(creator, "realName"));
      row.addProperty("createTime", s(st, "createTime"));
      row.addProperty("storeStatus", i(st, "storeStatus", 1));
      row.addProperty("isOnline", i(st, "isOnline", 1));
      list.add(row);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  private JsonElement storeDetail(Call c) throws ApiError {
    JsonObject m = merchant(c);
    JsonObject st = server.domain.store(c.integer("storeId"));
    if (st == null || !s(st, "merchantId").equals(s(m, "merchantId"))) throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    JsonObject d = new JsonObject();
    d.addProperty("storeId", i(st, "storeId", 0));
    for (String key : new String[] {"storeName", "brandName", "catName", "businessTime", "createTime", "tel",
        "storeAddress", "provinceName", "provinceCode", "cityName", "cityCode", "areaName", "areaCode", "remarks",
        "licenseNo", "licensePic", "doorHeaderPic", "cashRegisterPic", "environmentPic", "proofLetterPic",
        "handHeldIdcardPic", "operatingLicensePic", "otherPic1", "otherPic2", "otherPic3", "uid", "antShopToast",
        "wxAuthStatus", "wxMchId"}) {
      d.addProperty(key, s(st, key));
    }
    d.addProperty("storeLat", st.has("latitude") ? st.get("latitude").getAsFloat() : 0f);
    d.addProperty("storeLng", st.has("longitude") ? st.get("longitude").getAsFloat() : 0f);
    int status = i(st, "storeStatus", 1);
    d.addProperty("storeStatus", status);
    d.addProperty("auditStatus", status == 1 ? "审核中" : status == 2 ? "审核通过" : status == 3 ? "已驳回" : "已关闭");
    d.addProperty("equipmentNum", Domain.where(server.domain.devices, "storeId", s(st, "storeId")).size());
    d.addProperty("licenseType", i(st, "licenseType", 1));
    d.addProperty("settType", i(st, "settType", 1));
    d.addProperty("shopStatus", i(st, "shopStatus", 1));
    return d;
  }

  // ---- withdrawals ----

  private JsonElement withdrawList(Call c) throws ApiError {
    JsonObject m = merchant(c);
    JsonArray list = new JsonArray();
    for (JsonObject w : Domain.where(withdrawals, "merchantId", s(m, "merchantId"))) {
      JsonObject row = new JsonObject();
      for (String key : new String[] {"withdrawNo", "amount", "cardBank", "cardNo", "createTime", "withdrawStatus"}) {
        row.addProperty(key, s(w, key));
      }
      list.add(row);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  private JsonElement withdrawDetail(Call c) throws ApiError {
    JsonObject m = merchant(c);
    String withdrawNo = c.str("withdrawNo");
    for (JsonObject w : Domain.where(withdrawals, "merchantId", s(m, "merchantId"))) {
      if (s(w, "withdrawNo").equals(withdrawNo)) {
        JsonObject d = w.deepCopy();
        d.remove("merchantId");
        return d;
      }
    }
    throw new ApiError(ErrorCodes.NOT_FOUND, "提现记录不存在");
  }

  // ---- commissions ----

  private static String dateTime(Call c, String key) throws ApiError {
    String v = c.opt(key);
    if (!v.isEmpty() && !v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "格式错误");
    }
    return v;
  }

  private JsonElement commissionList(Call c) throws ApiError {
    JsonObject m = merchant(c);
    int page = pageArg(c, "page", 1);
    int pageSize = pageArg(c, "pageSize", 10);
    String feeCode = c.opt("feeCode");
    String start = dateTime(c, "paymentStartTime");
    String end = dateTime(c, "paymentEndTime");
    if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "开始时间不能晚于结束时间");
    }
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject o : Domain.where(commissions, "merchantId", s(m, "merchantId"))) {
      String time = s(o, "paymentTime");
      if (!feeCode.isEmpty() && !feeCode.equals(s(o, "feeCode"))) continue;
      if (!start.isEmpty() && time.compareTo(start) < 0) continue;
      if (!end.isEmpty() && time.compareTo(end) > 0) continue;
      JsonObject row = new JsonObject();
      for (String key : new String[] {"businessUuid", "feeProjectName", "paymentTime", "payableAmount"}) {
        row.addProperty(key, s(o, key));
      }
      rows.add(row);
    }
    JsonObject d = new JsonObject();
    d.add("pageList", Domain.page(rows, page, pageSize));
    return d;
  }

  private JsonElement commissionFeeCodes(Call c) {
    JsonObject d = new JsonObject();
    d.add("list", feeCodes.deepCopy());
    return d;
  }

  private JsonElement commissionDetail(Call c) throws ApiError {
    JsonObject o = null;
    for (JsonObject x : Domain.where(commissions, "businessUuid", c.str("businessUuid"))) o = x;
    if (o == null || !inTeam(c, server.domain.merchant(o.get("merchantId").getAsInt()))) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "奖励记录不存在");
    }
    JsonObject d = new JsonObject();
    for (String key : new String[] {"businessCode", "paymentTime", "accountBankName", "accountNumber", "remark"}) {
      d.addProperty(key, s(o, key));
    }
    d.addProperty("actualPayableAmount", o.get("actualPayableAmount").getAsDouble());
    return d;
  }

  // ---- campus switch and authorizations ----

  private JsonElement collegeAuth(Call c) throws ApiError {
    JsonObject m = merchant(c);
    int flag = c.integer("hasOpenCollege");
    if (flag != 1 && flag != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数hasOpenCollege应为1或2");
    m.addProperty("hasOpenCollege", flag);
    return new JsonObject();
  }

  private JsonElement smidList(Call c) throws ApiError {
    JsonObject m = merchant(c);
    JsonObject d = new JsonObject();
    d.add("list", m.has("smids") ? m.getAsJsonArray("smids").deepCopy() : new JsonArray());
    return d;
  }

  /** The record whose operation authorization is meant: the smid's entry, or the merchant itself. */
  private static JsonObject operationTarget(JsonObject merchant, String smid) {
    if (merchant == null) return null;
    if (smid == null || smid.isEmpty()) return merchant;
    if (!merchant.has("smids")) return null;
    for (JsonElement e : merchant.getAsJsonArray("smids")) {
      if (s(e.getAsJsonObject(), "smid").equals(smid)) return e.getAsJsonObject();
    }
    return null;
  }

  private JsonObject operationTarget(Call c) throws ApiError {
    JsonObject target = operationTarget(merchant(c), c.opt("smid"));
    if (target == null) throw new ApiError(ErrorCodes.NOT_FOUND, "SMID不存在");
    return target;
  }

  private static String statusKey(Call c) throws ApiError {
    return c.opt("smid").isEmpty() ? "alipayOperationBizStatus" : "bizStatus";
  }

  private JsonElement operationQrCode(Call c) throws ApiError {
    JsonObject target = operationTarget(c);
    String key = statusKey(c);
    if (i(target, key, 1) == 3) throw new ApiError(ErrorCodes.STATE_CONFLICT, "已完成授权");
    target.addProperty(key, 2);
    JsonObject d = new JsonObject();
    d.addProperty("appName", "支付宝");
    d.addProperty("qrCodeUrl", server.baseUrl() + "qr/operation-auth/" + UUID.randomUUID());
    return d;
  }

  private JsonElement operationResult(Call c) throws ApiError {
    JsonObject d = new JsonObject();
    d.addProperty("bizStatus", i(operationTarget(c), statusKey(c), 1));
    return d;
  }

  private JsonElement createAuthorizationQr(Call c) throws ApiError {
    JsonObject m = merchant(c);
    String phone = c.mobile("phone");
    if (!phone.equals(s(m, "bindCardMobile"))) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号与绑卡手机号不一致");
    server.sms.check(phone, "public4", c.str("smsCode"));
    String url = server.baseUrl() + "qr/business-auth/" + UUID.randomUUID();
    m.addProperty("authorizationQr", url);
    m.addProperty("authorizationScanned", false);
    JsonObject d = new JsonObject();
    d.addProperty("qrcodeUrl", url);
    return d;
  }

  private JsonElement confirmAuthorization(Call c) throws ApiError {
    JsonObject m = merchant(c);
    if (!m.has("authorizationQr")) throw new ApiError(ErrorCodes.STATE_CONFLICT, "请先完成短信验证");
    boolean done = m.get("authorizationScanned").getAsBoolean();
    if (done) m.addProperty("authorized", 2);
    JsonObject d = new JsonObject();
    d.addProperty("isInvalid", done ? 1 : 2);
    return d;
  }
}

// Stand-in for the app's backend gateway: the OPEN area — merchant onboarding (phone check and SMS, merchant creation,
// identity, settlement card binding by four elements or small-amount transfer, store draft, fees, entry) and the bank
// and region lookups it uses. Works on the shared merchants and stores (Domain) plus seed-open.json.
package stub.gateway;

import static stub.gateway.Domain.number;
import static stub.gateway.Domain.text;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OpenMethods {
  private static final String P = "fshows.market.api.";
  private static final String WX = "com.fshows.market.api.wechatecommerce.";
  private static final long SMALL_AMOUNT_TTL_MS = 24L * 3600 * 1000;

  private final GatewayServer server;
  private final JsonObject seed;
  private final SecureRandom random = new SecureRandom();
  /** agent userId + "|" + phone whose open-account SMS code was verified and not yet used to create a merchant. */
  private final Set<String> verifiedPhones = new HashSet<>();

  private OpenMethods(GatewayServer server) {
    this.server = server;
    try (InputStream in = OpenMethods.class.getResourceAsStream("/seed-open.json")) {
      seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  static OpenMethods register(GatewayServer g) {
    OpenMethods m = new OpenMethods(g);
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "openaccount.merchant.precreate", a, m::precreate);
    g.register(P + "openaccount.smscode.send", a, m::sendSms);
    g.register(P + "openaccount.smscode.verify", a, m::verifySms);
    g.register(P + "openaccount.merchant.create", a, m::createMerchant);
    g.register(P + "openaccount.status.query", a, m::openStatus);
    g.register(P + "openaccount.identity.save", a, c -> m.saveIdentity(c, false));
    g.register(P + "openaccount.identity.commit", a, c -> m.commitIdentity(c, false));
    g.register(P + "openaccount.identity.commit.direct", a, c -> m.commitIdentity(c, true));
    g.register(P + "identity.query", a, m::identity);
    g.register(P + "identity.query.direct", a, m::identity);
    g.register(P + "bind.card.query", a, m::bankCard);
    g.register(P + "bind.card.query.direct", a, m::bankCard);
    g.register(P + "protocols.bindcardprotocol", a, m::protocols);
    g.register(P + "openaccount.bindcard.save", a, m::saveBankCard);
    g.register(P + "openaccount.bindcard.preverify.fourelements", a, m::preverifyFourElements);
    g.register(P + "openaccount.bindcard.verify.fourelements", a, m::verifyFourElements);
    g.register(P + "openaccount.bindcard.preverify.smallamount", a, m::preverifySmallAmount);
    g.register(P + "openaccount.bindcard.verify.smallamount", a, m::verifySmallAmount);
    g.register(P + "openaccount.bindcard.verify.query", a, m::bindVerifyQuery);
    g.register(P + "bind.card.update.permitpic", a, m::updateCardPic);
    g.register(P + "bind.card.update.cardpic", a, m::updateCardPic);
    g.register(P + "openaccount.merchantfee.query", a, m::fee);
    g.register(P + "openaccount.merchantfee.save", a, c -> m.saveFee(c, false));
    g.register(P + "openaccount.merchant.enter", a, m::enterMerchant);
    g.register(P + "store.query", a, m::storeInfo);
    g.register(P + "openaccount.store.save", a, m::saveStore);
    g.register(P + "getall.bank", a, m::banks);
    g.register(WX + "bank.list", a, m::banks);
    g.register(P + "search.bankunionpay", a, m::branches);
    g.register(WX + "branchbank.list", a, m::branches);
    g.register(WX + "bank.area.list", a, m::regions);
    g.register(WX + "enlists.area.list", a, m::regions);
    return m;
  }

  // ---- for tests: what the server holds ----

  /** The amount of the last small-amount transfer to the merchant's card ("" when none). */
  public synchronized String smallAmount(int merchantId) {
    JsonObject card = card(server.domain.merchant(merchantId));
    return card.has("smallAmount") ? card.get("smallAmount").getAsString() : "";
  }

  // ---- helpers ----

  private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

  private static int agentId(Call c) { return c.agent().get("userId").getAsInt(); }

  private static JsonObject child(JsonObject o, String key) {
    if (!o.has(key) || !o.get(key).isJsonObject()) o.add(key, new JsonObject());
    return o.getAsJsonObject(key);
  }

  private static JsonObject identityOf(JsonObject merchant) { return child(merchant, "identity"); }

  private static JsonObject card(JsonObject merchant) { return child(merchant, "bankCard"); }

  /** The caller's own merchant; someone else's or an unknown one is refused. */
  private JsonObject ownMerchant(Call c, int merchantId) throws ApiError {
    JsonObject m = server.domain.merchant(merchantId);
    if (m == null) throw new ApiError(ErrorCodes.NOT_FOUND, "商户不存在");
    if (number(m, "createdBy") != agentId(c)) throw new ApiError(ErrorCodes.NO_PERMISSION, "无权操作该商户");
    return m;
  }

  /** The merchant's user id is its merchant id. */
  private JsonObject merchantByUser(Call c) throws ApiError { return ownMerchant(c, c.integer("userId")); }

  /** Submit status of a merchant: 1 onboarding, 2 submitted; seeded merchants without one are entered (4). */
  private static int submitStatus(JsonObject m) { return m.has("submitStatus") ? m.get("submitStatus").getAsInt() : 4; }

  private JsonObject draftStore(JsonObject merchant) {
    List<JsonObject> stores = Domain.where(server.domain.stores, "merchantId", text(merchant, "merchantId"));
    return stores.isEmpty() ? null : stores.get(0);
  }

  private void requireEditable(JsonObject m) throws ApiError {
    if (submitStatus(m) != 1) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户已提交入驻，不能修改");
  }

  private static void requireLicenseNo(String licenseNo) throws ApiError {
    if (!licenseNo.matches("[A-Za-z0-9]{8,}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "营业执照号格式错误");
  }

  // ---- phone check, SMS, merchant creation ----

  private JsonElement precreate(Call c) throws ApiError {
    String phone = c.mobile("phone");
    JsonObject d = new JsonObject();
    d.addProperty("phone", phone);
    d.addProperty("expireSeconds", Sms.TTL_SECONDS);
    d.addProperty("serviceTel", text(seed, "serviceTel"));
    JsonObject cashier = null;
    for (JsonObject o : server.domain.cashiers) if (text(o, "account").equals(phone)) cashier = o;
    JsonObject merchant = null;
    for (JsonObject o : server.domain.merchants) if (text(o, "phone").equals(phone)) merchant = o;
    d.addProperty("isUsed", cashier != null || merchant != null);
    d.addProperty("isCashierUsed", cashier != null && merchant == null);
    d.addProperty("isSelf", merchant != null && number(merchant, "createdBy") == agentId(c));
    d.addProperty("submitStatus", merchant == null ? 0 : submitStatus(merchant));
    d.addProperty("usedMerchantId", merchant == null ? 0 : merchant.get("merchantId").getAsInt());
    JsonObject owner = merchant;
    if (merchant == null && cashier != null) {
      JsonObject store = server.domain.store(number(cashier, "storeId"));
      owner = store == null ? null : server.domain.merchant(number(store, "merchantId"));
    }
    d.addProperty("usedMerchantUsername", owner == null ? "" : text(owner, "username"));
    d.addProperty("usedCashierUsername", cashier == null ? "" : text(cashier, "account"));
    d.addProperty("usedMerchantOpenTime", merchant == null ? "" : text(merchant, "createTime"));
    d.addProperty("usedMerchantLastTradeTime", merchant == null ? "" : text(merchant, "lastTradeTime"));
    if (cashier == null && merchant == null) server.sms.send(phone, "open");
    return d;
  }

  private JsonElement sendSms(Call c) throws ApiError {
    String phone = c.mobile("phone");
    server.sms.send(phone, "open");
    JsonObject d = new JsonObject();
    d.addProperty("phone", phone);
    d.addProperty("expireSeconds", Sms.TTL_SECONDS);
    return d;
  }

  private JsonElement verifySms(Call c) throws ApiError {
    String phone = c.mobile("phone");
    server.sms.check(phone, "open", c.str("smsCode"));
    verifiedPhones.add(agentId(c) + "|" + phone);
    return null;
  }

  private JsonElement createMerchant(Call c) throws ApiError {
    String phone = c.mobile("phone");
    String name = c.str("name");
    if (!verifiedPhones.contains(agentId(c) + "|" + phone)) {
      throw new ApiError(ErrorCodes.SMS_CODE_EXPIRED, "请先验证手机号");
    }
    for (JsonObject o : server.domain.merchants) {
      if (text(o, "username").equals(name)) throw new ApiError(ErrorCodes.STATE_CONFLICT, "商户账号已存在");
    }
    verifiedPhones.remove(agentId(c) + "|" + phone);
    int id = server.domain.nextId("merchantId");
    JsonObject m = new JsonObject();
    m.addProperty("merchantId", id);
    m.addProperty("merchantName", name);
    m.addProperty("username", name);
    m.addProperty("phone", phone);
    m.addProperty("accountType", 1);
    m.addProperty("createdBy", agentId(c));
    m.addProperty("createTime", now());
    m.addProperty("realName", "");
    m.addProperty("clueId", c.opt("clueId"));
    m.addProperty("submitStatus", 1);
    m.addProperty("identityStatus", 0);
    m.addProperty("bindCardStatus", 0);
    server.domain.merchants.add(m);
    JsonObject d = new JsonObject();
    d.addProperty("merchantId", id);
    return d;
  }

  private JsonElement openStatus(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject store = draftStore(m);
    int identityStatus = number(m, "identityStatus");
    int bindStatus = number(m, "bindCardStatus");
    int storeStatus = store == null ? 0 : number(store, "storeStatus");
    int submitType = store == null ? 0 : number(store, "submitType");
    JsonObject d = new JsonObject();
    d.addProperty("accountType", number(m, "accountType"));
    d.addProperty("userId", m.get("merchantId").getAsInt());
    d.addProperty("storeId", store == null ? 0 : store.get("storeId").getAsInt());
    d.addProperty("identityStatus", identityStatus);
    d.addProperty("bindCardStatus", bindStatus);
    d.addProperty("storeStatus", storeStatus);
    d.addProperty("stepStatus", identityStatus == 0 || identityStatus == 3 ? 1
        : bindStatus != 1 ? 2 : submitType != 2 ? 3 : 4);
    d.addProperty("hasBankInfo", !card(m).entrySet().isEmpty());
    return d;
  }

  // ---- identity ----

  private static final String[] IDENTITY_FIELDS = {"idCardFrontPic", "idCardBackPic", "idCardNo", "realName", "licensePic",
      "licenseNo", "licensePermanent", "licenseBeginDate", "licenseEndDate", "companyName"};

  private JsonElement saveIdentity(Call c, boolean direct) throws ApiError {
    JsonObject m = merchantByUser(c);
    int accountType = c.integer("accountType");
    if (accountType != 1 && accountType != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "账户类型错误");
    int status = number(m, "identityStatus");
    if (status == 1 || status == 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "实名信息已提交，不能修改");
    m.addProperty("accountType", accountType);
    JsonObject identity = identityOf(m);
    for (String f : IDENTITY_FIELDS) identity.addProperty(f, c.opt(f));
    return null;
  }

  private JsonElement commitIdentity(Call c, boolean direct) throws ApiError {
    JsonObject m = merchantByUser(c);
    int status = number(m, "identityStatus");
    if (direct && status != 3) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该商户实名未被驳回");
    saveIdentity(c, direct);
    JsonObject identity = identityOf(m);
    if (text(identity, "realName").isEmpty() || text(identity, "idCardFrontPic").isEmpty()
        || text(identity, "idCardBackPic").isEmpty()) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "请完善身份证信息");
    }
    if (!text(identity, "idCardNo").matches("\\d{17}[0-9Xx]")) throw new ApiError(ErrorCodes.PARAM_INVALID, "身份证号格式错误");
    if (number(m, "accountType") == 2) {
      if (text(identity, "companyName").isEmpty() || text(identity, "licensePic").isEmpty()) {
        throw new ApiError(ErrorCodes.PARAM_INVALID, "请完善营业执照信息");
      }
      requireLicenseNo(text(identity, "licenseNo"));
    }
    for (JsonElement e : seed.getAsJsonArray("riskIdCardNos")) {
      if (e.getAsString().equalsIgnoreCase(text(identity, "idCardNo"))) {
        throw new ApiError(ErrorCodes.WIND_MANAGE, "该身份信息存在风险，请联系客服");
      }
    }
    m.addProperty("identityStatus", 2);
    m.addProperty("realName", text(identity, "realName"));
    identity.addProperty("failMsg", "");
    JsonObject d = new JsonObject();
    d.addProperty("identityStatus", 2);
    d.addProperty("failMsg", "");
    return d;
  }

  private JsonElement identity(Call c) throws ApiError {
    JsonObject m = merchantByUser(c);
    JsonObject identity = identityOf(m);
    JsonObject d = new JsonObject();
    d.addProperty("identityStatus", number(m, "identityStatus"));
    d.addProperty("identityFailMessage", text(identity, "failMsg"));
    for (String f : IDENTITY_FIELDS) {
      if (f.equals("licensePermanent")) d.addProperty(f, number(identity, f));
      else d.addProperty(f, text(identity, f));
    }
    return d;
  }

  // ---- settlement card ----

  private static final String[] CARD_FIELDS = {"bankCardHolder", "bankCardMobile", "bankCardNo", "bankCardPic", "bankCode",
      "bankName", "branchBankCode", "branchBankName", "branchBankProvinceCode", "branchBankProvinceName",
      "branchBankCityCode", "branchBankCityName", "branchBankAreaCode", "branchBankAreaName"};

  private JsonElement bankCard(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = card(m);
    JsonObject d = new JsonObject();
    d.addProperty("bindCardStatus", number(m, "bindCardStatus"));
    d.addProperty("bindFailMsg", text(card, "bindFailMsg"));
    d.addProperty("accountType", number(m, "accountType"));
    for (String f : CARD_FIELDS) d.addProperty(f, text(card, f));
    d.addProperty("isHandWriteBranch", number(card, "isHandWriteBranch"));
    // A person's card is held by the merchant's real name until a card says otherwise.
    if (text(card, "bankCardHolder").isEmpty()) d.addProperty("bankCardHolder", text(m, "realName"));
    return d;
  }

  private JsonElement protocols(Call c) throws ApiError {
    int type = c.integer("protocolType");
    JsonArray list = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("protocols")) {
      JsonObject p = e.getAsJsonObject();
      if (p.get("protocolType").getAsInt() != type) continue;
      JsonObject o = new JsonObject();
      o.addProperty("protocolTitle", text(p, "protocolTitle"));
      o.addProperty("protocolUrl", server.baseUrl() + "h5/protocol/" + text(p, "code"));
      list.add(o);
    }
    if (list.size() == 0) throw new ApiError(ErrorCodes.PARAM_INVALID, "协议类型错误");
    JsonObject d = new JsonObject();
    d.add("protocolList", list);
    return d;
  }

  /** The bank the app names: it sends the bank list's bankNo (e.g. "102") as bankCode. */
  private JsonObject bank(String bankNo) {
    for (JsonElement e : seed.getAsJsonArray("banks")) {
      if (text(e.getAsJsonObject(), "bankNo").equals(bankNo)) return e.getAsJsonObject();
    }
    return null;
  }

  /** A branch kept under a city lies in the region when one holds the other (a district falls in its city). */
  private boolean inRegion(String branchCity, String region) {
    JsonArray regions = seed.getAsJsonArray("regions");
    return Domain.regionPath(regions, region).contains(branchCity) || Domain.regionPath(regions, branchCity).contains(region);
  }

  /** Keeps the card the app sends on the merchant (a draft until it is verified). */
  private JsonObject takeCard(Call c, JsonObject m, String cardNoKey) throws ApiError {
    requireEditable(m);
    int status = number(m, "bindCardStatus");
    if (status == 1) throw new ApiError(ErrorCodes.STATE_CONFLICT, "银行卡已绑定");
    JsonObject card = card(m);
    card.addProperty("bankCardHolder", c.opt("bankCardHolder"));
    card.addProperty("bankCardMobile", c.opt("bankCardMobile"));
    card.addProperty("bankCardNo", c.opt(cardNoKey).replace(" ", ""));
    card.addProperty("bankCardPic", c.opt("bankCardPic"));
    String bankCode = c.opt("bankCode");
    JsonObject bank = bank(bankCode);
    if (!bankCode.isEmpty() && bank == null) throw new ApiError(ErrorCodes.PARAM_INVALID, "开户银行不存在");
    card.addProperty("bankCode", bankCode);
    card.addProperty("bankName", bank == null ? "" : text(bank, "shortName"));
    return card;
  }

  private JsonElement saveBankCard(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = takeCard(c, m, "bankCardId");
    card.addProperty("isHandWriteBranch", c.opt("isHandWriteBranch").isEmpty() ? 0 : c.integer("isHandWriteBranch"));
    card.addProperty("branchBankName", c.opt("handWriteBranch"));
    card.addProperty("branchBankProvinceName", c.opt("provinceName"));
    card.addProperty("branchBankCityName", c.opt("provinceCityName"));
    card.addProperty("branchBankAreaName", c.opt("provinceCityAreaName"));
    return null;
  }

  /** The identity must have passed and the card be complete before it can be verified. */
  private void requireVerifiable(JsonObject m, JsonObject card) throws ApiError {
    if (number(m, "identityStatus") != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "需实名认证成功后才能验证银行卡");
    if (!text(card, "bankCardNo").matches("\\d{12,19}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "银行卡号格式错误");
    if (text(card, "bankCode").isEmpty()) throw new ApiError(ErrorCodes.PARAM_INVALID, "请选择开户银行");
    if (!text(card, "bankCardMobile").matches("1\\d{10}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号格式错误");
  }

  private JsonElement preverifyFourElements(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = takeCard(c, m, "bankCardId");
    requireVerifiable(m, card);
    // Four-element verification checks a card's number, holder name, ID number and reserved mobile
    // against the bank's records. This stub compares only the holder name with the merchant's real
    // name and never asks a bank, so any card number of 12 to 19 digits passes.
    if (!text(card, "bankCardHolder").equals(text(m, "realName"))) {
      int tries = number(card, "fourElementFails") + 1;
      card.addProperty("fourElementFails", tries);
      throw new ApiError(tries >= 3 ? ErrorCodes.FOUR_ELEMENT_THREE_ERROR_CODE
          : tries == 2 ? ErrorCodes.FOUR_ELEMENT_TWO_ERROR_CODE : ErrorCodes.FOUR_ELEMENT,
          "持卡人与实名信息不一致，已校验失败" + tries + "次，可改用小额打款验证");
    }
    server.sms.send(text(card, "bankCardMobile"), "fourElements");
    return null;
  }

  private JsonElement verifyFourElements(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = card(m);
    String mobile = c.mobile("bankCardMobile");
    if (!mobile.equals(text(card, "bankCardMobile"))) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号与银行预留手机号不一致");
    server.sms.check(mobile, "fourElements", c.str("smsCode"));
    m.addProperty("bindCardStatus", 1);
    card.addProperty("bindFailMsg", "");
    return null;
  }

  /** Person card or (with branchBankCode) enterprise account: sends a random amount below 1 yuan to it. */
  private JsonElement preverifySmallAmount(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = takeCard(c, m, "bankCardId");
    if (c.content.has("branchBankCode")) {
      int type = c.integer("type");
      String branch = c.opt("branchBankCode");
      if (branch.isEmpty()) throw new ApiError(ErrorCodes.PARAM_INVALID, type == 1 ? "请填写开户支行联行号" : "请选择开户支行");
      card.addProperty("isHandWriteBranch", type);
      card.addProperty("branchBankCode", branch);
      card.addProperty("branchBankProvinceName", c.opt("provinceName"));
      card.addProperty("branchBankCityName", c.opt("provinceCityName"));
      card.addProperty("branchBankAreaName", c.opt("provinceCityAreaName"));
      for (JsonElement e : seed.getAsJsonArray("branches")) {
        if (text(e.getAsJsonObject(), "unionpayCode").equals(branch)) {
          card.addProperty("branchBankName", text(e.getAsJsonObject(), "branchName"));
        }
      }
    }
    requireVerifiable(m, card);
    String amount = String.format("0.%02d", 1 + random.nextInt(99));
    long expires = System.currentTimeMillis() + SMALL_AMOUNT_TTL_MS;
    card.addProperty("smallAmount", amount);
    card.addProperty("smallAmountExpiresAt", expires);
    m.addProperty("bindCardStatus", 2);
    // A small-amount verification pays a real sum under one yuan into the account, and the holder
    // reads it back. Here no money moves: the amount is only drawn at random and printed to
    // standard output, and tests read it back through smallAmount.
    System.out.println("SMALL AMOUNT to card of merchant " + m.get("merchantId") + ": " + amount);
    JsonObject d = new JsonObject();
    d.addProperty("expiredTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expires)));
    return d;
  }

  private JsonElement verifySmallAmount(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject card = card(m);
    String amount = c.str("amount");
    if (!card.has("smallAmount") || number(m, "bindCardStatus") != 2) {
      throw new ApiError(ErrorCodes.STATE_CONFLICT, "请先发起小额打款");
    }
    if (System.currentTimeMillis() > card.get("smallAmountExpiresAt").getAsLong()) {
      throw new ApiError(ErrorCodes.PAY_CODE_LOSE, "打款金额已失效，请重新打款");
    }
    double sent = Double.parseDouble(text(card, "smallAmount"));
    double typed;
    try {
      typed = Double.parseDouble(amount);
    } catch (NumberFormatException e) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "金额格式错误");
    }
    if (Math.abs(sent - typed) > 0.001) throw new ApiError(ErrorCodes.PARAM_INVALID, "打款金额不正确");
    m.addProperty("bindCardStatus", 1);
    card.remove("smallAmount");
    return null;
  }

  private JsonElement bindVerifyQuery(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    int status = number(m, "bindCardStatus");
    JsonObject d = new JsonObject();
    d.addProperty("status", status == 1 ? 0 : status == 3 ? 2 : 1);
    return d;
  }

  /** A rejected card binding gets a new licence (permit) or card photo and goes back to review. */
  private JsonElement updateCardPic(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    String pic = c.str("picUrl");
    if (number(m, "bindCardStatus") != 3) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该商户绑卡未被驳回");
    card(m).addProperty("bankCardPic", pic);
    m.addProperty("bindCardStatus", 2);
    return null;
  }

  // ---- fees and entry ----

  private static final String[] FEE_FIELDS = {"alipayFee", "wechatFee", "unionFee", "creditCardFee", "debitCardFee", "debitCardCap"};

  private JsonElement fee(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    JsonObject fee = child(m, "fee");
    JsonObject limits = seed.getAsJsonObject("fees");
    JsonObject d = new JsonObject();
    for (String f : FEE_FIELDS) {
      d.addProperty(f, fee.has(f) ? text(fee, f) : text(limits.getAsJsonObject(f), "default"));
    }
    return d;
  }

  /** Checks each given rate against its range (all required when entering) and keeps them. */
  private JsonElement saveFee(Call c, boolean entering) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    requireEditable(m);
    JsonObject limits = seed.getAsJsonObject("fees");
    JsonObject fee = child(m, "fee");
    for (String f : FEE_FIELDS) {
      String v = c.opt(f);
      if (v.isEmpty()) {
        if (entering) throw new ApiError(ErrorCodes.PARAM_INVALID, "请填写完整的费率");
        continue;
      }
      JsonObject l = limits.getAsJsonObject(f);
      double value;
      try {
        value = Double.parseDouble(v);
      } catch (NumberFormatException e) {
        throw new ApiError(ErrorCodes.PARAM_INVALID, "费率格式错误");
      }
      if (value < l.get("min").getAsDouble() || value > l.get("max").getAsDouble()) {
        throw new ApiError(ErrorCodes.PARAM_INVALID, "费率需在" + l.get("min") + "~" + l.get("max") + "之间");
      }
      fee.addProperty(f, v);
    }
    return null;
  }

  private JsonElement enterMerchant(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    requireEditable(m);
    if (number(m, "identityStatus") != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "请先完成实名认证");
    int bind = number(m, "bindCardStatus");
    if (bind != 1 && bind != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "请先完成绑卡");
    JsonObject store = draftStore(m);
    if (store == null || number(store, "submitType") != 2) throw new ApiError(ErrorCodes.STATE_CONFLICT, "请先完善门店信息");
    regionCheck(text(store, "cityName"));
    saveFee(c, true);
    m.addProperty("submitStatus", 2);
    store.addProperty("storeStatus", 1);
    JsonObject d = new JsonObject();
    d.addProperty("storeStatus", 1);
    return d;
  }

  private void regionCheck(String city) throws ApiError {
    for (JsonElement e : seed.getAsJsonArray("excessCities")) {
      if (e.getAsString().equals(city)) throw new ApiError(ErrorCodes.REGIONAL_EXCESS, city + "的开户数量已超过本月区域限额，请下月再试");
    }
  }

  // ---- store draft ----

  /** Request field -> stored (StoreInfoBean) field of the store form. */
  private static final String[][] STORE_FIELDS = {{"storeName", "storeName"}, {"storeAddress", "storeAddress"},
      {"latitude", "latitude"}, {"longitude", "longitude"}, {"province", "provinceName"}, {"city", "cityName"},
      {"area", "areaName"}, {"tel", "tel"}, {"doorHeaderPic", "doorHeaderPic"}, {"cashRegisterPic", "cashRegisterPic"},
      {"environmentPic", "environmentPic"}, {"companyName", "companyName"}, {"licensePic", "licensePic"},
      {"licenseNo", "licenseNo"}, {"licenseBeginDate", "licenseBeginDate"}, {"licenseEndDate", "licenseEndDate"},
      {"proofLetterPic", "proofLetterPic"}, {"handHeldIdcardPic", "handHeldIdcardPic"},
      {"operatingLicensePic", "operatingLicensePic"}, {"otherPic1", "otherPic1"}, {"otherPic2", "otherPic2"},
      {"otherPic3", "otherPic3"}, {"remarks", "remarks"}, {"licenseHolderName", "licenseHolderName"},
      {"legalIdCardFrontPhoto", "legalIdCardFrontPhoto"}, {"legalIdCardBackPhoto", "legalIdCardBackPhoto"},
      {"unincorporatedPhoto", "unincorporatedPhoto"}, {"legalName", "legalName"}, {"legalNum", "legalNum"},
      {"legalBeginDate", "legalBeginDate"}, {"legalEndDate", "legalEndDate"}};
  private static final String[][] STORE_NUMBERS = {{"storeType", "storeType"}, {"openCompanyAccount", "licenseType"},
      {"licensePermanent", "licensePermanent"}, {"legalPermanent", "legalPermanent"}, {"settlementType", "settlementType"},
      {"submitType", "submitType"}};

  private JsonElement storeInfo(Call c) throws ApiError {
    int storeId = c.integer("storeId");
    JsonObject m = server.domain.merchant(c.integer("merchantId"));
    JsonObject store = storeId == 0 ? null : server.domain.store(storeId);
    if (m == null || (storeId != 0 && (store == null || number(store, "merchantId") != m.get("merchantId").getAsInt()))) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    }
    if (store == null) store = new JsonObject();
    JsonObject d = new JsonObject();
    for (String[] f : STORE_FIELDS) d.addProperty(f[1], text(store, f[1]));
    for (String[] f : STORE_NUMBERS) d.addProperty(f[1], number(store, f[1]));
    for (String f : new String[] {"catName", "brandName", "businessTime", "createTime", "auditStatus", "objection"}) {
      d.addProperty(f, text(store, f));
    }
    d.addProperty("storeStatus", number(store, "storeStatus"));
    d.add("contactInfoList", new JsonArray());
    return d;
  }

  private JsonElement saveStore(Call c) throws ApiError {
    JsonObject m = ownMerchant(c, c.integer("merchantId"));
    requireEditable(m);
    int submitType = c.integer("submitType");
    if (submitType != 1 && submitType != 2) throw new ApiError(ErrorCodes.PARAM_INVALID, "提交类型错误");
    String licenseNo = c.opt("licenseNo");
    if (!licenseNo.isEmpty() && !licenseNo.matches("[A-Za-z0-9]+")) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "营业执照号格式错误");
    }
    String tel = c.opt("tel");
    if (!tel.isEmpty() && !tel.matches("[0-9-]{7,20}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "门店电话格式错误");
    if (submitType == 2 && (c.opt("storeName").isEmpty() || c.opt("storeAddress").isEmpty() || tel.isEmpty()
        || c.opt("city").isEmpty() || c.opt("doorHeaderPic").isEmpty())) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "请完善门店信息");
    }
    regionCheck(c.opt("city"));
    JsonObject store = draftStore(m);
    int storeId = c.opt("storeId").isEmpty() ? 0 : c.integer("storeId");
    if (store != null && storeId != 0 && storeId != store.get("storeId").getAsInt()) {
      throw new ApiError(ErrorCodes.NOT_FOUND, "门店不存在");
    }
    if (store == null) {
      store = new JsonObject();
      store.addProperty("storeId", server.domain.nextId("storeId"));
      store.addProperty("merchantId", m.get("merchantId").getAsInt());
      store.addProperty("storeStatus", 0);
      store.addProperty("createdBy", agentId(c));
      store.addProperty("createTime", now());
      server.domain.stores.add(store);
    }
    for (String[] f : STORE_FIELDS) store.addProperty(f[1], c.opt(f[0]));
    for (String[] f : STORE_NUMBERS) store.addProperty(f[1], c.opt(f[0]).isEmpty() ? 0 : c.integer(f[0]));
    return null;
  }

  // ---- lookups ----

  private JsonElement banks(Call c) throws ApiError {
    String keywords = c.opt("keywords");
    JsonArray list = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("banks")) {
      if (text(e.getAsJsonObject(), "shortName").contains(keywords)) list.add(e.deepCopy());
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  /** Branches of a bank (by bankNo) in a region (search.bankunionpay), or by keyword alone (branchbank.list). */
  private JsonElement branches(Call c) throws ApiError {
    boolean byBank = !c.content.has("keywords");
    String bankCode = byBank ? c.str("bankCode") : "";
    String cityCode = byBank ? c.str("cityCode") : "";
    String keyword = byBank ? c.opt("keyword") : c.opt("keywords");
    JsonArray list = new JsonArray();
    for (JsonElement e : seed.getAsJsonArray("branches")) {
      JsonObject b = e.getAsJsonObject();
      if (byBank && (!text(b, "bankNo").equals(bankCode) || !inRegion(text(b, "cityCode"), cityCode))) continue;
      if (!text(b, "branchName").contains(keyword)) continue;
      JsonObject o = new JsonObject();
      o.addProperty("branchName", text(b, "branchName"));
      o.addProperty("unionpayCode", text(b, "unionpayCode"));
      list.add(o);
    }
    JsonObject d = new JsonObject();
    d.add("list", list);
    return d;
  }

  private JsonElement regions(Call c) {
    JsonObject d = new JsonObject();
    d.add("list", seed.getAsJsonArray("regions").deepCopy());
    return d;
  }
}

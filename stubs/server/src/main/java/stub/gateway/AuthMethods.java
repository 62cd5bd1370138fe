// Stand-in for the app's backend gateway: the AUTH area — login, SMS second factor, quick account, passwords, user info.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;

final class AuthMethods {
  private static final String P = "fshows.market.api.";

  private AuthMethods() {}

  static void register(GatewayServer g) {
    g.register(P + "user.login", GatewayServer.Access.OPEN, AuthMethods::login);
    g.register(P + "sms.login.send", GatewayServer.Access.PENDING_OK, AuthMethods::sendLoginSms);
    g.register(P + "sms.login.verify", GatewayServer.Access.PENDING_OK, AuthMethods::verifyLoginSms);
    g.register(P + "user.bind.quickpush", GatewayServer.Access.ACTIVE, AuthMethods::bindQuickPush);
    g.register(P + "user.defaultpwd.update", GatewayServer.Access.ACTIVE, AuthMethods::updateDefaultPassword);
    g.register(P + "user.password.update", GatewayServer.Access.ACTIVE, AuthMethods::updatePassword);
    g.register(P + "smscode.send", GatewayServer.Access.OPEN, AuthMethods::sendForgetSms);
    g.register(P + "user.password.forget", GatewayServer.Access.OPEN, AuthMethods::forgetPassword);
    g.register(P + "user.logout", GatewayServer.Access.ACTIVE, AuthMethods::logout);
    g.register(P + "user.detail", GatewayServer.Access.ACTIVE, AuthMethods::detail);
    g.register(P + "user.appUpdateInfo", GatewayServer.Access.ACTIVE, AuthMethods::appUpdateInfo);
    g.register(P + "user.login.log", GatewayServer.Access.ACTIVE, AuthMethods::loginLog);
    g.register(P + "app.captcha.mobile.send", GatewayServer.Access.ACTIVE, AuthMethods::sendPublicSms);
  }

  private static String s(JsonObject o, String key) { return o.get(key).getAsString(); }

  private static JsonObject smsSent(String phone) {
    JsonObject d = new JsonObject();
    d.addProperty("phone", phone);
    d.addProperty("expireSeconds", Sms.TTL_SECONDS);
    return d;
  }

  /** {userType, isDefaultPwdModified} of the agent's bound quick account (1 = modified when none is bound). */
  private static JsonObject quickState(Call c) {
    JsonObject quick = c.server.data.quickAccount(s(c.agent(), "quickAccount"));
    JsonObject d = new JsonObject();
    d.addProperty("userType", c.agent().get("userType").getAsInt());
    d.addProperty("isDefaultPwdModified", quick == null ? 1 : quick.get("defaultPwdModified").getAsInt());
    return d;
  }

  private static JsonElement login(Call c) throws ApiError {
    String loginName = c.str("loginName");
    String password = c.md5("password");
    if (c.deviceId.isEmpty()) throw new ApiError(ErrorCodes.PARAM_INVALID, "缺少设备号deviceId");
    JsonObject agent = c.server.data.agentByLogin(loginName);
    if (agent == null || !Data.passwordMatches(agent, password)) {
      throw new ApiError(ErrorCodes.PASSWORD_WRONG, "账号或密码错误");
    }
    boolean trusted = false;
    for (JsonElement d : agent.getAsJsonArray("trustedDevices")) trusted |= d.getAsString().equals(c.deviceId);
    Sessions.Session session = c.server.sessions.create(agent, c.deviceId, !trusted);
    JsonObject d = new JsonObject();
    d.addProperty("token", session.token);
    d.add("userId", agent.get("userId"));
    d.addProperty("userName", s(agent, "realName"));
    d.addProperty("avatar", s(agent, "avatar"));
    d.addProperty("userType", agent.get("userType").getAsInt());
    d.addProperty("mobile", s(agent, "mobile"));
    d.addProperty("needSmsVerify", session.pending);
    d.addProperty("quickBound", !s(agent, "quickAccount").isEmpty());
    return d;
  }

  private static String ownMobile(Call c) throws ApiError {
    String phone = c.mobile("phone");
    if (!phone.equals(s(c.agent(), "mobile"))) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号与账号绑定的手机号不一致");
    return phone;
  }

  private static JsonElement sendLoginSms(Call c) throws ApiError {
    String phone = ownMobile(c);
    c.server.sms.send(phone, "login");
    return smsSent(phone);
  }

  private static JsonElement verifyLoginSms(Call c) throws ApiError {
    String phone = ownMobile(c);
    c.server.sms.check(phone, "login", c.str("smsCode"));
    JsonArray trusted = c.agent().getAsJsonArray("trustedDevices");
    boolean known = false;
    for (JsonElement d : trusted) known |= d.getAsString().equals(c.deviceId);
    if (!known) trusted.add(c.deviceId);
    c.session.pending = false;
    return new JsonObject();
  }

  private static JsonElement bindQuickPush(Call c) throws ApiError {
    String loginName = c.str("loginName");
    String password = c.md5("password");
    JsonObject quick = c.server.data.quickAccount(loginName);
    if (quick == null || !Data.passwordMatches(quick, password)) {
      throw new ApiError(ErrorCodes.PASSWORD_WRONG, "账号或密码错误");
    }
    JsonObject holder = c.server.data.agentByQuickAccount(loginName);
    if (holder != null && holder != c.agent()) throw new ApiError(ErrorCodes.STATE_CONFLICT, "该账号已被其他用户绑定");
    c.agent().addProperty("quickAccount", loginName);
    c.agent().addProperty("userType", quick.get("userType").getAsInt());
    return quickState(c);
  }

  private static JsonElement updateDefaultPassword(Call c) throws ApiError {
    String newPassword = c.md5("newPassword");
    JsonObject quick = c.server.data.quickAccount(s(c.agent(), "quickAccount"));
    if (quick == null) throw new ApiError(ErrorCodes.STATE_CONFLICT, "尚未绑定账号");
    quick.addProperty("password", newPassword);
    quick.addProperty("defaultPwdModified", 1);
    return quickState(c);
  }

  private static JsonElement updatePassword(Call c) throws ApiError {
    String oldPassword = c.md5("oldPassword");
    String newPassword = c.md5("newPassword");
    if (!Data.passwordMatches(c.agent(), oldPassword)) throw new ApiError(ErrorCodes.PASSWORD_WRONG, "原密码错误");
    if (newPassword.equals(oldPassword)) throw new ApiError(ErrorCodes.PARAM_INVALID, "新密码不能与原密码相同");
    c.agent().addProperty("password", newPassword);
    c.server.sessions.revokeAgent(c.agent(), c.session.token);
    return quickState(c);
  }

  private static JsonElement sendForgetSms(Call c) throws ApiError {
    String phone = c.mobile("phone");
    if (c.server.data.agentByMobile(phone) == null) throw new ApiError(ErrorCodes.NOT_FOUND, "该手机号未注册");
    c.server.sms.send(phone, "forget");
    return smsSent(phone);
  }

  private static JsonElement forgetPassword(Call c) throws ApiError {
    String phone = c.mobile("phone");
    String code = c.str("smsCode");
    String newPassword = c.md5("newPassword");
    JsonObject agent = c.server.data.agentByMobile(phone);
    if (agent == null) throw new ApiError(ErrorCodes.NOT_FOUND, "该手机号未注册");
    c.server.sms.check(phone, "forget", code);
    agent.addProperty("password", newPassword);
    c.server.sessions.revokeAgent(agent, null);
    return new JsonObject();
  }

  private static JsonElement logout(Call c) {
    c.session.revoked = true;
    return new JsonObject();
  }

  private static JsonElement detail(Call c) {
    JsonObject a = c.agent();
    JsonObject d = new JsonObject();
    for (String key : new String[] {"realName", "mobile", "departmentName", "companyName", "roleName", "agentName",
        "hiredDate", "avatar"}) {
      d.addProperty(key, s(a, key));
    }
    d.addProperty("quickUsername", s(a, "quickAccount"));
    for (String key : new String[] {"hasShowCommission", "hasSuperSalesman", "userType"}) {
      d.addProperty(key, a.get(key).getAsInt());
    }
    return d;
  }

  private static JsonElement appUpdateInfo(Call c) throws ApiError {
    c.str("versionName");
    int versionCode = c.integer("versionCode");
    String platform = c.opt("platform");
    if (!platform.isEmpty() && !platform.equalsIgnoreCase("android")) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "不支持的平台: " + platform);
    }
    JsonObject app = c.server.data.app;
    boolean hasUpdate = app.get("latestVersionCode").getAsInt() > versionCode;
    JsonObject d = new JsonObject();
    d.addProperty("version", s(app, "latestVersion"));
    d.addProperty("content", s(app, "content"));
    d.addProperty("apkUrl", c.server.baseUrl() + "apk/app.apk");
    d.addProperty("forceUpdate", hasUpdate && versionCode < app.get("minVersionCode").getAsInt() ? 2 : 1);
    d.addProperty("hasUpdate", hasUpdate);
    return d;
  }

  private static JsonElement loginLog(Call c) throws ApiError {
    JsonObject log = new JsonObject();
    log.addProperty("ip", c.str("ip"));
    log.addProperty("deviceId", c.opt("deviceId").isEmpty() ? c.deviceId : c.opt("deviceId"));
    log.addProperty("model", c.opt("model"));
    log.addProperty("appVersion", c.opt("appVersion"));
    log.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    c.agent().getAsJsonArray("loginLogs").add(log);
    return new JsonObject();
  }

  private static JsonElement sendPublicSms(Call c) throws ApiError {
    String mobile = c.mobile("mobile");
    int type = c.integer("type");
    if (type != 3 && type != 4) throw new ApiError(ErrorCodes.PARAM_INVALID, "不支持的验证码类型: " + type);
    c.server.sms.send(mobile, "public" + type);
    return new JsonObject();
  }
}

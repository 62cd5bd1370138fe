// Stand-in for the app's backend gateway: one method call — its JSON content, caller, session and typed field access.
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class Call {
  final GatewayServer server;
  final JsonObject content;
  final String token;
  final String deviceId;
  final String remoteIp;
  Sessions.Session session;   // set by the server for protected methods

  Call(GatewayServer server, JsonObject content, String token, String deviceId, String remoteIp) {
    this.server = server;
    this.content = content;
    this.token = token;
    this.deviceId = deviceId;
    this.remoteIp = remoteIp;
  }

  JsonObject agent() { return session.agent; }

  private JsonPrimitive primitive(String key) throws ApiError {
    JsonElement e = content.get(key);
    if (e == null || e.isJsonNull()) return null;
    if (!e.isJsonPrimitive()) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "格式错误");
    return e.getAsJsonPrimitive();
  }

  /** Optional text field, "" when absent. */
  String opt(String key) throws ApiError {
    JsonPrimitive p = primitive(key);
    return p == null ? "" : p.getAsString().trim();
  }

  /** Required non-empty text field. */
  String str(String key) throws ApiError {
    String v = opt(key);
    if (v.isEmpty()) throw new ApiError(ErrorCodes.PARAM_INVALID, "缺少参数" + key);
    return v;
  }

  /** Required integer field (number or numeric text). */
  int integer(String key) throws ApiError {
    String v = str(key);
    try {
      return Integer.parseInt(v);
    } catch (NumberFormatException e) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "应为整数");
    }
  }

  /** Required md5 password (32 hex), lowercased. */
  String md5(String key) throws ApiError {
    String v = str(key).toLowerCase();
    if (!v.matches("[0-9a-f]{32}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "格式错误");
    return v;
  }

  /** Required mobile number: 11 digits starting with 1. */
  String mobile(String key) throws ApiError {
    String v = str(key);
    if (!v.matches("1\\d{10}")) throw new ApiError(ErrorCodes.PARAM_INVALID, "手机号格式错误");
    return v;
  }
}

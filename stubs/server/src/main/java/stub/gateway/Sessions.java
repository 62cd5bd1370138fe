// Stand-in for the app's backend gateway: login sessions (token → agent + device), their checks and revocation.
package stub.gateway;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class Sessions {
  private static final long TTL_MS = 7L * 24 * 3600 * 1000;

  static final class Session {
    final String token;
    final JsonObject agent;
    final String deviceId;
    final long expiresAt = System.currentTimeMillis() + TTL_MS;
    boolean pending;   // waiting for the login SMS confirmation (new device)
    boolean expired;
    boolean revoked;

    Session(String token, JsonObject agent, String deviceId, boolean pending) {
      this.token = token;
      this.agent = agent;
      this.deviceId = deviceId;
      this.pending = pending;
    }
  }

  private final SecureRandom random = new SecureRandom();
  private final Map<String, Session> byToken = new HashMap<>();

  Session create(JsonObject agent, String deviceId, boolean pending) {
    byte[] b = new byte[16];
    random.nextBytes(b);
    StringBuilder token = new StringBuilder();
    for (byte x : b) token.append(String.format("%02x", x));
    Session s = new Session(token.toString(), agent, deviceId, pending);
    byToken.put(s.token, s);
    return s;
  }

  /** Whether the token names a session still signed in. */
  boolean active(String token) {
    Session s = byToken.get(token);
    return s != null && !s.revoked && !s.expired;
  }

  /** The session named by token, checked in the order the app expects; pending ones only if allowed. */
  Session check(String token, String deviceId, boolean allowPending) throws ApiError {
    if (token == null || token.isEmpty()) throw new ApiError(ErrorCodes.TOKEN_ERROR_NULL, "请先登录");
    Session s = byToken.get(token);
    if (s == null) throw new ApiError(ErrorCodes.TOKEN_ERROR_RULE, "登录信息无效，请重新登录");
    if (s.revoked) throw new ApiError(ErrorCodes.LOGIN_ERROR, "登录已失效，请重新登录");
    if (s.expired || System.currentTimeMillis() > s.expiresAt) {
      s.expired = true;
      throw new ApiError(ErrorCodes.TOKEN_ERROR_OVERDUE, "登录已过期，请重新登录");
    }
    if (deviceId == null || deviceId.isEmpty() || !deviceId.equals(s.deviceId)) {
      throw new ApiError(ErrorCodes.DEVICE_NULL, "设备信息不符，请重新登录");
    }
    if (s.pending && !allowPending) throw new ApiError(ErrorCodes.DEVICE_NULL, "新设备登录，请先完成短信验证");
    return s;
  }

  /** Revokes every live session of the agent except the one with token {@code keep} (may be null). */
  void revokeAgent(JsonObject agent, String keep) {
    for (Session s : byToken.values()) {
      if (s.agent == agent && !s.token.equals(keep)) s.revoked = true;
    }
  }

  void expireAll() {
    for (Session s : byToken.values()) {
      if (!s.revoked) s.expired = true;
    }
  }
}

// Stand-in for the app's backend gateway: SMS codes per (phone, scene) — random, 5 min TTL, 60 s resend gap, 5 tries.
package stub.gateway;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

final class Sms {
  static final int TTL_SECONDS = 300;
  private static final long RESEND_GAP_MS = 60_000;
  private static final int MAX_WRONG = 5;

  private static final class Code {
    final String code;
    final long sentAt = System.currentTimeMillis();
    int wrong;
    boolean used;

    Code(String code) { this.code = code; }
  }

  private final SecureRandom random = new SecureRandom();
  private final Map<String, Code> codes = new HashMap<>();     // key phone + "|" + scene
  private final Map<String, String> latest = new HashMap<>();  // phone -> latest code, any scene

  synchronized void send(String phone, String scene) throws ApiError {
    Code old = codes.get(phone + "|" + scene);
    if (old != null && System.currentTimeMillis() - old.sentAt < RESEND_GAP_MS) {
      throw new ApiError(ErrorCodes.SMS_TOO_FREQUENT, "验证码发送过于频繁，请稍后再试");
    }
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(phone + "|" + scene, new Code(code));
    latest.put(phone, code);
    // In this stub the code is only printed to standard output with the scene and phone; no text
    // message is delivered to the phone, as an SMS gateway does.
    System.out.println("SMS scene=" + scene + " to " + phone + ": " + code);
  }

  /** Accepts the code once; wrong → SMS_CODE_WRONG, none/expired/used/void → SMS_CODE_EXPIRED. */
  synchronized void check(String phone, String scene, String code) throws ApiError {
    Code c = codes.get(phone + "|" + scene);
    if (c == null || c.used || c.wrong >= MAX_WRONG
        || System.currentTimeMillis() - c.sentAt > TTL_SECONDS * 1000L) {
      throw new ApiError(ErrorCodes.SMS_CODE_EXPIRED, "验证码已失效，请重新获取");
    }
    if (!c.code.equals(code)) {
      c.wrong++;
      throw new ApiError(ErrorCodes.SMS_CODE_WRONG, "验证码错误");
    }
    c.used = true;
  }

  synchronized String latest(String phone) {
    return latest.get(phone);
  }
}

// Stand-in for the app's backend gateway: the error codes shared with the app (errorCode of a failed answer).
package stub.gateway;

public final class ErrorCodes {
  private ErrorCodes() {}

  public static final int TOKEN_ERROR_NULL = 1001;
  public static final int TOKEN_ERROR_RULE = 1002;
  public static final int TOKEN_ERROR_OVERDUE = 1003;
  public static final int LOGIN_ERROR = 1004;
  public static final int DEVICE_NULL = 1005;
  public static final int PARAM_INVALID = 2001;
  public static final int PASSWORD_WRONG = 2002;
  public static final int SMS_CODE_WRONG = 2003;
  public static final int SMS_CODE_EXPIRED = 2004;
  public static final int SMS_TOO_FREQUENT = 2005;
  public static final int NOT_FOUND = 2006;
  public static final int STATE_CONFLICT = 2007;
  public static final int NO_PERMISSION = 2008;
  public static final int METHOD_UNKNOWN = 2009;
  public static final int SIGN_INVALID = 2010;
  public static final int NOT_PAID = 2011;
  public static final int WIND_MANAGE = 3001;
  public static final int REGIONAL_EXCESS = 3002;
  public static final int FOUR_ELEMENT = 3101;
  public static final int FOUR_ELEMENT_TWO_ERROR_CODE = 3102;
  public static final int FOUR_ELEMENT_THREE_ERROR_CODE = 3103;
  public static final int PAY_CODE_LOSE = 3201;
}

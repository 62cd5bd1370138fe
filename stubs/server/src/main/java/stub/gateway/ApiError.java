// Stand-in for the app's backend gateway: a business failure (errorCode + errorMsg) thrown by a method.
package stub.gateway;

final class ApiError extends Exception {
  final int code;

  ApiError(int code, String msg) {
    super(msg, null, false, false);
    this.code = code;
  }
}

// Stand-in for the app's backend gateway: the FILES area — signed upload addresses in the object storage (Oss) for
// the app's pictures, and the OCR methods, which only accept pictures stored there and recognise nothing (empty fields).
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FilesMethods {
  private static final String P = "fshows.market.api.";

  private FilesMethods() {}

  static void register(GatewayServer g) {
    g.register(P + "aliyunoss.upload.url", GatewayServer.Access.ACTIVE, FilesMethods::uploadUrl);
    g.register(P + "aliyunocr.idcard", GatewayServer.Access.ACTIVE, FilesMethods::ocrId);
    g.register(P + "aliyunocr.bankcard", GatewayServer.Access.ACTIVE, FilesMethods::ocrBank);
    g.register(P + "aliyunocr.license", GatewayServer.Access.ACTIVE, FilesMethods::ocrLicense);
  }

  /** fileName is the md5 of the picture plus its extension, so the same picture gets the same object key. */
  private static JsonElement uploadUrl(Call c) throws ApiError {
    String fileName = c.str("fileName");
    if (!fileName.matches("[0-9A-Za-z_-]{1,64}\\.(jpg|jpeg|png)")) throw new ApiError(ErrorCodes.PARAM_INVALID, "文件名格式错误");
    JsonObject d = new JsonObject();
    d.addProperty("uploadUrl", c.server.oss.uploadUrl(c.server.baseUrl(), "open/" + fileName));
    return d;
  }

  /** The picture to recognise (its public address, without the upload query) must be stored here. */
  private static String storedUrl(Call c) throws ApiError {
    String url = c.str("url");
    String prefix = c.server.baseUrl() + "oss/";
    if (!url.startsWith(prefix) || url.contains("?") || c.server.oss.stored(url.substring(prefix.length())) == null) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "图片不存在，请重新上传");
    }
    return url;
  }

  private static JsonElement ocrId(Call c) throws ApiError {
    String side = c.str("side");
    if (!side.equals("face") && !side.equals("back")) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数side错误");
    JsonObject d = new JsonObject();
    d.addProperty("imageUrl", storedUrl(c));
    d.addProperty("name", "");
    d.addProperty("num", "");
    return d;
  }

  private static JsonElement ocrBank(Call c) throws ApiError {
    storedUrl(c);
    JsonObject d = new JsonObject();
    d.addProperty("cardNum", "");
    d.addProperty("bankCode", "");
    d.addProperty("bankName", "");
    return d;
  }

  private static JsonElement ocrLicense(Call c) throws ApiError {
    JsonObject d = new JsonObject();
    d.addProperty("url", storedUrl(c));
    d.addProperty("name", "");
    d.addProperty("regNum", "");
    d.addProperty("establishDate", "");
    d.addProperty("validPeriod", "");
    return d;
  }
}

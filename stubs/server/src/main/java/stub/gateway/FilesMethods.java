// Stand-in for the app's backend gateway: the FILES area — signed upload URLs (getOssUrl) into the server's object
// storage (Oss: the app PUTs the bytes to /oss/<name> and reads them back), and the OCR methods, which only accept
// images stored there and recognise nothing (empty fields).
package stub.gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FilesMethods {
  private static final String P = "fshows.market.api.";

  private final GatewayServer server;

  private FilesMethods(GatewayServer server) {
    this.server = server;
  }

  static FilesMethods register(GatewayServer g) {
    FilesMethods m = new FilesMethods(g);
    GatewayServer.Access a = GatewayServer.Access.ACTIVE;
    g.register(P + "aliyunoss.upload.url", a, m::uploadUrl);
    g.register(P + "aliyunocr.idcard", a, m::ocrId);
    g.register(P + "aliyunocr.bankcard", a, m::ocrBank);
    g.register(P + "aliyunocr.license", a, m::ocrLicense);
    return m;
  }

  /** The bytes stored under the public URL (null when nothing was uploaded there), for tests. */
  public byte[] stored(String url) {
    String name = name(url);
    return name == null ? null : server.oss.stored(name);
  }

  private String name(String url) {
    String prefix = server.baseUrl() + "oss/";
    if (!url.startsWith(prefix)) return null;
    String rest = url.substring(prefix.length());
    int q = rest.indexOf('?');
    return q < 0 ? rest : rest.substring(0, q);
  }

  private JsonElement uploadUrl(Call c) throws ApiError {
    String fileName = c.str("fileName");
    if (!fileName.matches("[0-9A-Za-z_-]{1,64}\\.(jpg|jpeg|png)")) throw new ApiError(ErrorCodes.PARAM_INVALID, "文件名格式错误");
    String name = c.agent().get("userId").getAsString() + "-" + fileName;
    JsonObject d = new JsonObject();
    d.addProperty("uploadUrl", server.oss.uploadUrl(server.baseUrl(), name));
    return d;
  }

  /** The image to recognise must have been uploaded here. */
  private void requireStored(Call c) throws ApiError {
    if (stored(c.str("url")) == null) throw new ApiError(ErrorCodes.PARAM_INVALID, "图片不存在，请重新上传");
  }

  private JsonElement ocrId(Call c) throws ApiError {
    String side = c.str("side");
    if (!side.equals("face") && !side.equals("back")) throw new ApiError(ErrorCodes.PARAM_INVALID, "参数side错误");
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("imageUrl", c.str("url"));
    d.addProperty("name", "");
    d.addProperty("num", "");
    return d;
  }

  private JsonElement ocrBank(Call c) throws ApiError {
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("cardNum", "");
    d.addProperty("bankCode", "");
    d.addProperty("bankName", "");
    return d;
  }

  private JsonElement ocrLicense(Call c) throws ApiError {
    requireStored(c);
    JsonObject d = new JsonObject();
    d.addProperty("url", c.str("url"));
    d.addProperty("name", "");
    d.addProperty("regNum", "");
    d.addProperty("establishDate", "");
    d.addProperty("validPeriod", "");
    return d;
  }
}

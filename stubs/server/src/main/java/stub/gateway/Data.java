// Stand-in for the app's backend gateway: the in-memory records (agents, quick accounts, app release), seeded from seed.json.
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

final class Data {
  final List<JsonObject> agents = new ArrayList<>();
  final List<JsonObject> quickAccounts = new ArrayList<>();
  final JsonObject app;

  Data(JsonObject seed) {
    for (JsonElement e : seed.getAsJsonArray("agents")) agents.add(e.getAsJsonObject());
    for (JsonElement e : seed.getAsJsonArray("quickAccounts")) quickAccounts.add(e.getAsJsonObject());
    app = seed.getAsJsonObject("app");
    for (JsonObject a : agents) {
      if (!a.has("loginLogs")) a.add("loginLogs", new JsonArray());
    }
  }

  static Data load(String resource) throws IOException {
    try (InputStream in = Data.class.getResourceAsStream(resource)) {
      if (in == null) throw new IOException("missing resource " + resource);
      return new Data(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    }
  }

  private static JsonObject find(List<JsonObject> list, String key, String value) {
    for (JsonObject o : list) {
      if (o.get(key).getAsString().equals(value)) return o;
    }
    return null;
  }

  JsonObject agentByLogin(String loginName) { return find(agents, "loginName", loginName); }

  JsonObject agentByMobile(String mobile) { return find(agents, "mobile", mobile); }

  JsonObject agentByQuickAccount(String quickLogin) { return find(agents, "quickAccount", quickLogin); }

  JsonObject quickAccount(String loginName) { return find(quickAccounts, "loginName", loginName); }

  static boolean passwordMatches(JsonObject record, String md5) {
    return record.get("password").getAsString().equalsIgnoreCase(md5);
  }
}

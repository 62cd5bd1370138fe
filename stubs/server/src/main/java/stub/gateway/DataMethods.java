// Stand-in for the app's backend gateway: the DATA area — sums of the trades of the caller's stores (seed-data.json,
// stores are the shared Domain records) for a date range, per day of this and last month, and the store KPIs.
package stub.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class DataMethods {
  private static final String P = "fshows.market.api.";
  private static final String[] CHANNELS = {"aliPay", "weChat", "unionPay"};

  /** A trade: store, channel 1..3, amount and commission in yuan, date. */
  static final class Trade {
    final int storeId;
    final int channel;
    final BigDecimal amount;
    final BigDecimal commission;
    final LocalDate date;

    Trade(int storeId, int channel, BigDecimal amount, BigDecimal commission, LocalDate date) {
      this.storeId = storeId;
      this.channel = channel;
      this.amount = amount;
      this.commission = commission;
      this.date = date;
    }
  }

  private final List<Trade> trades = new ArrayList<>();

  private DataMethods(JsonObject seed) {
    YearMonth now = YearMonth.now();
    for (JsonElement e : seed.getAsJsonArray("trades")) {
      JsonObject t = e.getAsJsonObject();
      LocalDate date = t.has("date") ? LocalDate.parse(t.get("date").getAsString())
          : now.minusMonths(t.get("monthsAgo").getAsInt()).atDay(t.get("day").getAsInt());
      trades.add(new Trade(t.get("storeId").getAsInt(), t.get("channel").getAsInt(),
          new BigDecimal(t.get("amount").getAsString()), new BigDecimal(t.get("commission").getAsString()), date));
    }
  }

  static void register(GatewayServer g) {
    DataMethods m;
    try (InputStream in = DataMethods.class.getResourceAsStream("/seed-data.json")) {
      m = new DataMethods(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
    } catch (IOException e) {
      throw new IllegalStateException("seed-data.json", e);
    }
    g.register(P + "home.data.count", GatewayServer.Access.ACTIVE, m::count);
    g.register(P + "home.data.day.detail", GatewayServer.Access.ACTIVE, m::dayDetail);
    g.register(P + "kpi.home.data", GatewayServer.Access.ACTIVE, m::kpi);
  }

  private static String yuan(BigDecimal v) { return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(); }

  private static LocalDate date(Call c, String key) throws ApiError {
    try {
      return LocalDate.parse(c.str(key));
    } catch (DateTimeParseException e) {
      throw new ApiError(ErrorCodes.PARAM_INVALID, "参数" + key + "应为yyyy-MM-dd");
    }
  }

  /** The caller's stores (the ones the agent created). */
  private static List<JsonObject> stores(Call c) {
    return Domain.where(c.server.domain.stores, "createdBy", c.agent().get("userId").getAsString());
  }

  private static Set<Integer> storeIds(List<JsonObject> stores) {
    Set<Integer> ids = new HashSet<>();
    for (JsonObject s : stores) ids.add(s.get("storeId").getAsInt());
    return ids;
  }

  private List<Trade> trades(Call c, Predicate<LocalDate> when) {
    Set<Integer> mine = storeIds(stores(c));
    List<Trade> out = new ArrayList<>();
    for (Trade t : trades) if (mine.contains(t.storeId) && when.test(t.date)) out.add(t);
    return out;
  }

  private static BigDecimal sum(List<Trade> list) {
    BigDecimal s = BigDecimal.ZERO;
    for (Trade t : list) s = s.add(t.amount);
    return s;
  }

  private static boolean opened(JsonObject store) { return store.get("storeStatus").getAsInt() == 2; }

  private static LocalDate created(JsonObject store) {
    return LocalDate.parse(store.get("createTime").getAsString().substring(0, 10));
  }

  private JsonElement count(Call c) throws ApiError {
    LocalDate start = date(c, "startDate");
    LocalDate end = date(c, "endDate");
    if (end.isBefore(start)) throw new ApiError(ErrorCodes.PARAM_INVALID, "结束日期不能早于开始日期");
    List<Trade> list = trades(c, d -> !d.isBefore(start) && !d.isAfter(end));
    BigDecimal commission = BigDecimal.ZERO;
    Set<Integer> trading = new HashSet<>();
    BigDecimal[] byChannel = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
    for (Trade t : list) {
      commission = commission.add(t.commission);
      trading.add(t.storeId);
      byChannel[t.channel - 1] = byChannel[t.channel - 1].add(t.amount);
    }
    int newStores = 0;
    int openStores = 0;
    for (JsonObject s : stores(c)) {
      if (!opened(s)) continue;
      openStores++;
      LocalDate d = created(s);
      if (!d.isBefore(start) && !d.isAfter(end)) newStores++;
    }
    JsonObject d = new JsonObject();
    d.addProperty("transactionAmount", yuan(sum(list)));
    d.addProperty("transactionAmountCompany", yuan(sum(list)) + "元");
    d.addProperty("tradeNumber", list.size());
    d.addProperty("tradeStoreNum", trading.size());
    d.addProperty("newStoreNum", newStores);
    d.addProperty("totalStoreNum", openStores);
    d.addProperty("totalCommissionFeeAmount", yuan(commission));
    d.addProperty("totalCommissionFeeAmountCompany", yuan(commission) + "元");
    for (int i = 0; i < 3; i++) {
      d.addProperty(i == 2 ? "unionPay" : CHANNELS[i] + "Trade", yuan(byChannel[i]) + "元");
      d.addProperty(CHANNELS[i] + "TradeAmount", yuan(byChannel[i]));
    }
    d.addProperty("hasShowCommission", c.agent().get("hasShowCommission").getAsString());
    d.addProperty("detailUrl", c.server.baseUrl() + "h5/tradeDetail");
    return d;
  }

  /** Per-day sums of the month, days 1..last (last: today for the current month). */
  private JsonObject month(Call c, YearMonth month, int last) {
    JsonArray days = new JsonArray();
    JsonArray amounts = new JsonArray();
    for (int day = 1; day <= last; day++) {
      LocalDate date = month.atDay(day);
      days.add(String.valueOf(day));
      amounts.add(yuan(sum(trades(c, date::equals))));
    }
    JsonObject m = new JsonObject();
    m.addProperty("dataMonth", month.getMonthValue());
    m.add("dayList", days);
    m.add("amountList", amounts);
    m.addProperty("amountUnit", "元");
    return m;
  }

  private JsonElement dayDetail(Call c) {
    YearMonth now = YearMonth.now();
    JsonObject d = new JsonObject();
    d.add("oldMonth", month(c, now.minusMonths(1), now.minusMonths(1).lengthOfMonth()));
    d.add("newMonth", month(c, now, LocalDate.now().getDayOfMonth()));
    return d;
  }

  private JsonElement kpi(Call c) {
    LocalDate today = LocalDate.now();
    YearMonth now = YearMonth.now();
    YearMonth last = now.minusMonths(1);
    String base = c.server.baseUrl() + "h5/kpi/";
    String who = "?userId=" + c.agent().get("userId").getAsString();
    List<JsonObject> stores = stores(c);
    List<Trade> thisMonth = trades(c, d -> YearMonth.from(d).equals(now));

    int newToday = 0;
    int newThisMonth = 0;
    List<JsonObject> stock = new ArrayList<>();
    for (JsonObject s : stores) {
      if (!opened(s)) continue;
      if (created(s).equals(today)) newToday++;
      if (YearMonth.from(created(s)).equals(now)) newThisMonth++;
      else if (YearMonth.from(created(s)).isBefore(now)) stock.add(s);
    }
    BigDecimal todayAmount = sum(trades(c, today::equals));
    BigDecimal yesterdayAmount = sum(trades(c, today.minusDays(1)::equals));
    JsonObject newStore = new JsonObject();
    newStore.addProperty("currentDayStoreTotal", newToday);
    newStore.addProperty("currentDayAmount", todayAmount);
    newStore.addProperty("currentMonthStoreTotal", newThisMonth);
    newStore.addProperty("currentMonthAmount", sum(thisMonth));
    newStore.addProperty("differenceAmount", todayAmount.subtract(yesterdayAmount));
    newStore.addProperty("showDifferenceFlag", 2);
    newStore.addProperty("h5Url", base + "newStore" + who);

    Set<Integer> stockIds = storeIds(stock);
    BigDecimal stockAmount = BigDecimal.ZERO;
    Set<Integer> active = new HashSet<>();
    for (Trade t : thisMonth) {
      active.add(t.storeId);
      if (stockIds.contains(t.storeId)) stockAmount = stockAmount.add(t.amount);
    }
    JsonObject stockData = new JsonObject();
    stockData.addProperty("storeTotal", stock.size());
    stockData.addProperty("currentMonthAmount", stockAmount);
    stockData.addProperty("h5Url", base + "stockStore" + who);

    JsonObject activity = new JsonObject();
    activity.addProperty("storeTotal", active.size());
    activity.addProperty("currentMonthAmount", sum(thisMonth));
    activity.addProperty("words", "活动门店：本月有交易的门店\n本月交易额：活动门店本月的交易总额");
    activity.addProperty("h5Url", base + "activityStore" + who);

    Set<Integer> lost = new HashSet<>();
    BigDecimal lostAmount = BigDecimal.ZERO;
    for (Trade t : trades(c, d -> YearMonth.from(d).equals(last))) {
      if (active.contains(t.storeId)) continue;
      lost.add(t.storeId);
      lostAmount = lostAmount.add(t.amount);
    }
    JsonObject loss = new JsonObject();
    loss.addProperty("storeTotal", lost.size());
    loss.addProperty("lastMonthAmount", lostAmount);
    loss.addProperty("h5Url", base + "lossStore" + who);

    JsonObject sweep = new JsonObject();
    sweep.addProperty("storeTotal", String.valueOf(active.size()));
    sweep.addProperty("thisMonthTradeNumber", String.valueOf(thisMonth.size()));
    sweep.addProperty("sweepOrderMessage", "扫码下单门店：本月有扫码下单的门店\n本月扫码笔数：本月扫码下单的笔数");
    sweep.addProperty("h5Url", base + "sweepOrder" + who);

    JsonObject d = new JsonObject();
    d.add("newStoreData", newStore);
    d.add("stockStoreData", stockData);
    d.add("activityStoreData", activity);
    d.add("lossStoreData", loss);
    d.add("sweepOrderData", sweep);
    return d;
  }
}

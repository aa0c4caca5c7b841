/*
 * Stand-in backend, verification-code numbers calls: registered with BackendServer.route().
 * Each country has a pool of code numbers by number type (seed-otp.json). A number is held by one account for one
 * app from lockVerificationCodePhone until it is removed; a number of a type that can be subscribed is kept by a
 * monthly subscription paid from the balance (bill type 5, options.type 100). Each subscription leaves a record
 * (SubscribeHistoryItemVO, type 100) that reSubVerificationCodePhone subscribes again. deliverCodeSms plays the
 * outside service that texts a code to a number.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OtpArea {

    private final BackendServer server;
    private final JsonObject seed;
    private final Map<String, Lock> locks = new LinkedHashMap<>();          // phone -> its holder, in lock order
    private final Map<String, String> sent = new HashMap<>();               // to -> last text sent to it (sendCodeSms)

    private static final class Lock {
        BackendServer.Account owner;
        String phone, app, appName;
        JsonObject country;
        int numberType, subStatus;
        String paymentDate = "", nextPaymentDate = "";
        final List<JsonObject> sms = new ArrayList<>();                     // VerificationCodeSmsVO, newest first

        Lock(BackendServer.Account owner, String phone, JsonObject app, JsonObject country, int numberType) {
            this.owner = owner;
            this.phone = phone;
            this.app = app.get("app").getAsString();
            this.appName = app.get("name").getAsString();
            this.country = country;
            this.numberType = numberType;
        }
    }

    /** An account's subscription records (SubscribeHistoryItemVO), newest first. */
    private static final class History {
        final List<JsonObject> records = new ArrayList<>();
    }

    OtpArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("otp");
        server.route("/v1/code/getAppList", this::appList);
        server.route("/v1/code/getAppListByAccount", this::appListByAccount);
        server.route("/v1/code/getCodeNumberListByAccount", this::numbersByAccount);
        server.route("/v1/code/getVerificationCodePhoneList", this::phoneList);
        server.route("/v1/code/lockVerificationCodePhone", this::lock);
        server.route("/v1/code/getVerificationCodeSmsList", this::smsList);
        server.route("/v1/code/getCodeSmsList", this::codeSmsList);
        server.route("/v1/code/sendCodeSms", this::sendCodeSms);
        server.route("/v1/code/subVerificationCodePhone", this::subscribe);
        server.route("/v1/code/unSubVerificationCodePhone", this::unsubscribe);
        server.route("/v1/code/getSubCodeNumberList", this::history);
        server.route("/v1/code/reSubVerificationCodePhone", this::reSubscribe);
    }

    /**
     * An outside service texts a code to this number: kept for the account that holds the number when the sender
     * is the app it holds it for (its id or name). False when nobody holds the number for that sender.
     */
    public boolean deliverCodeSms(String number, String sender, String text) {
        synchronized (server) {
            Lock l = locks.get(number);
            if (l == null || !(sender.equalsIgnoreCase(l.app) || sender.equalsIgnoreCase(l.appName))) return false;
            JsonObject sms = new JsonObject();
            sms.addProperty("text", text);
            sms.addProperty("smsId", server.token());
            sms.addProperty("charge", 0);
            sms.addProperty("createTime", BackendServer.TIME.format(Instant.now()));
            l.sms.add(0, sms);
            return true;
        }
    }

    /** The last text sendCodeSms sent to this number (telCode and number), as the receiving phone would see it; null if none. */
    public String lastCodeSmsSentTo(String to) {
        synchronized (server) {
            return sent.get(to);
        }
    }

    // ---------------------------------------------------------------- apps and numbers on offer

    private JsonElement appList(Map<String, String> p) throws BackendServer.Fail {
        server.account(p);
        JsonObject r = new JsonObject();
        r.add("appList", seed.get("apps"));
        JsonArray countries = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"name", "code", "telCode"}) c.add(k, e.getAsJsonObject().get(k));
            countries.add(c);
        }
        r.add("countrys", countries);
        return r;
    }

    /** One offer a number type: the number this account holds for the app there, else the first free one. */
    private JsonElement phoneList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject country = country(BackendServer.need(p, "code"));
        String app = app(BackendServer.need(p, "app")).get("app").getAsString();
        JsonArray numbers = new JsonArray();
        for (Map.Entry<String, JsonElement> type : country.getAsJsonObject("numbers").entrySet()) {
            String phone = "";
            int subStatus = 0;
            for (JsonElement n : type.getValue().getAsJsonArray()) {
                Lock l = locks.get(n.getAsString());
                if (l != null && l.owner == a && l.app.equals(app)) {
                    phone = l.phone;
                    subStatus = l.subStatus;
                    break;
                }
                if (l == null && phone.isEmpty()) phone = n.getAsString();
            }
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            o.addProperty("telCode", country.get("telCode").getAsString());
            o.addProperty("tip", tip(type.getKey(), country));
            o.addProperty("canGetNumber", !phone.isEmpty());
            o.addProperty("numberType", Integer.parseInt(type.getKey()));
            o.addProperty("subStatus", subStatus);
            numbers.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("numbers", numbers);
        return r;
    }

    /**
     * Holds number for app: the number asked for when it is free (or already this account's for this app), else
     * the first free number of its country and type. The number held before (lastNumber) is let go when it is not
     * subscribed.
     */
    private JsonElement lock(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject country = country(BackendServer.need(p, "code"));
        JsonObject app = app(BackendServer.need(p, "app"));
        String number = p.getOrDefault("number", "");
        Lock held = locks.get(number);
        if (held == null || held.owner != a || !held.app.equals(app.get("app").getAsString())) {
            int type = p.containsKey("numberType") ? BackendServer.intParam(p, "numberType") : 0;
            if (type == 0) type = typeOf(country, number);
            JsonElement pool = country.getAsJsonObject("numbers").get(String.valueOf(type));
            if (pool == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Unknown number type " + type + ".");
            String free = null;
            for (JsonElement n : pool.getAsJsonArray()) {
                if (locks.containsKey(n.getAsString())) continue;
                if (free == null || n.getAsString().equals(number)) free = n.getAsString();
            }
            if (free == null) throw new BackendServer.Fail(NO_NUMBER, "No number is free for this app in " + country.get("name").getAsString() + " now. Please try again later.");
            held = new Lock(a, free, app, country, type);
            locks.put(free, held);
        }
        Lock last = locks.get(p.getOrDefault("lastNumber", ""));
        if (last != null && last != held && last.owner == a && last.subStatus == 0) locks.remove(last.phone);
        JsonObject n = new JsonObject();
        n.addProperty("phone", held.phone);
        n.addProperty("telCode", held.country.get("telCode").getAsString());
        n.addProperty("tip", tip(String.valueOf(held.numberType), held.country));
        n.addProperty("app", held.app);
        JsonObject type = type(held);
        n.add("canSub", type.get("canSub"));
        n.addProperty("subRent", rent(held.country));
        n.add("codeRate", type.get("codeRate"));
        n.addProperty("subStatus", held.subStatus);
        n.addProperty("nextPaymentDate", held.nextPaymentDate);
        n.addProperty("paymentDate", held.paymentDate);
        n.add("canSendCodeSms", type.get("canSendCodeSms"));
        JsonArray telCodes = new JsonArray();
        telCodes.add(held.country.get("telCode").getAsString());
        n.add("smsTelCodeList", telCodes);
        JsonObject r = new JsonObject();
        r.add("number", n);
        return r;
    }

    // ---------------------------------------------------------------- codes received and sent

    private JsonElement smsList(Map<String, String> p) throws BackendServer.Fail {
        Lock l = mine(p);
        JsonObject r = new JsonObject();
        r.add("smsList", server.gson.toJsonTree(l.sms));
        return r;
    }

    /** The codes of all this account's numbers for an app (SmsItemVO), newest first, by pages. */
    private JsonElement codeSmsList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String app = BackendServer.need(p, "app");
        List<JsonObject> all = new ArrayList<>();
        for (Lock l : locks.values()) {
            if (l.owner == a && l.app.equals(app)) all.addAll(l.sms);
        }
        all.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        return page(all, p);
    }

    /** Texts from a held number that can send, to a number of the country codes it sends to. */
    private JsonElement sendCodeSms(Map<String, String> p) throws BackendServer.Fail {
        Lock l = held(server.account(p), BackendServer.need(p, "app"), BackendServer.need(p, "from"));
        String to = BackendServer.need(p, "to"), text = BackendServer.need(p, "text");
        if (!type(l).get("canSendCodeSms").getAsBoolean()) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number can't send messages.");
        }
        String telCode = l.country.get("telCode").getAsString();
        if (!to.matches("\\d+") || !to.startsWith(telCode) || to.length() < telCode.length() + 6) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Please enter a valid number starting with +" + telCode + ".");
        }
        sent.put(to, text);
        return new JsonObject();
    }

    // ---------------------------------------------------------------- subscriptions

    private JsonElement subscribe(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        subscribe(a, held(a, BackendServer.need(p, "app"), BackendServer.need(p, "number")));
        return new JsonObject();
    }

    /** A subscribed number ends its subscription and stays held; one that is not subscribed is let go. */
    private JsonElement unsubscribe(Map<String, String> p) throws BackendServer.Fail {
        Lock l = held(server.account(p), BackendServer.need(p, "app"), BackendServer.need(p, "number"));
        if (l.subStatus == 1) {
            l.subStatus = 0;
            l.paymentDate = "";
            l.nextPaymentDate = "";
        } else {
            locks.remove(l.phone);
        }
        return new JsonObject();
    }

    /** Subscribes the number of a record again (historyId = its _id, date = its createTime), held anew if let go. */
    private JsonElement reSubscribe(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String id = BackendServer.need(p, "historyId"), date = BackendServer.need(p, "date");
        JsonObject record = null;
        for (JsonObject o : history(a).records) {
            if (o.get("_id").getAsString().equals(id) && o.get("createTime").getAsString().equals(date)) record = o;
        }
        if (record == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This record was not found.");
        String phone = record.get("phone").getAsString(), app = record.get("app").getAsString();
        Lock l = locks.get(phone);
        if (l != null && (l.owner != a || !l.app.equals(app))) {
            throw new BackendServer.Fail(NO_NUMBER, "This number is no longer available.");
        }
        if (l == null) {
            JsonObject country = country(record.get("countryCode").getAsString());
            l = new Lock(a, phone, app(app), country, typeOf(country, phone));
        }
        subscribe(a, l);
        locks.put(phone, l);
        JsonObject r = new JsonObject();
        r.addProperty("subHint", "(+" + record.get("telCode").getAsString() + ")" + phone.substring(record.get("telCode").getAsString().length())
                + " is subscribed for " + record.get("name").getAsString() + " until " + l.nextPaymentDate + ".");
        return r;
    }

    /** Pays a month's rent and keeps the record; a number of a type that can't be subscribed, or one already subscribed, fails. */
    private void subscribe(BackendServer.Account a, Lock l) throws BackendServer.Fail {
        if (type(l).get("canSub").getAsInt() != 1) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number can't be subscribed.");
        }
        if (l.subStatus == 1) {
            throw new BackendServer.Fail(ALREADY_SUBSCRIBED, "This number is already subscribed until " + l.nextPaymentDate + ".");
        }
        float rent = l.country.get("rent").getAsFloat();
        String telCode = l.country.get("telCode").getAsString();
        JsonObject options = new JsonObject();
        options.addProperty("type", 100);
        options.addProperty("countryCode", l.country.get("code").getAsString());
        options.addProperty("number", l.phone);
        JsonObject bill = server.charge(a, rent, 5, options);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        l.subStatus = 1;
        l.paymentDate = today.toString();
        l.nextPaymentDate = today.plusDays(seed.get("subscriptionDays").getAsInt()).toString();
        JsonObject record = new JsonObject();
        record.addProperty("_id", bill.get("_id").getAsString());
        record.addProperty("accountId", a.telCode + a.phone);
        record.add("afterBalance", bill.get("afterBalance"));
        record.add("beforeBalance", bill.get("beforeBalance"));
        record.addProperty("charge", rent);
        record.addProperty("countryCode", l.country.get("code").getAsString());
        record.addProperty("createTime", BackendServer.TIME.format(Instant.now()));
        record.addProperty("number", l.phone);
        record.addProperty("phone", l.phone);
        record.addProperty("telCode", telCode);
        record.addProperty("numberType", String.valueOf(l.numberType));
        record.addProperty("type", 100);
        record.addProperty("monthRent", rent);
        record.addProperty("nextPaymentDate", l.nextPaymentDate);
        record.addProperty("app", l.app);
        record.addProperty("name", l.appName);
        history(a).records.add(0, record);
    }

    /** Subscription records of month ym (yyyy-MM), newest first, by pages. */
    private JsonElement history(Map<String, String> p) throws BackendServer.Fail {
        String ym = BackendServer.need(p, "ym");
        List<JsonObject> month = new ArrayList<>();
        for (JsonObject o : history(server.account(p)).records) {
            if (o.get("createTime").getAsString().startsWith(ym)) month.add(o);
        }
        return page(month, p);
    }

    // ---------------------------------------------------------------- numbers this account holds

    /** The apps this account holds numbers for, each with how many (AppItemVO.number). */
    private JsonElement appListByAccount(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonArray apps = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("apps")) {
            int count = 0;
            for (Lock l : locks.values()) if (l.owner == a && l.app.equals(e.getAsJsonObject().get("app").getAsString())) count++;
            if (count == 0) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("number", count);
            apps.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("appList", apps);
        r.add("countrys", new JsonArray());
        return r;
    }

    /** This account's numbers for app (all apps when app is empty), as CodeNumberListItemVO. */
    private JsonElement numbersByAccount(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String app = p.getOrDefault("app", "");
        JsonArray numbers = new JsonArray();
        for (Lock l : locks.values()) {
            if (l.owner != a || !(app.isEmpty() || l.app.equals(app))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("phone", l.phone);
            o.addProperty("nextPaymentDate", l.nextPaymentDate);
            o.addProperty("paymentDate", l.paymentDate);
            o.addProperty("subStatus", l.subStatus);
            o.addProperty("subRent", rent(l.country));
            o.addProperty("app", l.app);
            o.addProperty("monthRent", tip(String.valueOf(l.numberType), l.country));
            o.addProperty("code", l.country.get("code").getAsString());
            o.addProperty("numberType", l.numberType);
            o.addProperty("name", l.appName);
            o.addProperty("telCode", l.country.get("telCode").getAsString());
            o.add("codeRate", type(l).get("codeRate"));
            numbers.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("numbers", numbers);
        return r;
    }

    // ---------------------------------------------------------------- helpers

    static final int NO_NUMBER = 300001, ALREADY_SUBSCRIBED = 300002;  // chosen here; the app shows their retmsg

    /** The lock of number, held by this account for app; else the number is not (or no longer) this account's. */
    private Lock held(BackendServer.Account a, String app, String number) throws BackendServer.Fail {
        Lock l = locks.get(number);
        if (l == null || l.owner != a || !l.app.equals(app)) {
            throw new BackendServer.Fail(NO_NUMBER, "This number is no longer yours. Please get a new one.");
        }
        return l;
    }

    private Lock mine(Map<String, String> p) throws BackendServer.Fail {
        return held(server.account(p), BackendServer.need(p, "app"), BackendServer.need(p, "number"));
    }

    private History history(BackendServer.Account a) {
        return a.state(History.class, History::new);
    }

    private JsonObject app(String app) throws BackendServer.Fail {
        for (JsonElement e : seed.getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("app").getAsString().equals(app)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Unknown app " + app + ".");
    }

    private JsonObject country(String code) throws BackendServer.Fail {
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Numbers are not offered in " + code + ".");
    }

    /** The type whose pool of this country holds number, 0 when none does. */
    private static int typeOf(JsonObject country, String number) {
        for (Map.Entry<String, JsonElement> type : country.getAsJsonObject("numbers").entrySet()) {
            for (JsonElement n : type.getValue().getAsJsonArray()) if (n.getAsString().equals(number)) return Integer.parseInt(type.getKey());
        }
        return 0;
    }

    private JsonObject type(Lock l) {
        return seed.getAsJsonObject("numberTypes").getAsJsonObject(String.valueOf(l.numberType));
    }

    private String tip(String type, JsonObject country) {
        return String.format(seed.getAsJsonObject("numberTypes").getAsJsonObject(type).get("tip").getAsString(), rentOf(country));
    }

    private String rent(JsonObject country) {
        return String.format(seed.get("rentText").getAsString(), rentOf(country));
    }

    private static String rentOf(JsonObject country) {
        return country.get("rent").getAsBigDecimal().stripTrailingZeros().toPlainString();
    }

    /** ListDataVO: pageSize items from the index nextPage; nextPage is empty after the last one. */
    private static JsonElement page(List<JsonObject> all, Map<String, String> p) throws BackendServer.Fail {
        return BackendServer.page(p, all, p.containsKey("pageSize") ? BackendServer.intParam(p, "pageSize") : 20);
    }
}

/*
 * Stand-in backend, calls, recents, blocking and history calls: registered with BackendServer.route().
 * Rates come from seed-calls.json (by the destination's telCode); the server learns of a call when the app commits
 * to it: qRatesApp keeps an outgoing call record, cancelCalling (the app's confirmation that it took a ringing
 * call) an incoming one. Calls ring in from outside parties (TestSide.ringIn). History lists read Account.calls,
 * Account.messages and this area's subscription records, a month (ym) and a page at a time, newest first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CallsArea {

    private final BackendServer server;
    private final JsonObject seed;

    /** An account's calls that ring now (callId -> the call record to keep once taken). */
    static final class State {
        final Map<String, JsonObject> ringing = new LinkedHashMap<>();
        final Set<String> taken = new HashSet<>();
    }

    CallsArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("calls");
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            BackendServer.Account a = server.accounts.get(BackendServer.key(o.get("telCode").getAsString(), o.get("phone").getAsString()));
            String owner = a.telCode + a.phone;
            for (JsonElement c : o.getAsJsonArray("calls")) a.calls.add(dated(c, "startTime", owner));
            for (JsonElement m : o.getAsJsonArray("messages")) a.messages.add(dated(m, "createTime", owner));
            for (JsonElement m : o.getAsJsonArray("subscriptions")) a.subscriptions.add(dated(m, "createTime", owner));
        }
        server.route("/v1/call/checkRates", this::checkRates);
        server.route("/v1/call/qRatesApp", this::qRatesApp);
        server.route("/v1/call/answerRates", this::answerRates);
        server.route("/v1/call/cancelCalling", this::cancelCalling);
        server.route("/v1/call/delCdr", this::delCdr);
        server.route("/v1/history/getCallList", p -> page(p, server.account(p).calls, "startTime"));
        server.route("/v1/history/getSmsList", p -> page(p, withOtherParty(server.account(p).messages), "createTime"));
        server.route("/v1/history/getSubscriptionList", p -> page(p, server.account(p).subscriptions, "createTime"));
    }

    /** The texts with the other party (from of a received text, to of a sent one) as its full number where no name is known. */
    private static List<JsonObject> withOtherParty(List<JsonObject> texts) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject m : texts) {
            String side = m.get("direction").getAsString().equals("in") ? "from" : "to";
            if (m.get(side).getAsString().isEmpty()) {
                m = m.deepCopy();
                m.addProperty(side, m.get(side + "TelCode").getAsString() + m.get(side + "Phone").getAsString());
            }
            r.add(m);
        }
        return r;
    }

    /** A seed record with an _id, its owner and its time field set daysAgo days before now. */
    private JsonObject dated(JsonElement seeded, String timeField, String owner) {
        JsonObject r = seeded.getAsJsonObject().deepCopy();
        Instant at = Instant.now().minusSeconds((long) (r.remove("daysAgo").getAsDouble() * 86400));
        r.addProperty("_id", server.token());
        r.addProperty("accountId", owner);
        r.addProperty(timeField, BackendServer.TIME.format(at));
        if (r.has("billingTime")) r.addProperty("billingTime", BackendServer.TIME.format(at));
        return r;
    }

    // ---------------------------------------------------------------- rates (DialerPresenter, InCall, OutCall)

    /** The rate of calls to this telCode; an unknown destination is an error. */
    private JsonObject rate(String telCode) throws BackendServer.Fail {
        JsonObject rates = seed.getAsJsonObject("rates");
        if (!rates.has(telCode)) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Calls to +" + telCode + " are not supported.");
        return rates.getAsJsonObject(telCode);
    }

    /** One of the account's own numbers (full number, telCode first), or an error. */
    private static JsonObject ownNumber(BackendServer.Account a, String number) throws BackendServer.Fail {
        for (JsonElement n : a.numbers) {
            if (n.getAsJsonObject().get("number").getAsString().equals(number)) return n.getAsJsonObject();
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "+" + number + " is not one of your numbers.");
    }

    /** The number as dialled: digits only, 4 to 15 of them. */
    private static String dialled(Map<String, String> p) throws BackendServer.Fail {
        String number = BackendServer.need(p, "destNumber").replace(" ", "");
        if (!number.matches("\\d{4,15}")) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "The number you dialed is not valid.");
        return number;
    }

    /** Free minutes of the caller's number for calls within its own country, else 0. */
    private static int freeMins(JsonObject number, String destTelCode) {
        return number.get("telCode").getAsString().equals(destTelCode) ? Math.max(0, number.get("remainTalkMinutes").getAsInt()) : 0;
    }

    /** A rate line (LineVO / RatesItem): seconds is how long the balance lasts at this rate. */
    private static JsonObject line(JsonObject rate, float balance) {
        float perMinute = rate.get("rates").getAsFloat();
        JsonObject l = new JsonObject();
        l.addProperty("balance", balance);
        l.addProperty("command", rate.get("command").getAsString());
        l.addProperty("rates", perMinute);
        l.addProperty("seconds", perMinute > 0 ? (int) (balance / perMinute * 60) : 0);
        l.addProperty("mins", perMinute > 0 ? (int) (balance / perMinute) : 0);
        l.addProperty("tariffId", rate.get("tariffId").getAsInt());
        return l;
    }

    /** GET checkRates?telCode=&callerNumber=&destNumber= : CheckRatesVO. */
    private JsonElement checkRates(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String telCode = BackendServer.need(p, "telCode");
        JsonObject number = ownNumber(a, BackendServer.need(p, "callerNumber"));
        dialled(p);
        JsonObject r = new JsonObject();
        r.addProperty("balance", a.balance);
        r.addProperty("freeMins", freeMins(number, telCode));
        JsonArray lines = new JsonArray();
        lines.add(line(rate(telCode), a.balance));
        r.add("lines", lines);
        return r;
    }

    /**
     * GET qRatesApp?telCode=&callerNumber=&destNumber=&tariffId= : the rate the call goes out at (QRatesVO). The
     * tariff must be the one checkRates offered; with no free minutes the balance must cover a minute (400001).
     * The server keeps the outgoing call's record.
     */
    private JsonElement qRatesApp(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String telCode = BackendServer.need(p, "telCode");
        JsonObject number = ownNumber(a, BackendServer.need(p, "callerNumber"));
        String dest = dialled(p);
        JsonObject rate = rate(telCode);
        if (BackendServer.intParam(p, "tariffId") != rate.get("tariffId").getAsInt()) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "The rate of this call has changed. Please check the rates again.");
        }
        int free = freeMins(number, telCode);
        if (free == 0 && a.balance < rate.get("rates").getAsFloat()) {
            throw new BackendServer.Fail(BackendServer.LOW_BALANCE, "Your balance is not enough. Please recharge.");
        }
        JsonObject q = quote(a, free > 0 ? free(rate) : rate, free);
        q.addProperty("telCode", telCode);
        q.addProperty("destNum", dest);
        q.addProperty("fullDestNum", telCode + dest);
        a.calls.add(record(server, a, "out", number.get("telCode").getAsString(), number.get("number").getAsString(), telCode, telCode + dest, rate));
        return q;
    }

    /** GET answerRates?destNumber=&telCode= : the rate of taking a call on one's own number (full number). */
    private JsonElement answerRates(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject number = ownNumber(a, BackendServer.need(p, "destNumber"));
        JsonObject rate = seed.getAsJsonObject("answerRate");
        int free = Math.max(0, number.get("remainTalkMinutes").getAsInt());
        JsonObject q = quote(a, free > 0 ? free(rate) : rate, free);
        q.addProperty("telCode", BackendServer.need(p, "telCode"));
        q.addProperty("destNum", number.get("number").getAsString());
        return q;
    }

    private static JsonObject free(JsonObject rate) {
        JsonObject f = rate.deepCopy();
        f.addProperty("rates", 0);
        return f;
    }

    private static JsonObject quote(BackendServer.Account a, JsonObject rate, int freeMins) {
        JsonObject q = line(rate, a.balance);
        if (freeMins > 0) {
            q.addProperty("mins", freeMins);
            q.addProperty("seconds", freeMins * 60);
        }
        q.addProperty("freeMins", freeMins);
        JsonArray lines = new JsonArray();
        lines.add(line(rate, a.balance));
        q.add("lines", lines);
        return q;
    }

    /** A call record (CallHistoryItemVO) starting now; numbers are full numbers, telCode first. */
    private static JsonObject record(BackendServer server, BackendServer.Account a, String direction, String srcTelCode, String src, String destTelCode,
                              String dest, JsonObject rate) {
        String now = BackendServer.TIME.format(Instant.now());
        JsonObject c = new JsonObject();
        c.addProperty("_id", server.token());
        c.addProperty("accountId", a.telCode + a.phone);
        c.addProperty("direction", direction);
        c.addProperty("srcTelCode", srcTelCode);
        c.addProperty("srcNum", src);
        c.addProperty("destTelCode", destTelCode);
        c.addProperty("destNum", dest);
        c.addProperty("startTime", now);
        c.addProperty("billingTime", now);
        c.addProperty("tariffId", rate.get("tariffId").getAsInt());
        c.addProperty("beforeBalance", a.balance);
        c.addProperty("afterBalance", a.balance);
        return c;
    }

    /** Called by TestSide: an outside party calls one of the account's numbers; the call rings until taken. */
    static String ringIn(BackendServer server, BackendServer.Account a, String toNumber, String callerTelCode, String callerNumber)
            throws BackendServer.Fail {
        JsonObject number = ownNumber(a, toNumber);
        String callId = server.token();
        a.state(State.class, State::new).ringing.put(callId, record(server, a, "in", callerTelCode, callerTelCode + callerNumber,
                number.get("telCode").getAsString(), toNumber, server.seed("calls").getAsJsonObject("answerRate")));
        return callId;
    }

    /**
     * POST cancelCalling callId: the app has taken this ringing call (it stops ringing elsewhere) and its record is
     * kept; the app confirms again once connected, which changes nothing more.
     */
    private JsonElement cancelCalling(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        State s = a.state(State.class, State::new);
        String callId = BackendServer.need(p, "callId");
        JsonObject call = s.ringing.remove(callId);
        if (call != null) {
            a.calls.add(call);
            s.taken.add(callId);
        } else if (!s.taken.contains(callId)) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This call has already ended.");
        }
        return new JsonObject();
    }

    /** POST delCdr id, billingTime: deletes one call record. */
    private JsonElement delCdr(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String id = BackendServer.need(p, "id"), billingTime = p.getOrDefault("billingTime", "");
        if (!a.calls.removeIf(c -> c.get("_id").getAsString().equals(id) && c.get("billingTime").getAsString().equals(billingTime))) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This record no longer exists.");
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- history lists (HistoryListActivity)

    /**
     * ListDataVO of the records whose time field falls in month ym (yyyy-MM), newest first, pageSize from the offset
     * nextPage; nextPage of the answer is the next offset, "" after the last page.
     */
    private static JsonElement page(Map<String, String> p, List<JsonObject> records, String timeField) throws BackendServer.Fail {
        String ym = BackendServer.need(p, "ym");
        List<JsonObject> month = new ArrayList<>();
        for (JsonObject r : records) if (r.get(timeField).getAsString().startsWith(ym)) month.add(r);
        month.sort(Comparator.comparing((JsonObject r) -> r.get(timeField).getAsString()).reversed());
        return BackendServer.page(p, month, BackendServer.intParam(p, "pageSize"));
    }
}

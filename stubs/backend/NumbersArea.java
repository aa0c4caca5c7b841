/*
 * Stand-in backend, second numbers, plans, forwarding and voicemail calls: registered with BackendServer.route().
 * A number of an account lives in Account.numbers (MyNumberVO shape, plus nextMonthPlanId, unsubscribeDate and
 * expireDate); what only this area keeps (subscription records, forwarding, voicemail and voice-to-text settings)
 * is the account's Numbers state. Seed data: seed-numbers.json (countries, area codes, plans, banner).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NumbersArea {
    /** Chosen here: a membership feature asked for by an account that is no member. */
    static final int NEED_MEMBERSHIP = 400010;

    private final BackendServer server;
    private final JsonObject seed;
    private final Map<String, String> served = new HashMap<>();             // generated file -> its address

    /** What this area keeps of an account besides Account.numbers. */
    static final class Numbers {
        final Map<String, Boolean> forward = new HashMap<>();               // number -> forwarded to the account's phone
        boolean callForward, voiceMail, voiceToText, trialUsed;
        String languageCode, greetingType = "defaultGreeting", customGreeting = "", accessToken = "";
    }

    NumbersArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("numbers");
        for (BackendServer.Account a : server.accounts.values()) {
            for (JsonElement e : a.numbers) {
                JsonObject n = e.getAsJsonObject();
                if (!n.has("unsubscribedDaysAgo")) continue;                   // a seed number in its retention time
                retain(n, Instant.now().minusSeconds(86400L * n.remove("unsubscribedDaysAgo").getAsLong()));
            }
        }
        server.route("/v1/numbers/areaCode", this::areaCode);
        server.route("/v1/numbers/preGetNumberList", p -> {
            JsonObject r = new JsonObject();
            r.add("numberCategoryList", new JsonArray());                   // no country of the seed sells numbers by category
            return r;
        });
        server.route("/v1/numbers/getPurchaseList", this::purchaseList);
        server.route("/v1/numbers/getNumberBanner", p -> {
            server.account(p);
            JsonObject b = seed.getAsJsonObject("banner"), r = new JsonObject();
            r.addProperty("bannerPicUrl", serve("banner.png", () -> BackendServer.png(b.get("width").getAsInt(), b.get("height").getAsInt(), b.get("color").getAsString())));
            return r;
        });
        server.route("/v1/numbers/getNumberBannerRedirectUrl", p -> {
            Numbers n = state(server.account(p));
            n.accessToken = server.token();
            JsonObject r = new JsonObject();
            r.addProperty("url", serve("plans.html", () -> seed.get("planPage").getAsString().getBytes(StandardCharsets.UTF_8))
                    + "?accessToken=" + n.accessToken);
            r.addProperty("accessToken", n.accessToken);
            return r;
        });
        server.route("/v1/numbers/getPlanList", this::planList);
        server.route("/v1/numbers/subscribe", this::subscribe);
        server.route("/v1/account/getInviter", p -> inviter(server.account(p)));
        server.route("/v1/numbers/getDetail", this::detail);
        server.route("/v1/numbers/getManageList", this::manageList);
        server.route("/v1/numbers/preChangePlan", this::preChangePlan);
        server.route("/v1/numbers/changePlan", this::changePlan);
        server.route("/v1/numbers/unSubscribe", this::unSubscribe);
        server.route("/v1/numbers/restore", this::restore);
        server.route("/v1/account/getSwitchAndNumberCount", this::switches);
        server.route("/v1/numbers/getForwardList", this::forwardList);
        server.route("/v1/numbers/updateCallForward", this::updateForward);
        server.route("/v1/account/updateCallForward", p -> {
            BackendServer.Account a = member(p);
            state(a).callForward = BackendServer.intParam(p, "callForward") == 1;
            return setting(a);
        });
        server.route("/v1/account/getGreeting", p -> greeting(server.account(p)));
        server.route("/v1/account/updateVoicemailGreeting", this::updateGreeting);
        server.route("/v1/account/updateVoicemail", p -> {
            BackendServer.Account a = server.account(p);
            state(a).voiceMail = BackendServer.intParam(p, "voiceMail") == 1;
            return setting(a);
        });
        server.route("/v1/account/getVoiceToText", p -> voiceToText(server.account(p)));
        server.route("/v1/account/updateVoiceToText", p -> {
            BackendServer.Account a = member(p);
            state(a).voiceToText = BackendServer.intParam(p, "voiceToText") == 1;
            return setting(a);
        });
        server.route("/v1/account/updateVoiceToTextLanguage", p -> {
            BackendServer.Account a = member(p);
            state(a).languageCode = p.getOrDefault("voiceToTextLanguageCode", "");  // empty: detected automatically
            return setting(a);
        });
    }

    private Numbers state(BackendServer.Account a) {
        return a.state(Numbers.class, () -> {
            Numbers n = new Numbers();
            n.voiceMail = seed.get("voicemail").getAsBoolean();
            n.languageCode = seed.get("voiceToTextLanguageCode").getAsString();
            n.trialUsed = a.numbers.size() > 0;
            return n;
        });
    }

    private BackendServer.Account member(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        if (!a.vip) throw new BackendServer.Fail(NEED_MEMBERSHIP, "This feature is for members. Please join the membership first.");
        return a;
    }

    // ---------------------------------------------------------------- buying a number

    private JsonObject country(String code) throws BackendServer.Fail {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject o = c.getAsJsonObject();
            if (o.get("code").getAsString().equals(code) || o.get("iso3").getAsString().equals(code)) return o;
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Numbers of this country are not offered.");
    }

    /** The tree of all countries; default is the asked country, its first province and area code. */
    private JsonElement areaCode(Map<String, String> p) throws BackendServer.Fail {
        server.account(p);
        JsonObject c = country(BackendServer.need(p, "code")), province = c.getAsJsonArray("provinces").get(0).getAsJsonObject();
        JsonArray countries = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("iso3");
            o.remove("freeTrial");
            countries.add(o);
        }
        JsonObject tree = new JsonObject(), def = new JsonObject(), r = new JsonObject();
        tree.add("countrys", countries);
        def.addProperty("areaCode", province.getAsJsonArray("areaCodes").get(0).getAsString());
        def.addProperty("code", c.get("code").getAsString());
        def.addProperty("country", c.get("name").getAsString());
        def.addProperty("province", province.get("name").getAsString());
        def.addProperty("telCode", c.get("telCode").getAsString());
        r.add("areaCodeTree", tree);
        r.add("default", def);
        return r;
    }

    private static boolean hasAreaCode(JsonObject country, String areaCode) {
        for (JsonElement province : country.getAsJsonArray("provinces")) {
            for (JsonElement a : province.getAsJsonObject().getAsJsonArray("areaCodes")) if (a.getAsString().equals(areaCode)) return true;
        }
        return false;
    }

    /** Whether any account holds this full number (telCode + phone), in use or kept after unsubscribing. */
    private boolean taken(String number) {
        for (BackendServer.Account a : server.accounts.values()) if (find(a, number) != null) return true;
        return false;
    }

    /** A first number of an account that never had one is a free trial where the country offers it. */
    private boolean trialOffered(BackendServer.Account a, JsonObject country) {
        return !state(a).trialUsed && country.get("freeTrial").getAsBoolean();
    }

    /** Free numbers of the area code: area code + exchange + four digits, in order, skipping the taken ones. */
    private JsonElement purchaseList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject c = country(BackendServer.need(p, "code"));
        String areaCode = BackendServer.need(p, "areaCode");
        if (!hasAreaCode(c, areaCode)) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Numbers of area code " + areaCode + " are not offered.");
        JsonArray list = new JsonArray();
        String telCode = c.get("telCode").getAsString();
        for (int i = 100; i < 10000 && list.size() < seed.get("numbersPerList").getAsInt(); i += 7) {
            String phone = areaCode + seed.get("exchange").getAsString() + String.format("%04d", i);
            if (!taken(telCode + phone)) list.add(phone);
        }
        boolean free = trialOffered(a, c);
        JsonObject r = new JsonObject();
        r.addProperty("isFreeList", free);
        r.addProperty("freeHint", free ? seed.get("freeHint").getAsString() : "");
        r.addProperty("category", BackendServer.intParam(p, "category"));
        r.add("list", list);
        return r;
    }

    /** numberType free: the trial plan in place of the starter plans; with a number, a tip on the plans above its own. */
    private JsonElement planList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        country(BackendServer.need(p, "code"));
        JsonObject plans = seed.getAsJsonObject("plans").deepCopy();
        if ("free".equals(p.get("numberType"))) {
            JsonArray starter = new JsonArray();
            starter.add(seed.getAsJsonObject("freePlan").deepCopy());
            plans.add("starter", starter);
        }
        String number = p.getOrDefault("number", "");
        if (!number.isEmpty()) {
            JsonObject mine = owned(a, number);
            float rent = rent(plan(mine.get("planId").getAsInt(), mine.get("freeTrial").getAsBoolean()));
            for (String tier : new String[]{"premium", "standard", "starter"}) {
                for (JsonElement e : plans.getAsJsonArray(tier)) {
                    JsonObject plan = e.getAsJsonObject();
                    plan.remove("subPopupTip");
                    if (rent(plan) > rent) {
                        plan.addProperty("subPopupTip", String.format(seed.get("upgradeTip").getAsString(),
                                plan.get("planName").getAsString(), money(rent(plan) - rent)));
                    }
                }
            }
        }
        plans.add("vip", new JsonArray());
        JsonObject r = new JsonObject();
        r.add("planList", plans);
        r.addProperty("vipId", "");
        r.add("membershipList", new JsonArray());
        return r;
    }

    private JsonObject plan(int planId, boolean freeTrial) throws BackendServer.Fail {
        if (freeTrial) return seed.getAsJsonObject("freePlan");
        for (Map.Entry<String, JsonElement> tier : seed.getAsJsonObject("plans").entrySet()) {
            for (JsonElement e : tier.getValue().getAsJsonArray()) if (e.getAsJsonObject().get("planId").getAsInt() == planId) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Unknown plan " + planId + ".");
    }

    /** The monthly price; a rent that is no number (the trial's "Free") costs nothing. */
    private static float rent(JsonObject plan) {
        try {
            return Float.parseFloat(plan.get("totalRent").getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(float amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    private JsonElement subscribe(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject c = country(BackendServer.need(p, "code"));
        String telCode = BackendServer.need(p, "telCode"), phone = BackendServer.need(p, "phone"), number = telCode + phone;
        boolean trial = BackendServer.intParam(p, "freeTrial") == 1;
        if (!telCode.equals(c.get("telCode").getAsString()) || phone.length() < 4 || !hasAreaCode(c, phone.substring(0, 3))) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is not offered.");
        }
        if (taken(number)) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number has just been taken. Please choose another one.");
        if (trial && !trialOffered(a, c)) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "The free trial has already been used.");
        JsonObject plan = plan(BackendServer.intParam(p, "planId"), trial);
        float price = rent(plan) + plan.get("setupFee").getAsFloat();
        LocalDate paidUntil = trial ? LocalDate.now(ZoneOffset.UTC).plusDays(plan.get("trialDays").getAsInt()) : LocalDate.now(ZoneOffset.UTC).plusMonths(1);
        JsonObject bill = price > 0 ? server.charge(a, price, 5, billOptions(c, number, 1)) : null;
        JsonObject n = new JsonObject();
        n.addProperty("name", "");
        n.addProperty("number", number);
        n.addProperty("telCode", telCode);
        n.addProperty("status", 1);
        JsonArray sms = new JsonArray();
        sms.add(telCode);
        n.add("smsTelCodeList", sms);
        n.addProperty("countryCode", c.get("iso3").getAsString());
        n.addProperty("freeTrial", trial);
        n.addProperty("dataLimit", 0);
        n.addProperty("textConsume", 0);
        n.addProperty("talkConsume", 0);
        n.addProperty("dataConsume", 0);
        n.addProperty("autoRenew", !trial);
        n.addProperty("createTime", now());
        setPlan(n, plan, paidUntil);
        a.numbers.add(n);
        state(a).trialUsed = true;
        record(a, n, 1, bill);
        JsonObject r = new JsonObject();
        r.addProperty("subHint", "(+" + telCode + ")" + phone);
        r.add("inviter", inviter(a));
        return r;
    }

    /** Options of a number's bill as HistoryBillingViewHolder reads a bill of type 5 (type: that of the subscription record). */
    private static JsonObject billOptions(JsonObject country, String number, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("countryCode", country.get("code").getAsString());
        o.addProperty("number", number);
        return o;
    }

    /** Puts a number on a plan: its name, id and allowances; what was used this month stays used. */
    private void setPlan(JsonObject n, JsonObject plan, LocalDate paidUntil) {
        int talk = plan.get("planFreeTalkLimit").getAsInt(), text = plan.get("planFreeSmsOrMmsLimit").getAsInt();
        n.addProperty("planId", plan.get("planId").getAsInt());
        n.addProperty("planName", plan.get("planName").getAsString());
        n.addProperty("nextMonthPlanId", 0);
        n.addProperty("freeTalkLimit", talk);
        n.addProperty("freeTextLimit", text);
        n.addProperty("remainTalkMinutes", Math.max(0, talk - n.get("talkConsume").getAsInt()));
        n.addProperty("remainTexts", Math.max(0, text - n.get("textConsume").getAsInt()));
        if (paidUntil != null) n.addProperty("nextPaymentDate", paidUntil.toString());
        n.addProperty("updateTime", now());
    }

    /** Keeps a subscription record (SubscribeHistoryItemVO: 1 subscribed, 3 upgraded, 4 changed, 6 unsubscribed, 7 restored). */
    private void record(BackendServer.Account a, JsonObject n, int type, JsonObject bill) throws BackendServer.Fail {
        JsonObject r = new JsonObject();
        String number = n.get("number").getAsString(), telCode = n.get("telCode").getAsString();
        r.addProperty("_id", bill != null ? bill.get("_id").getAsString() : server.token());
        r.addProperty("accountId", a.telCode + a.phone);
        r.addProperty("beforeBalance", bill != null ? bill.get("beforeBalance").getAsFloat() : a.balance);
        r.addProperty("afterBalance", a.balance);
        r.addProperty("charge", bill != null ? bill.get("charge").getAsFloat() : 0);
        r.addProperty("countryCode", country(n.get("countryCode").getAsString()).get("code").getAsString());
        r.addProperty("createTime", now());
        r.addProperty("number", number);
        r.addProperty("telCode", telCode);
        r.addProperty("phone", number.substring(telCode.length()));
        r.addProperty("planId", String.valueOf(n.get("planId").getAsInt()));
        r.addProperty("planName", n.get("planName").getAsString());
        r.addProperty("monthRent", rent(plan(n.get("planId").getAsInt(), n.get("freeTrial").getAsBoolean())));
        r.addProperty("nextPaymentDate", n.get("nextPaymentDate").getAsString());
        r.addProperty("manageStatus", n.get("status").getAsInt());
        r.addProperty("type", type);
        a.subscriptions.add(r);
    }

    /** InviterInfo: an account that has no inviter yet may still name one (RedeemActivity, setInviter). */
    private JsonElement inviter(BackendServer.Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("canSetInviter", a.inviter == null);
        r.addProperty("inviteBonus", seed.get("inviteBonus").getAsFloat());
        r.addProperty("inviteCode", a.inviter == null ? "" : a.inviter);
        r.addProperty("freeTrial", 0);
        return r;
    }

    // ---------------------------------------------------------------- the numbers of an account

    private static JsonObject find(BackendServer.Account a, String number) {
        for (JsonElement e : a.numbers) if (e.getAsJsonObject().get("number").getAsString().equals(number)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject owned(BackendServer.Account a, String number) throws BackendServer.Fail {
        JsonObject n = find(a, number);
        if (n == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is not yours.");
        return n;
    }

    /** ManageNumberVO of one number of the account. */
    private JsonObject manageVO(BackendServer.Account a, JsonObject n) throws BackendServer.Fail {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"number", "telCode", "status", "planId", "nextMonthPlanId", "planName", "freeTrial", "freeTalkLimit",
                "freeTextLimit", "remainTalkMinutes", "remainTexts", "autoRenew", "nextPaymentDate"}) {
            if (n.has(k)) r.add(k, n.get(k));
        }
        r.addProperty("countryCode", country(n.get("countryCode").getAsString()).get("code").getAsString());
        r.addProperty("manageStatus", n.get("status").getAsInt());
        r.addProperty("localPlanId", "");
        r.addProperty("forward", state(a).forward.getOrDefault(n.get("number").getAsString(), false));
        r.addProperty("unsubscribeDate", n.has("unsubscribeDate") ? n.get("unsubscribeDate").getAsString() : "");
        r.addProperty("expireDate", n.has("expireDate") ? n.get("expireDate").getAsString() : "");
        r.addProperty("balance", a.balance);
        return r;
    }

    /** The asked number of the account; for one it doesn't hold (none chosen yet), its first number in use. */
    private JsonElement detail(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject n = find(a, p.getOrDefault("number", ""));
        for (int i = 0; n == null && i < a.numbers.size(); i++) {
            if (a.numbers.get(i).getAsJsonObject().get("status").getAsInt() == 1) n = a.numbers.get(i).getAsJsonObject();
        }
        return n == null ? new JsonObject() : manageVO(a, n);
    }

    /** Pages of pageSize (at least one). */
    private static JsonObject page(Map<String, String> p, List<JsonObject> all) throws BackendServer.Fail {
        return BackendServer.page(p, all, Math.max(1, BackendServer.intParam(p, "pageSize")));
    }

    private JsonElement manageList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement n : a.numbers) all.add(manageVO(a, n.getAsJsonObject()));
        JsonObject r = page(p, all);
        r.add("hostingList", new JsonArray());
        return r;
    }

    /** A number in use of the account and the plan it is asked to move to (not its own plan). */
    private JsonObject[] change(BackendServer.Account a, Map<String, String> p) throws BackendServer.Fail {
        JsonObject n = owned(a, BackendServer.need(p, "number"));
        if (n.get("status").getAsInt() != 1) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Please restore this number first.");
        JsonObject plan = plan(BackendServer.intParam(p, "planId"), false);
        if (!n.get("freeTrial").getAsBoolean() && plan.get("planId").getAsInt() == n.get("planId").getAsInt()) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is already on this plan.");
        }
        return new JsonObject[]{n, plan};
    }

    /** A dearer plan may start now for the difference; any plan may start with the next billing cycle at its price. */
    private JsonElement preChangePlan(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject[] c = change(a, p);
        float difference = rent(c[1]) - rent(plan(c[0].get("planId").getAsInt(), c[0].get("freeTrial").getAsBoolean()));
        JsonObject r = new JsonObject();
        r.addProperty("immediately", difference > 0);
        r.addProperty("immediatelyAmount", Math.max(0, difference));
        r.addProperty("nextBillingCycle", true);
        r.addProperty("nextBillingCycleAmount", rent(c[1]));
        return r;
    }

    /** isCurrentMonth 1: the plan starts now and the difference is charged; 0: it starts on the next payment date. */
    private JsonElement changePlan(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject[] c = change(a, p);
        JsonObject n = c[0], plan = c[1];
        String shown = "(+" + n.get("telCode").getAsString() + ")" + n.get("number").getAsString().substring(n.get("telCode").getAsString().length());
        JsonObject r = new JsonObject();
        if (BackendServer.intParam(p, "isCurrentMonth") == 1) {
            boolean trial = n.get("freeTrial").getAsBoolean();
            float difference = rent(plan) - rent(plan(n.get("planId").getAsInt(), trial));
            if (difference <= 0) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "A cheaper plan starts with the next billing cycle.");
            JsonObject bill = server.charge(a, difference, 5, billOptions(country(n.get("countryCode").getAsString()), n.get("number").getAsString(), 3));
            n.addProperty("freeTrial", false);
            n.addProperty("autoRenew", true);
            setPlan(n, plan, trial ? LocalDate.now(ZoneOffset.UTC).plusMonths(1) : null);
            record(a, n, 3, bill);
            r.addProperty("planHint", shown + " is now on " + plan.get("planName").getAsString() + ".");
        } else {
            n.addProperty("nextMonthPlanId", plan.get("planId").getAsInt());
            n.addProperty("updateTime", now());
            record(a, n, 4, null);
            r.addProperty("planHint", shown + " moves to " + plan.get("planName").getAsString() + " on " + n.get("nextPaymentDate").getAsString() + ".");
        }
        return r;
    }

    /** The number stops and is kept for retentionDays, in which it can be restored. */
    private JsonElement unSubscribe(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject n = owned(a, BackendServer.need(p, "number"));
        if (n.get("status").getAsInt() != 1) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is already unsubscribed.");
        Instant now = Instant.now();
        n.addProperty("status", 0);
        n.addProperty("autoRenew", false);
        retain(n, now);
        n.addProperty("updateTime", now());
        state(a).forward.remove(n.get("number").getAsString());
        record(a, n, 6, null);
        return new JsonObject();
    }

    /** A number dropped at this time is kept for retentionDays from it. */
    private void retain(JsonObject n, Instant at) {
        n.addProperty("unsubscribeDate", BackendServer.TIME.format(at));
        n.addProperty("expireDate", BackendServer.TIME.format(at.plusSeconds(86400L * seed.get("retentionDays").getAsInt())));
    }

    /** Back in use; a number whose paid time is over pays its plan for another month. */
    private JsonElement restore(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject n = owned(a, BackendServer.need(p, "number"));
        if (n.get("status").getAsInt() != 0) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is in use.");
        if (Instant.parse(n.get("expireDate").getAsString()).isBefore(Instant.now())) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number has expired and can no longer be restored.");
        }
        JsonObject bill = null;
        LocalDate paidUntil = LocalDate.parse(n.get("nextPaymentDate").getAsString());
        if (!paidUntil.isAfter(LocalDate.now(ZoneOffset.UTC))) {
            JsonObject plan = plan(n.get("planId").getAsInt(), n.get("freeTrial").getAsBoolean());
            bill = server.charge(a, rent(plan), 5, billOptions(country(n.get("countryCode").getAsString()), n.get("number").getAsString(), 7));
            paidUntil = LocalDate.now(ZoneOffset.UTC).plusMonths(1);
            n.addProperty("nextPaymentDate", paidUntil.toString());
        }
        n.addProperty("status", 1);
        n.addProperty("autoRenew", true);
        n.remove("unsubscribeDate");
        n.remove("expireDate");
        n.addProperty("updateTime", now());
        record(a, n, 7, bill);
        String telCode = n.get("telCode").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("number", n.get("number").getAsString().substring(telCode.length()));
        r.addProperty("telCode", telCode);
        r.addProperty("subHint", "Your number is in use again until " + paidUntil + ".");
        return r;
    }

    // ---------------------------------------------------------------- settings

    private JsonElement switches(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        Numbers n = state(a);
        int inUse = 0;
        for (JsonElement e : a.numbers) if (e.getAsJsonObject().get("status").getAsInt() == 1) inUse++;
        JsonObject r = new JsonObject();
        r.addProperty("callForward", n.callForward);
        r.addProperty("membership", a.vip);
        r.addProperty("numberCount", inUse);
        r.addProperty("voiceMail", n.voiceMail);
        r.addProperty("voiceToText", n.voiceToText);
        r.addProperty("hostingCount", 0);
        return r;
    }

    private JsonElement setting(BackendServer.Account a) {
        Numbers n = state(a);
        JsonObject r = new JsonObject();
        r.addProperty("callForward", n.callForward);
        r.addProperty("voiceMail", n.voiceMail);
        r.addProperty("voiceToText", n.voiceToText);
        return r;
    }

    /** The numbers in use, each forwarded or not to the account's own phone. */
    private JsonElement forwardList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        List<JsonObject> inUse = new ArrayList<>();
        for (JsonElement e : a.numbers) if (e.getAsJsonObject().get("status").getAsInt() == 1) inUse.add(forwardItem(a, e.getAsJsonObject()));
        JsonObject r = page(p, inUse);
        r.addProperty("callForward", state(a).callForward);
        return r;
    }

    private JsonObject forwardItem(BackendServer.Account a, JsonObject n) {
        JsonObject r = new JsonObject();
        r.addProperty("forward", state(a).forward.getOrDefault(n.get("number").getAsString(), false));
        r.add("number", n.get("number"));
        r.add("telCode", n.get("telCode"));
        return r;
    }

    private JsonElement updateForward(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = member(p);
        JsonObject n = owned(a, BackendServer.need(p, "number"));
        if (n.get("status").getAsInt() != 1) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This number is unsubscribed.");
        state(a).forward.put(n.get("number").getAsString(), BackendServer.intParam(p, "callForward") == 1);
        return forwardItem(a, n);
    }

    private JsonElement greeting(BackendServer.Account a) {
        Numbers n = state(a);
        JsonObject r = new JsonObject();
        r.addProperty("customGreeting", n.customGreeting);
        r.addProperty("defaultGreeting", serve("greeting.wav", NumbersArea::defaultGreeting));
        r.addProperty("type", n.greetingType);
        r.addProperty("voiceMail", n.voiceMail);
        return r;
    }

    /** type customGreeting with a greeting file keeps a new greeting; without one it picks the custom greeting (recorded or to be). */
    private JsonElement updateGreeting(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        Numbers n = state(a);
        String type = BackendServer.need(p, "type");
        if (type.equals("customGreeting")) {
            n.customGreeting = p.getOrDefault("greeting", n.customGreeting);
        } else if (!type.equals("defaultGreeting")) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Unknown greeting " + type + ".");
        }
        n.greetingType = type;
        return setting(a);
    }

    private JsonElement voiceToText(BackendServer.Account a) {
        Numbers n = state(a);
        JsonObject r = new JsonObject();
        r.addProperty("voiceToText", n.voiceToText);
        r.addProperty("voiceToTextLanguageCode", n.languageCode);
        r.addProperty("voiceToTextLanguage", n.languageCode);
        return r;
    }

    // ---------------------------------------------------------------- files

    private interface Content {
        byte[] make() throws IOException;
    }

    /** A file this area makes once and the server serves under /app/files/. */
    private String serve(String name, Content content) {
        return served.computeIfAbsent(name, k -> {
            try {
                return server.serveFile(server.token() + "/" + k, content.make());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** One second of silence, 16-bit mono PCM at 8 kHz behind a RIFF/WAVE header. */
    private static byte[] defaultGreeting() {
        int rate = 8000, data = rate * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return b.array();
    }

    private static String now() {
        return BackendServer.TIME.format(Instant.now());
    }
}

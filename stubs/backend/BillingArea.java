/*
 * Stand-in backend, recharge, membership, bills, invites and ads calls: registered with BackendServer.route().
 * Seed data: seed-billing.json (the membership offer, invite and rewarded-video rules). A store purchase is credited
 * only once the store has confirmed its order (Orders.confirmed); the stand-in can't check a store's signature, so
 * nothing here confirms one: only the tests do (src/test/java/backend/TestSide.java).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class BillingArea {
    // Bill types as HistoryBillingViewHolder reads them: 1 recharge, 2 adjustment (bonus), 9 membership.
    static final int BILL_RECHARGE = 1, BILL_BONUS = 2, BILL_MEMBERSHIP = 9;
    // Codes the app names for no case; chosen here (any nonzero code shows its retmsg).
    static final int UNVERIFIED = 300001, UNKNOWN_PRODUCT = 300002, NOT_MEMBER = 300003, IS_MEMBER = 300004,
            UNKNOWN_INVITE = 300005, INVITE_REFUSED = 300006;
    // RewardedAdManager.provideError: no more rewarded videos today.
    static final int NO_MORE_BONUS = 200006;

    private final BackendServer server;
    private final JsonObject seed;

    /** Store orders of one account: confirmed by the store (orderId -> productId), and those already credited. */
    static final class Orders {
        final Map<String, String> confirmed = new HashMap<>();
        final Map<String, JsonObject> credited = new HashMap<>();
    }

    /** An account's own invite code, whom it brought in, and its rewarded videos of the day. */
    private static final class Rewards {
        String code;
        int invitedCount;
        int earned;
        String bonusDay = "";
        int bonusTimes;
        float bonusTotal;
    }

    BillingArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("billing");
        server.route("/v1/payment/ifAllowPurchase", p -> {
            server.account(p);
            product(BackendServer.need(p, "productId"));
            return new JsonObject();
        });
        server.route("/v1/payment/validatePurchase", this::validatePurchase);
        server.route("/v1/membership/getMemberShipInfo", this::memberShipInfo);
        server.route("/v1/membership/subVip", this::subVip);
        server.route("/v1/membership/restore", p -> autoRenew(p, true));
        server.route("/v1/membership/cancel", p -> autoRenew(p, false));
        server.route("/v1/history/getBillList", this::billList);
        server.route("/v1/account/getInviteInfo", this::inviteInfo);
        server.route("/v1/account/setInviter", this::setInviter);
        server.route("/v1/bonus/interstitialBonus", this::interstitialBonus);
    }

    /** The membership offer a new account starts with (MembershipProfileVO before subscribing). */
    static JsonObject offer(JsonObject billingSeed) {
        JsonObject offer = billingSeed.getAsJsonObject("membership").deepCopy();
        offer.remove("months");
        return offer;
    }

    private JsonObject product(String productId) throws BackendServer.Fail {
        for (JsonElement e : server.seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        throw new BackendServer.Fail(UNKNOWN_PRODUCT, "This product can't be bought now.");
    }

    /**
     * The receipt is the store's purchase JSON; it must name this order and product. The buyer (rechargeCallpin) is
     * credited the product's coins and gift once the store has confirmed the order; until then the order stays
     * unverified and the app sends it again later.
     */
    private JsonElement validatePurchase(Map<String, String> p) throws BackendServer.Fail {
        String orderId = BackendServer.need(p, "transactionId"), productId = BackendServer.need(p, "productId");
        BackendServer.Account a = server.account(p.getOrDefault("rechargeCallpin", "").isEmpty() ? p : Map.of("callPin", p.get("rechargeCallpin")));
        JsonObject receipt;
        try {
            receipt = JsonParser.parseString(BackendServer.need(p, "receipt")).getAsJsonObject();
        } catch (RuntimeException e) {
            receipt = new JsonObject();
        }
        if (!orderId.equals(text(receipt, "orderId")) || !productId.equals(text(receipt, "productId"))) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "The receipt does not match this order.");
        }
        JsonObject product = product(productId);
        Orders orders = a.state(Orders.class, Orders::new);
        JsonObject done = orders.credited.get(orderId);
        if (done != null) return done;
        if (!productId.equals(orders.confirmed.get(orderId))) {
            throw new BackendServer.Fail(UNVERIFIED, "Your payment has not been confirmed yet. We will check it again shortly.");
        }
        JsonObject descs = product.getAsJsonObject("descs");
        float coins = Float.parseFloat(descs.get("coins").getAsString()), gift = Float.parseFloat(descs.get("gifts").getAsString());
        JsonObject options = new JsonObject();
        options.addProperty("amount", descs.get("coins").getAsString());
        options.addProperty("gift", descs.get("gifts").getAsString());
        options.addProperty("dollars", Float.parseFloat(descs.get("dollars").getAsString()));
        options.addProperty("purchaseMethod", "googlewallet");
        options.addProperty("orderId", orderId);
        JsonObject bill = server.charge(a, -(coins + gift), BILL_RECHARGE, options);
        JsonObject r = new JsonObject();
        r.addProperty("beforecredit", bill.get("beforeBalance").getAsString());
        r.addProperty("aftercredit", bill.get("afterBalance").getAsString());
        r.addProperty("gift", descs.get("gifts").getAsString());
        r.addProperty("hint", String.format(Locale.US, seed.get("rechargeHint").getAsString(), coins + gift));
        orders.credited.put(orderId, r);
        return r;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    /** ProfileVO as PayCodeSmsActivity reads it: the membership and the fees. */
    private JsonElement memberShipInfo(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject r = new JsonObject();
        JsonObject membership = a.membership.deepCopy();
        membership.addProperty("isVip", a.vip);
        r.add("membership", membership);
        r.addProperty("balance", a.balance);
        r.add("codeSmsFee", server.seed.get("codeSmsFee"));
        r.addProperty("name", a.name);
        r.addProperty("phone", a.phone);
        r.addProperty("telCode", a.telCode);
        return r;
    }

    /** Paid from the balance (400001 when it is too low); the membership then renews each period (manageStatus 1). */
    private JsonElement subVip(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        JsonObject offer = seed.getAsJsonObject("membership");
        if (BackendServer.intParam(p, "membershipId") != offer.get("membershipId").getAsInt()) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This membership is not offered.");
        }
        if (a.vip) throw new BackendServer.Fail(IS_MEMBER, "You are a VIP member already.");
        JsonObject options = new JsonObject();
        options.addProperty("type", 1);
        server.charge(a, offer.get("membershipFee").getAsFloat(), BILL_MEMBERSHIP, options);
        startMembership(a, offer.get("months").getAsInt());
        return new JsonObject();
    }

    /** A paid membership from today for this many months, renewing (manageStatus 1). */
    static void startMembership(BackendServer.Account a, int months) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC), end = today.plusMonths(months);
        a.vip = true;
        a.membership.addProperty("startDate", today.toString());
        a.membership.addProperty("expireDate", end.toString());
        a.membership.addProperty("nextPaymentDate", end.toString());
        a.membership.addProperty("isExpired", false);
        a.membership.addProperty("manageStatus", 1);
    }

    /** cancel stops the renewal (the membership runs to its expiry date, manageStatus 0); restore starts it again. */
    private JsonElement autoRenew(Map<String, String> p, boolean on) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        if (!a.vip) throw new BackendServer.Fail(NOT_MEMBER, "You have no VIP membership.");
        a.membership.addProperty("manageStatus", on ? 1 : 0);
        a.membership.addProperty("nextPaymentDate", on ? a.membership.get("expireDate").getAsString() : "");
        return new JsonObject();
    }

    /** The bills of month ym (yyyy-MM), newest first, pageSize at a time; nextPage is the offset of the next page. */
    private JsonElement billList(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String ym = BackendServer.need(p, "ym");
        List<JsonObject> month = a.bills.stream().filter(b -> b.get("createTime").getAsString().startsWith(ym))
                .collect(Collectors.toList());
        Collections.reverse(month);
        return BackendServer.page(p, month, BackendServer.intParam(p, "pageSize"));
    }

    /** The account's invite code, made on first ask (seven letters and digits, as RedeemActivity's boxes take). */
    private Rewards invites(BackendServer.Account a) {
        Rewards i = a.state(Rewards.class, Rewards::new);
        while (i.code == null || server.accounts.values().stream().anyMatch(o -> o != a && i.code.equals(o.state(Rewards.class, Rewards::new).code))) {
            String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int k = 0; k < 7; k++) code.append(letters.charAt(server.random.nextInt(letters.length())));
            i.code = code.toString();
        }
        return i;
    }

    private JsonElement inviteInfo(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        Rewards i = invites(a);
        JsonObject rules = seed.getAsJsonObject("invite");
        JsonObject r = new JsonObject();
        r.addProperty("earnedCoins", i.earned);
        r.addProperty("inviteCode", i.code);
        r.addProperty("inviteLimit", rules.get("limit").getAsInt());
        r.addProperty("inviteReward", rules.get("reward").getAsInt());
        r.addProperty("invitedCount", i.invitedCount);
        r.addProperty("tip", String.format(Locale.US, rules.get("tip").getAsString(), i.code));
        return r;
    }

    /**
     * Sets the inviter once: the code must be another account's and that account under its limit. The inviter earns
     * the invite reward, this account the handshake's setInviterReward.
     */
    private JsonElement setInviter(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        String code = BackendServer.need(p, "inviteCode").toUpperCase(Locale.ROOT);
        BackendServer.Account inviter = server.accounts.values().stream()
                .filter(o -> code.equals(o.state(Rewards.class, Rewards::new).code)).findFirst().orElse(null);
        JsonObject rules = seed.getAsJsonObject("invite");
        if (inviter == null) throw new BackendServer.Fail(UNKNOWN_INVITE, "This invite code does not exist.");
        if (inviter == a) throw new BackendServer.Fail(INVITE_REFUSED, "You can't use your own invite code.");
        if (a.inviter != null) throw new BackendServer.Fail(INVITE_REFUSED, "You have set your inviter already.");
        Rewards theirs = invites(inviter);
        if (theirs.invitedCount >= rules.get("limit").getAsInt()) {
            throw new BackendServer.Fail(INVITE_REFUSED, "This invite code has been used up.");
        }
        a.inviter = code;
        theirs.invitedCount++;
        theirs.earned += rules.get("reward").getAsInt();
        bonus(inviter, rules.get("reward").getAsFloat(), rules.get("inviterBrief").getAsString());
        bonus(a, server.seed.getAsJsonObject("config").get("setInviterReward").getAsFloat(), rules.get("inviteeBrief").getAsString());
        return new JsonObject();
    }

    private JsonObject bonus(BackendServer.Account a, float amount, String brief) throws BackendServer.Fail {
        JsonObject options = new JsonObject();
        options.addProperty("adjustBrief", brief);
        return server.charge(a, -amount, BILL_BONUS, options);
    }

    /** A watched rewarded video credits the profile's videoBonus, up to the day's limit. */
    private JsonElement interstitialBonus(Map<String, String> p) throws BackendServer.Fail {
        BackendServer.Account a = server.account(p);
        Rewards i = a.state(Rewards.class, Rewards::new);
        JsonObject rules = seed.getAsJsonObject("rewardedVideo");
        int limit = rules.get("dailyLimit").getAsInt();
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (!today.equals(i.bonusDay)) {
            i.bonusDay = today;
            i.bonusTimes = 0;
            i.bonusTotal = 0;
        }
        if (i.bonusTimes >= limit) throw new BackendServer.Fail(NO_MORE_BONUS, rules.get("limitMessage").getAsString());
        float amount = server.seed.getAsJsonObject("bonus").get("videoBonus").getAsFloat();
        JsonObject bill = bonus(a, amount, rules.get("brief").getAsString());
        i.bonusTimes++;
        i.bonusTotal += amount;
        JsonObject r = new JsonObject();
        r.addProperty("aftercredit", bill.get("afterBalance").getAsFloat());
        r.addProperty("bonus", amount);
        r.addProperty("bonusHint", String.format(Locale.US, rules.get("hint").getAsString(), amount));
        r.addProperty("bonustimes", i.bonusTimes);
        r.addProperty("isAllowNextTime", i.bonusTimes < limit);
        r.addProperty("totalbonus", i.bonusTotal);
        return r;
    }
}

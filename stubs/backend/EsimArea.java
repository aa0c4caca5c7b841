/*
 * Stand-in backend, eSIM (GoESimApi) calls: registered with BackendServer.route().
 * The eSIM side knows an account by the eSIM callPin its thirdpartyLogin gave (BackendServer.esimAccount); a call
 * without one is refused with code 100017, as the app reads it. What it offers (countries, plans, payment methods,
 * the SM-DP+ address) is in seed-esim.json. A purchase (stripe/paySubmit, ottpay/paySubmit) is an unpaid order:
 * only a confirmed payment, which the payment provider reports and this stand-in can't check (in tests:
 * backend.TestSide.confirmEsimPayment), makes it an eSIM with its plan and a bill. installEsim answers the eSIM's
 * activation code and a QR image of it (PNG, base64). ottpay's payment page (/app/ottpay/pay) shows an order.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class EsimArea {
    /** An account's eSIM side: its orders by planId, newest last. */
    static final class State {
        final Map<String, Order> orders = new LinkedHashMap<>();
    }

    /** One purchase: the plan bought and, once paid, the eSIM it gave (EsimCardItem with this one plan). */
    static final class Order {
        JsonObject plan, card;
        String activationCode, returnUrl;
        String paidTime;                                                    // null while unpaid (TestSide confirms)
    }

    private final BackendServer server;
    private final JsonObject seed;

    EsimArea(BackendServer server) {
        this.server = server;
        this.seed = server.seed("esim");
        server.route("/v1/getCountryList", this::countries);
        server.route("/v1/getProductList", this::products);
        server.route("/v1/getPaymentMethods", p -> {
            server.esimAccount(p);
            return seed.get("payment");
        });
        server.route("/v1/stripe/paySubmit", p -> order(p, false));
        server.route("/v1/ottpay/paySubmit", p -> order(p, true));
        server.route("/v1/getEsimList", this::esimList);
        server.route("/v1/updateEsim", this::rename);
        server.route("/v1/installEsim", this::install);
        server.route("/v1/getBillList", this::bills);
    }

    private JsonElement countries(Map<String, String> p) throws BackendServer.Fail {
        server.esimAccount(p);
        JsonObject r = new JsonObject();
        r.add("list", seed.get("countries"));
        r.addProperty("selectIndex", 0);
        r.add("telCode", new JsonArray());
        return r;
    }

    /** regionId is a country's _id (ChooseEsimPlanModel sends the selected one); an unknown one has no plans. */
    private JsonElement products(Map<String, String> p) throws BackendServer.Fail {
        server.esimAccount(p);
        JsonObject r = seed.getAsJsonObject("productList").deepCopy();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("countryId").getAsString().equals(p.getOrDefault("regionId", ""))) {
                list.add(product(e.getAsJsonObject().get("productId").getAsString()));
            }
        }
        r.add("list", list);
        return r;
    }

    /** A plan as EsimProduceItemVO, or null when none has this productId. */
    private JsonObject product(String productId) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("productId").getAsString().equals(productId)) continue;
            JsonObject r = s.deepCopy();
            float price = s.get("price").getAsFloat(), discount = s.get("discount").getAsFloat();
            JsonObject carrier = new JsonObject();
            carrier.addProperty("name", seed.getAsJsonObject("productList").get("carrierName").getAsString());
            carrier.addProperty("productId", productId);
            carrier.addProperty("productIdType", "esim");
            r.add("carrierInfo", carrier);
            r.addProperty("currency", "USD");
            r.addProperty("discountPrecent", Math.round(discount * 100 / price));
            r.addProperty("esimPrice", price);
            r.addProperty("defaultSelected", false);
            r.addProperty("inventory", 100);
            r.addProperty("picName", "");
            r.addProperty("platform", "android");
            r.add("regionOrCountryName", country(s.get("countryId").getAsString()).get("name"));
            r.addProperty("status", 1);
            r.addProperty("type", "esim");
            return r;
        }
        return null;
    }

    private JsonObject country(String id) {
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new IllegalStateException("seed-esim.json: no country " + id);
    }

    /**
     * paySubmit: an unpaid order of the plan by a method the checkout offers. Stripe's answers a client secret
     * (its payment stand-ins never complete); ottpay's answers the address of the provider's payment page, which
     * returns to the app's returnUrl when the user has paid there.
     */
    private JsonElement order(Map<String, String> p, boolean ottpay) throws BackendServer.Fail {
        BackendServer.Account a = server.esimAccount(p);
        String method = BackendServer.need(p, "paymentMethod");
        boolean offered = false;
        for (JsonElement m : seed.getAsJsonObject("payment").getAsJsonArray("paymentMethods")) {
            offered |= m.getAsJsonObject().get("type").getAsString().equals(method);
        }
        if (!offered || ottpay != method.equals("UnionPay")) {
            throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This payment method is not available.");
        }
        JsonObject product = product(BackendServer.need(p, "productId"));
        if (product == null) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This data plan is no longer offered.");
        Order o = new Order();
        String now = Instant.now().toString(), planId = server.token();
        o.plan = plan(a, planId, product, method, now);
        o.returnUrl = ottpay ? BackendServer.need(p, "returnUrl") : "";
        a.state(State.class, State::new).orders.put(planId, o);
        JsonObject r = new JsonObject();
        r.addProperty("paymentMethod", method);
        r.addProperty("clientSecret", ottpay ? "" : "pi_" + planId + "_secret_" + server.token());
        r.addProperty("returnUrl", o.returnUrl);
        r.addProperty("paymentUrl", ottpay ? server.baseUrl + "ottpay/pay?planId=" + planId + "&returnUrl="
                + URLEncoder.encode(o.returnUrl, StandardCharsets.UTF_8) : "");
        r.addProperty("planId", planId);
        return r;
    }

    /** ottpay's payment page of an order (its plan and price); paying there is the provider's, so it completes nothing. */
    String payPage(Map<String, String> p) {
        synchronized (server) {
            Order o = order(server, p.getOrDefault("planId", ""));
            if (o == null) return null;
            return "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>"
                    + o.plan.get("data").getAsString() + " GB, " + o.plan.get("days").getAsString() + " days</h3><p>To pay: "
                    + o.plan.getAsJsonObject("paymentInfo").get("payAmount").getAsString() + "</p></body></html>";
        }
    }

    /** The order of this planId, of whichever account placed it, or null (the caller holds the server's lock). */
    static Order order(BackendServer server, String planId) {
        for (BackendServer.Account a : server.accounts.values()) {
            Order o = a.state(State.class, State::new).orders.get(planId);
            if (o != null) return o;
        }
        return null;
    }

    /** EsimPlanItem of a bought plan: not started yet (status 1) until the eSIM is used where it is valid. */
    private static JsonObject plan(BackendServer.Account a, String planId, JsonObject product, String method, String now) {
        float price = product.get("price").getAsFloat(), discount = product.get("discount").getAsFloat();
        JsonObject r = new JsonObject();
        r.addProperty("_id", planId);
        r.addProperty("accountId", a.telCode + a.phone);
        JsonObject carrier = new JsonObject();
        carrier.addProperty("ExternalTag", planId);
        carrier.addProperty("OrderId", 0);
        carrier.addProperty("OrderNumber", planId);
        carrier.addProperty("SubscriberProductId", 0);
        r.add("carrierInfo", carrier);
        for (String k : new String[]{"countryCode", "countryId", "data", "days", "discount", "esimPrice", "haveDiscount",
                "price", "productId"}) {
            r.add(k, product.get(k));
        }
        r.addProperty("createTime", now);
        r.addProperty("dataOnly", true);
        r.addProperty("esimId", "");
        r.addProperty("isFirstBuy", a.state(State.class, State::new).orders.values().stream().noneMatch(o -> o.paidTime != null));
        r.add("regionId", product.get("countryId"));
        r.add("regionName", product.get("regionOrCountryName"));
        r.addProperty("remainData", product.get("data").getAsFloat());
        r.addProperty("remindInstall", true);
        r.addProperty("status", 1);
        r.addProperty("transactionId", planId);
        r.addProperty("updateTime", now);
        r.addProperty("expiredDate", "");
        JsonObject pay = new JsonObject();
        pay.addProperty("clientTag", "ExampleAppAndroid");
        pay.addProperty("confirmTime", "");
        pay.add("countryCode", product.get("countryCode"));
        pay.addProperty("createTime", now);
        pay.addProperty("creditAmount", 0);
        pay.addProperty("languageCode", "en");
        pay.addProperty("operationResult", "");
        pay.addProperty("payAmount", price - discount);
        pay.addProperty("paymentMethod", method);
        r.add("paymentInfo", pay);
        return r;
    }

    /** The paid orders, each made into its eSIM on first sight (new: status 0, to be installed). */
    private List<Order> paid(BackendServer.Account a) {
        List<Order> r = new ArrayList<>();
        for (Order o : a.state(State.class, State::new).orders.values()) {
            if (o.paidTime == null) continue;
            if (o.card == null) {
                o.activationCode = server.token().substring(0, 24).toUpperCase();
                o.card = card(a, o);
            }
            r.add(o);
        }
        return r;
    }

    private JsonObject card(BackendServer.Account a, Order o) {
        StringBuilder iccid = new StringBuilder("8901");
        while (iccid.length() < 19) iccid.append(server.random.nextInt(10));
        JsonObject c = new JsonObject();
        c.addProperty("_id", iccid.toString());
        c.addProperty("accountId", a.telCode + a.phone);
        c.addProperty("allocateTime", o.paidTime);
        c.addProperty("carrier", seed.getAsJsonObject("productList").get("carrierName").getAsString());
        c.addProperty("clientTag", "ExampleAppAndroid");
        c.addProperty("createTime", o.paidTime);
        c.addProperty("imsi", "");
        c.addProperty("msisdn", "");
        c.addProperty("name", o.plan.getAsJsonObject("regionName").get("en").getAsString());
        for (String k : new String[]{"pin1", "pin2", "puk1", "puk2"}) {
            c.addProperty(k, String.valueOf(1000 + server.random.nextInt(9000)));
        }
        c.addProperty("status", 0);
        c.addProperty("updateTime", o.paidTime);
        JsonObject device = new JsonObject();
        device.addProperty("deviceName", "");
        device.addProperty("brand", "");
        device.addProperty("customName", "");
        c.add("deviceInfo", device);
        c.addProperty("eid", "");
        o.plan.addProperty("esimId", iccid.toString());
        o.plan.getAsJsonObject("paymentInfo").addProperty("confirmTime", o.paidTime);
        o.plan.getAsJsonObject("paymentInfo").addProperty("operationResult", "success");
        return c;
    }

    private JsonElement esimList(Map<String, String> p) throws BackendServer.Fail {
        JsonArray list = new JsonArray();
        for (Order o : paid(server.esimAccount(p))) {
            JsonObject c = o.card.deepCopy();
            JsonArray plans = new JsonArray();
            plans.add(o.plan);
            c.add("planList", plans);
            list.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("isLimited", false);
        return r;
    }

    private Order esim(Map<String, String> p) throws BackendServer.Fail {
        String id = BackendServer.need(p, "esimId");
        for (Order o : paid(server.esimAccount(p))) {
            if (o.card.get("_id").getAsString().equals(id)) return o;
        }
        throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "This eSIM is not in your account.");
    }

    private JsonElement rename(Map<String, String> p) throws BackendServer.Fail {
        Order o = esim(p);
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) throw new BackendServer.Fail(BackendServer.BAD_PARAMS, "Please enter a name for your eSIM.");
        o.card.addProperty("name", name);
        o.card.addProperty("updateTime", Instant.now().toString());
        return new JsonObject();
    }

    /** EsimInstallVO: the LPA activation code (LPA:1$<SM-DP+ address>$<code>) and its QR image. */
    private JsonElement install(Map<String, String> p) throws BackendServer.Fail {
        Order o = esim(p);
        String smdp = seed.get("smdpAddress").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("activationCode", o.activationCode);
        r.add("name", o.card.get("name"));
        r.addProperty("qrcode", "data:image/png;base64," + qrPng("LPA:1$" + smdp + "$" + o.activationCode));
        r.addProperty("smdpAddress", smdp);
        return r;
    }

    private static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getBillList: the paid orders of month ym (yyyy-MM), newest first, page pageNo of pageSize (EsimBillItem). */
    private JsonElement bills(Map<String, String> p) throws BackendServer.Fail {
        List<Order> paid = paid(server.esimAccount(p));
        String ym = p.getOrDefault("ym", "");
        int page = BackendServer.intParam(p, "pageNo"), size = BackendServer.intParam(p, "pageSize");
        List<JsonObject> month = new ArrayList<>();
        for (int i = paid.size() - 1; i >= 0; i--) {
            if (paid.get(i).paidTime.startsWith(ym)) month.add(bill(paid.get(i)));
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(month.size(), page * size); i++) list.add(month.get(i));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("totalRows", month.size());
        r.addProperty("forbidden", false);
        return r;
    }

    private static JsonObject bill(Order o) {
        JsonObject plan = o.plan, pay = plan.getAsJsonObject("paymentInfo");
        JsonObject options = new JsonObject();
        options.addProperty("creditAmount", 0);
        options.addProperty("creditId", "");
        options.add("data", plan.get("data"));
        options.add("days", plan.get("days"));
        options.addProperty("fee", 0);
        options.add("payAmount", pay.get("payAmount"));
        options.add("paymentMethod", pay.get("paymentMethod"));
        options.add("countryCode", plan.get("countryCode"));
        options.add("planId", plan.get("_id"));
        options.addProperty("productType", "esim");
        options.add("regionName", plan.get("regionName"));
        JsonObject r = new JsonObject();
        r.add("_id", plan.get("transactionId"));
        r.add("accountId", plan.get("accountId"));
        r.add("charge", pay.get("payAmount"));
        r.addProperty("createTime", o.paidTime);
        r.add("options", options);
        r.addProperty("type", 1);
        return r;
    }
}

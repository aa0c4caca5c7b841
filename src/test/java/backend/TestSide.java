package backend;

import java.time.Instant;

/**
 * What only tests may do to the stand-in backend: what a store, a payment provider or an outside party would do
 * and the stand-in can't check by itself. It lies among the tests alone; nothing in the app or stubs/ calls it.
 */
public final class TestSide {
    private TestSide() {
    }

    /** Makes the account of this number a VIP member, as a paid membership would. */
    public static void makeVip(BackendServer server, String telCode, String phone) {
        synchronized (server) {
            BillingArea.startMembership(server.accounts.get(BackendServer.key(telCode, phone)),
                    server.seed("billing").getAsJsonObject("membership").get("months").getAsInt());
        }
    }

    /**
     * The store confirms that the account of this number paid order orderId for productId, as Google Play's check of
     * a purchase would: the next validatePurchase of that order credits the balance.
     */
    public static void markOrderPaid(BackendServer server, String telCode, String phone, String orderId, String productId) {
        synchronized (server) {
            server.accounts.get(BackendServer.key(telCode, phone)).state(BillingArea.Orders.class, BillingArea.Orders::new)
                    .confirmed.put(orderId, productId);
        }
    }

    /** The characters of the captcha picture last drawn for this device, as a reader of the picture would see them; null if none is pending. */
    public static String captchaAnswer(BackendServer server, String deviceId) {
        synchronized (server) {
            return server.captchas.get(deviceId);
        }
    }

    /** Another device of this number's owner signs in (it reports itself as updateBaseInfo does). */
    public static void signInElsewhere(BackendServer server, String telCode, String phone, String deviceId, String model) {
        synchronized (server) {
            java.util.Map<String, String> device = new java.util.HashMap<>();
            device.put("model", model);
            device.put("clientName", model);
            device.put("lastUseTime", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
            server.accounts.get(BackendServer.key(telCode, phone)).devices.put(deviceId, device);
        }
    }

    /** What the account's device keeps under key (a push token, say); null if unknown. */
    public static String deviceValue(BackendServer server, String telCode, String phone, String deviceId, String key) {
        synchronized (server) {
            java.util.Map<String, String> device = server.accounts.get(BackendServer.key(telCode, phone)).devices.get(deviceId);
            return device == null ? null : device.get(key);
        }
    }

    /** The crash reports the account's devices sent. */
    public static java.util.List<String> crashReports(BackendServer server, String telCode, String phone) {
        synchronized (server) {
            return new java.util.ArrayList<>(server.accounts.get(BackendServer.key(telCode, phone))
                    .state(ProfileArea.CrashReports.class, ProfileArea.CrashReports::new).contents);
        }
    }

    /** Whether an account holds this number. */
    public static boolean hasAccount(BackendServer server, String telCode, String phone) {
        synchronized (server) {
            return server.accounts.containsKey(BackendServer.key(telCode, phone));
        }
    }

    /** Uses up this month's minutes of a number of the account of telCode/phone, as its calls would. */
    public static void useAllMinutes(BackendServer server, String telCode, String phone, String number) {
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.accounts.get(BackendServer.key(telCode, phone)).numbers) {
                com.google.gson.JsonObject n = e.getAsJsonObject();
                if (n.get("number").getAsString().equals(number)) {
                    n.addProperty("talkConsume", n.get("freeTalkLimit").getAsInt());
                    n.addProperty("remainTalkMinutes", 0);
                }
            }
        }
    }

    /** Someone else buys this number (telCode + phone), as another user's subscription would. */
    public static void numberBoughtElsewhere(BackendServer server, String telCode, String number) {
        synchronized (server) {
            BackendServer.Account other = new BackendServer.Account();
            com.google.gson.JsonObject n = new com.google.gson.JsonObject();
            n.addProperty("number", number);
            n.addProperty("telCode", telCode);
            n.addProperty("status", 1);
            other.numbers.add(n);
            server.accounts.put(BackendServer.key(telCode, "buyer-of-" + number), other);
        }
    }

    /** An outside party calls the account's number toNumber (full number, telCode first): it rings; answers its callId. */
    public static String ringIn(BackendServer server, String telCode, String phone, String toNumber, String callerTelCode,
                                String callerNumber) throws Exception {
        synchronized (server) {
            return CallsArea.ringIn(server, server.accounts.get(BackendServer.key(telCode, phone)), toNumber, callerTelCode, callerNumber);
        }
    }

    /** The payment provider's notice that the eSIM order planId (named by its payment page) is paid. */
    public static void confirmEsimPayment(BackendServer server, String planId) {
        synchronized (server) {
            EsimArea.Order o = EsimArea.order(server, planId);
            if (o != null) o.paidTime = Instant.now().toString();
        }
    }

    /** A phone downloads the eSIM of this activation code (read from its QR image) and turns it on, as the SM-DP+ reports. */
    public static void installEsimOnDevice(BackendServer server, String activationCode, String eid, String deviceName) {
        synchronized (server) {
            for (BackendServer.Account a : server.accounts.values()) {
                for (EsimArea.Order o : a.state(EsimArea.State.class, EsimArea.State::new).orders.values()) {
                    if (!activationCode.equals(o.activationCode)) continue;
                    o.card.addProperty("status", 6);
                    o.card.addProperty("eid", eid);
                    o.card.getAsJsonObject("deviceInfo").addProperty("deviceName", deviceName);
                }
            }
        }
    }

    /** Makes one number of this account a free trial, as a free-trial subscription (the numbers area's) would. */
    public static void makeFreeTrial(BackendServer server, String telCode, String phone, String number) {
        synchronized (server) {
            for (com.google.gson.JsonElement n : server.accounts.get(BackendServer.key(telCode, phone)).numbers) {
                if (n.getAsJsonObject().get("number").getAsString().equals(number)) n.getAsJsonObject().addProperty("freeTrial", true);
            }
        }
    }

    /** Configures an ad unit of the app (handshake config adUnits), as the operator's ad account would. */
    public static void setAdUnit(BackendServer server, String name, String unitId) {
        synchronized (server) {
            server.seed.getAsJsonObject("config").getAsJsonObject("adUnits").addProperty(name, unitId);
        }
    }
}

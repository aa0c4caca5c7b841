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
            server.accounts.get(BackendServer.key(telCode, phone)).vip = true;
        }
    }

    /** The payment provider's notice that the eSIM order planId (named by its payment page) is paid. */
    public static void confirmEsimPayment(BackendServer server, String planId) {
        synchronized (server) {
            for (BackendServer.Account a : server.accounts.values()) {
                EsimArea.Order o = a.state(EsimArea.State.class, EsimArea.State::new).orders.get(planId);
                if (o != null) o.paidTime = Instant.now().toString();
            }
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
}

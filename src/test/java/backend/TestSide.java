package backend;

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
}

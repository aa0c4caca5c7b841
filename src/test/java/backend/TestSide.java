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
            server.accounts.get(BackendServer.key(telCode, phone)).vip = true;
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

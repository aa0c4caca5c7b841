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
}

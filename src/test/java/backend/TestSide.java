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

    /** An outside party calls the account's number toNumber (full number, telCode first): it rings; answers its callId. */
    public static String ringIn(BackendServer server, String telCode, String phone, String toNumber, String callerTelCode,
                                String callerNumber) throws Exception {
        synchronized (server) {
            return CallsArea.ringIn(server, server.accounts.get(BackendServer.key(telCode, phone)), toNumber, callerTelCode, callerNumber);
        }
    }
}

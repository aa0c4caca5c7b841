/*
 * Stand-in backend, recharge, membership, bills, invites and ads calls (JOBS.md 28-32): registered with BackendServer.route().
 */
package backend;

final class BillingArea {
    private final BackendServer server;

    BillingArea(BackendServer server) {
        this.server = server;
    }
}

/*
 * Stand-in backend, second numbers, plans, forwarding and voicemail calls (JOBS.md 8-14): registered with BackendServer.route().
 */
package backend;

final class NumbersArea {
    private final BackendServer server;

    NumbersArea(BackendServer server) {
        this.server = server;
    }
}

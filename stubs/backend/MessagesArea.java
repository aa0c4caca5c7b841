/*
 * Stand-in backend, messages calls (JOBS.md 20-24): registered with BackendServer.route().
 */
package backend;

final class MessagesArea {
    private final BackendServer server;

    MessagesArea(BackendServer server) {
        this.server = server;
    }
}

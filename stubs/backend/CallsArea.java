/*
 * Stand-in backend, calls, recents, blocking and history calls (JOBS.md 15-19): registered with BackendServer.route().
 */
package backend;

final class CallsArea {
    private final BackendServer server;

    CallsArea(BackendServer server) {
        this.server = server;
    }
}

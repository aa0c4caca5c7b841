/*
 * Stand-in backend, eSIM (GoESimApi) calls (JOBS.md 33-36): registered with BackendServer.route().
 */
package backend;

final class EsimArea {
    private final BackendServer server;

    EsimArea(BackendServer server) {
        this.server = server;
    }
}

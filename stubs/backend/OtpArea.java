/*
 * Stand-in backend, verification-code numbers calls (JOBS.md 37-39): registered with BackendServer.route().
 */
package backend;

final class OtpArea {
    private final BackendServer server;

    OtpArea(BackendServer server) {
        this.server = server;
    }
}

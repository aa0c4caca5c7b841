/*
 * Stand-in backend, profile, account, devices and crash report calls (JOBS.md 3, 4, 6, 40-48): registered with BackendServer.route().
 */
package backend;

final class ProfileArea {
    private final BackendServer server;

    ProfileArea(BackendServer server) {
        this.server = server;
    }
}

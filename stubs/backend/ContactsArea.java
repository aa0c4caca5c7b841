/*
 * Stand-in backend, contacts and blacklist calls (JOBS.md 25-27): registered with BackendServer.route().
 */
package backend;

final class ContactsArea {
    private final BackendServer server;

    ContactsArea(BackendServer server) {
        this.server = server;
    }
}

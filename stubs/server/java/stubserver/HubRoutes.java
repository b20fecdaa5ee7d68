package stubserver;

/** Stub server routes for the home hub, messages and the user page. */
final class HubRoutes {
    private HubRoutes() {
    }

    static void register(StubServer s) {
    }
}

package stubserver;

/** Stub server routes for the form engine. */
final class FormRoutes {
    private FormRoutes() {
    }

    static void register(StubServer s) {
    }
}

package stubserver;

/** Stub server routes for the staff and office forms, notices and complaints. */
final class OfficeRoutes {
    private OfficeRoutes() {
    }

    static void register(StubServer s) {
    }
}

package stubserver;

/** Stub server routes for meetings, drills, accidents and dual prevention. */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    static void register(StubServer s) {
    }
}

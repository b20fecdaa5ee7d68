package stubserver;

/** Stub server routes for dispatch, departure checks, the driving log, GPS and weather. */
final class DrivingRoutes {
    private DrivingRoutes() {
    }

    static void register(StubServer s) {
    }
}

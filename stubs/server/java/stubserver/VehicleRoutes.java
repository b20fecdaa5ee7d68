package stubserver;

/** Stub server routes for the vehicle and tank forms and records. */
final class VehicleRoutes {
    private VehicleRoutes() {
    }

    static void register(StubServer s) {
    }
}

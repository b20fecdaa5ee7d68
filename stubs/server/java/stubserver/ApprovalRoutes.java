package stubserver;

/** Stub server routes for my jobs and the approval flow. */
final class ApprovalRoutes {
    private ApprovalRoutes() {
    }

    static void register(StubServer s) {
    }
}

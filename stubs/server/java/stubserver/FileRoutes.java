package stubserver;

/** Stub server routes for files, search, pictures and vehicle records. */
final class FileRoutes {
    private FileRoutes() {
    }

    static void register(StubServer s) {
    }
}

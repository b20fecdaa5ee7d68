package stubserver;

/** Stub server routes for training, study, exams and assessments. */
final class LearningRoutes {
    private LearningRoutes() {
    }

    static void register(StubServer s) {
    }
}

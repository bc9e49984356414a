package app.translation;

/**
 * The application component's injection into the application, run once from onCreate.
 */
public interface ApplicationInjector {
    void inject();
}

package di;

/**
 * The application's module: the singleton component provides the text-to-speech helper, the model
 * manager, Retrofit and the dictionary service on its behalf.
 */
public final class AppModule {
}

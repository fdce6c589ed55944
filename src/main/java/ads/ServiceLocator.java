package ads;

/**
 * Eager singleton whose three factories are created once with the class and then shared.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final AdapterFactory primaryProvider;
    public final ViewFactory secondaryProvider;
    public final TaskFactory tertiaryProvider;

    public ServiceLocator() {
        this.primaryProvider = new AdapterFactory();
        this.secondaryProvider = new ViewFactory();
        this.tertiaryProvider = new TaskFactory();
    }
}

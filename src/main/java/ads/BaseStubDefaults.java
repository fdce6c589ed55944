package ads;

public abstract class BaseStubDefaults extends BaseStub implements WrappedBinderProvider {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Passes null where FullScreenCallbackStub passes an interface descriptor.
     */
    protected BaseStubDefaults() {
        super(null);
    }
}

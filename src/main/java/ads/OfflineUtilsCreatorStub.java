/*
 * Abstract stub base for OfflineUtilsCreator that passes a null descriptor to BaseStub and sets
 * INTERFACE_VERSION to 0.
 */
package ads;

public abstract class OfflineUtilsCreatorStub
    extends BaseStub
    implements OfflineUtilsCreator {

    public static final int INTERFACE_VERSION;

    static {
        INTERFACE_VERSION = 0;
    }

    protected OfflineUtilsCreatorStub() {
        super(null);
    }
}

/*
 * Abstract Binder stub base for AdOverlayCallback that gives BaseStub a null descriptor.
 */
package ads;

public abstract class AdOverlayCreatorStub extends BaseStub
	implements AdOverlayCallback
{

	public static final int DEFAULT_FLAGS = 0;

	protected AdOverlayCreatorStub()
	{
		super(null);
	}

}

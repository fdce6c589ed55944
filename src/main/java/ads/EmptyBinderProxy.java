/*
 * BaseProxy subclass that passes null for both binder and descriptor and adds nothing.
 */
package ads;

public final class EmptyBinderProxy extends BaseProxy
{
	protected EmptyBinderProxy()
	{
		super(null, null);
	}
}

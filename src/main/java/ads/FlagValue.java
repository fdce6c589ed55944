/*
 * Typed flag made of a key, a default value and a type code. getValue asks FlagSourceHolder's
 * current source for the key and falls back to the default when no source is set.
 */
package ads;

public final class FlagValue<T>
{
	public final int type;
	public final T defaultValue;
	public final String key;

	public static FlagValue<String> stringFlag(String s, String s1)
	{
		return new FlagValue(s, s1, 4);
	}

	public FlagValue(String s, T t, int tp)
	{
		key = s;
		defaultValue = t;
		type = tp;
	}

	public static FlagValue<Boolean> booleanFlag(String s, boolean flag)
	{
		return new FlagValue(s, Boolean.valueOf(flag), 1);
	}

	public final T getValue()
	{
		InPageAdvert inpageadvert = FlagSourceHolder.current.get();
		if (inpageadvert == null)
		{
			return ((T) (defaultValue));
		}
		int tp = type;
		// Type 1 reads a boolean, 2 a long and 3 a double; any other code, including the 4 used by
		// stringFlag, reads a string.
		switch (tp - 1)
		{
		case 0:
			return (T)inpageadvert.getBooleanFlag(key, (Boolean) defaultValue);

		case 1:
			return (T)inpageadvert.getLongFlag(key, (Long) defaultValue);
		case 2:
			return (T)inpageadvert.getDoubleFlag(key, (Double) defaultValue);
		default:
			return (T)inpageadvert.getStringFlag(key, (String)defaultValue);
		}
	}
}

/*
 * Declares two boolean flags, both defaulting to false, whose live values come from
 * FlagValue.getValue.
 */
package ads;

public final class AdFlags
{
	public static final FlagValue<Boolean> FORCE_DYNAMITE_LOADING = FlagValue.booleanFlag("gad:force_dynamite_loading_enabled", false);
	public static final FlagValue<Boolean> FORCE_LOCAL_LOADING = FlagValue.booleanFlag("gad:force_local_loading_enabled", false);
	
}

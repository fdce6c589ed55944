package c9;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members; only combines the e1_2 base with f0_2.
 */
public abstract class d extends MainCoroutineDispatcher implements Delay {
}

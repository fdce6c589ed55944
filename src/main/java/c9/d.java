package c9;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members; only combines MainCoroutineDispatcher with Delay.
 */
public abstract class d extends MainCoroutineDispatcher implements Delay {
}

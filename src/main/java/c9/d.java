package c9;

import b9.e1_2;
import b9.f0_2;

/**
 * Declares no members; only combines the e1_2 base with f0_2.
 */
public abstract class d extends e1_2 implements f0_2 {
}

package ads.splash;

/**
 * Declares no members, so it adds no behaviour of its own.
 */
public final class EmptyAdCallback implements T1.b_2 {
}

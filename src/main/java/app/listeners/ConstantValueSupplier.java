package app.listeners;

/** Returns the same constant on every invocation. */
public final class ConstantValueSupplier implements Y4.a_2 {
	/**
	 * Every call hands back the same static field and computes nothing.
	 */
	@Override
	public final Object a() {
		return R4.g.a;
	}
}

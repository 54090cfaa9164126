package app.listeners;

/** Returns the same constant on every invocation. */
public final class ConstantValueSupplier implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	/**
	 * Every call hands back the same static field and computes nothing.
	 */
	@Override
	public final kotlin.Unit invoke() {
		return kotlin.Unit.INSTANCE;
	}
}

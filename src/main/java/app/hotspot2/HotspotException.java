/*
 * A checked exception that carries only a message and extends Throwable directly rather than
 * Exception.
 */
package app.hotspot2;

public final class HotspotException extends Throwable {
	public HotspotException(String message) {
		super(message);
	}
}

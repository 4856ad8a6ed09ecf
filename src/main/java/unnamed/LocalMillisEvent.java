/*
 * Abstract PartialBase subclass whose subclasses must report a local-millis long value.
 */
package unnamed;

public abstract class LocalMillisEvent extends PartialBase {

	private static final long	serialVersionUID	= 276453175381783L;

	public abstract long getLocalMillis();

}

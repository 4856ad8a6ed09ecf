/*
 * create() returns a new ComponentImpl on every call and never shares one.
 */
package unnamed;

public final class ComponentFactory implements GeneratedFactory {
	
	public static ComponentImpl create() {
		return new ComponentImpl();
	}	
}

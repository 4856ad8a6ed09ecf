/*
 * Marker base type that combines SupportItem and ViewModelFactoryMarker and adds no members.
 */
package unnamed;

public abstract class BaseSupportItem implements SupportItem, ViewModelFactoryMarker {
}

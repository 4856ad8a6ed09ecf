/*
 * An abstract type with no members that combines three interfaces into one supertype.
 */
package unnamed;

public abstract class ViewModelFactoryBase implements ViewModelMarker,
    ViewModelFactories.ViewModelsEntryPoint, ViewModelFactoryMarker {
}

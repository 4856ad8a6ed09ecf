/*
 * Factory with one static method that returns a new ProvidedModel on each call.
 */
package unnamed;

public final class ModelProvider implements FactoryContract {
    public static ProvidedModel createModel() {
        return new ProvidedModel();
    }

}

/*
 * Two boolean option setters, each returning the options object so calls can chain.
 */
package unnamed;

public interface ChainableOptions {

    ChainableOptions setFirstOption(boolean enable);

    ChainableOptions setSecondOption(boolean enable);
}

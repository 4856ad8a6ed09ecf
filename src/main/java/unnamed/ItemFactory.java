/*
 * Creates BaseItem objects, selected either by an integer code or by a name.
 */
package unnamed;

public interface ItemFactory {
    BaseItem createByCode(int code);

    BaseItem createByName(String name);
}

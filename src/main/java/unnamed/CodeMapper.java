/*
 * Translates an int error code through CodeTable.lookup, exposed as the static mapCode.
 */
package unnamed;

public final class CodeMapper extends CodeMapperBase {

    public static int mapCode(int err) {
        return CodeTable.lookup(err);
    }
}

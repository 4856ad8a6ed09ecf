/*
 * Returns a fixed, fully qualified view-model class name as a plain string, with no class loading.
 */
package unnamed;

/**
 * 用于获取 ProductListViewModel 类的全限定名。
 */
public final class ProductListViewModelClass {

    public static String getClassName() {
        return "com.lenovo.serviceit.support.selectproduct.ProductListViewModel";
    }

}

package unnamed;

public final class ViewModelClassNames {

    /**
     * Get the ProductUpdateViewModel's class name.
     * @return class name
     */
    public static String getViewModelClassName() {
        // This is a plain string, so it does not follow a rename or move of that class.
        return "com.lenovo.serviceit.support.selectproduct.ProductUpdateViewModel";
    }
}

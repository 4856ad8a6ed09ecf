/*
 * Returns the fully qualified class name of the solution view model as a fixed string.
 */
package unnamed;

public final class SolutionViewModelClassName {

    public static String getViewModelClassName() {
        return "com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel";
    }
}

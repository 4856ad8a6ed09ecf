/*
 * Factory that returns a new SolutionViewModel from each get call through createSolutionViewModel,
 * which can also be called directly.
 */
package unnamed;

import com.lenovo.serviceit.support.knowledge.solution.SolutionViewModel;

public final class SolutionViewModelProvider implements FactoryContract<SolutionViewModel> {
    @Override
    public SolutionViewModel get() {
        return createSolutionViewModel();
    }

    public static SolutionViewModel createSolutionViewModel() {
        return new SolutionViewModel();
    }

}

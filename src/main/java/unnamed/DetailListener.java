package unnamed;

import com.lenovo.serviceit.support.knowledge.solution.SolutionFragment;

/**
 * Entry point of the fragment component for the solution list.
 */
public interface DetailListener {
    void injectSolution(SolutionFragment fragment);
}

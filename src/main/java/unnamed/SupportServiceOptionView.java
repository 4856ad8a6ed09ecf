package unnamed;

import java.util.List;

public interface SupportServiceOptionView extends MvpView {
    /** The service cards of the product, shown after the local entries. */
    void appendData(List<ServiceOption> cards);
}

package unnamed;

/**
 * View of HelpFeedbackPresenter (FeedbackView): wait dialog and errors only.
 */
public interface FeedbackMvpView extends MvpView {
}

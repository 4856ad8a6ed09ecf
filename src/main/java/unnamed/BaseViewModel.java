package unnamed;

/**
 * The request view model base under the name some subclasses use (see RecaptchaRequest).
 */
public abstract class BaseViewModel<T> extends RecaptchaRequest<T> {

    public BaseViewModel() {
        if (errorFactory == null) {
            errorFactory = new RecaptchaHelper();
        }
    }
}

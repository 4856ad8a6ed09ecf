package unnamed;

public final class AppRuntimeException extends RuntimeException {
	/**
	 * serialVersionUID
	 */
    private static final long serialVersionUID = 8517344746016032542L;

    /**
	 * Constructor with super()
	 */
	public AppRuntimeException() {
		super();
	}

	/**
	 * Constructor with super(String)
	 * @param detailMessage detail message
	 */
	public AppRuntimeException(String detailMessage) {
		super(detailMessage);
	}
}

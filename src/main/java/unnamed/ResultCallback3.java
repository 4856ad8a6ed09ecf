package unnamed;

public interface ResultCallback3<T> {
    void onResult(T result);
}

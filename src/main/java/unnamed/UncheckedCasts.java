package unnamed;

public final class UncheckedCasts {

    private UncheckedCasts() {
    }

    public static <T> T cast(Object obj) {
        return Casts.cast(obj);
    }
}

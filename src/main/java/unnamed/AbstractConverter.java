/*
 * Default implementations for o10: a uses x71.getInstance with the zone, b defers to i80.c, c
 * always reports false, and d returns i80.b() whatever the object is. g reads chrono's field
 * values for the partial at the instant d gives, and i reuses g without its parser.
 */
package unnamed;

public abstract class AbstractConverter implements o10 {

    public ft a(Object object, j80 zone) {
        return x71.getInstance(zone);
    }

    public ft b(Object object, ft chrono) {
        return i80.c(chrono);
    }

    public boolean c(Object object, ft chrono) {
        return false;
    }

    public long d(Object object, ft chrono) {
        return i80.b();
    }

    public int[] g(uy2 dummyPartial, Object object, ft chrono) {
        long instant = d(object, chrono);
        return chrono.get(dummyPartial, instant);
    }

    public int[] i(uy2 partial, Object object, ft chrono, b80 parser) {
        return g(partial, object, chrono);
    }

    public of2 j(Object object) {
        return of2.standard();
    }

    @Override
    public String toString() {
        String str = (h() == null ? "null" : h().getName());
        return "Converter[" + str + "]";
    }

}

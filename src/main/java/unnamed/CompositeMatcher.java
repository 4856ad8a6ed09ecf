/*
 * Combines child matchers into AND and OR matchers that evaluate the same pair of FormatterBase
 * arguments. Children live in a shared list and count caches its size. The matches loops and last
 * stop at count, so any direct change to children must be followed by updateCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class CompositeMatcher extends Matcher {

    public int count = 0;

    public final ArrayList<Matcher> children;

    public CompositeMatcher() {
        children = new ArrayList<Matcher>();
    }

    public CompositeMatcher(Collection<Matcher> list) {
        this();
        children.addAll(list);
        updateCount();
    }

    /**
     * Needs count of at least 1, or set(-1) throws IndexOutOfBoundsException; the size does not
     * change, so count stays valid.
     */
    public void replaceLast(Matcher node) {
        children.set(count - 1, node);
    }

    public Matcher last() {
        return count > 0 ? children.get(count - 1) : null;
    }

    public void updateCount() {
        count = children.size();
    }

    public static final class AndMatcher extends CompositeMatcher {

        public AndMatcher(Collection<Matcher> list) {
            super(list);
        }

        public AndMatcher(Matcher... children) {
            this(Arrays.asList(children));
        }

        /**
         * Stops at the first child that fails; with no children the result is true.
         */
        @Override
        public boolean matches(FormatterBase values, FormatterBase ranges) {
            for (int i = 0; i < count; i++) {
                if (!children.get(i).matches(values, ranges)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return CollectionUtils.join(children, " ");
        }
    }

    public static final class OrMatcher extends CompositeMatcher {

        public OrMatcher(Matcher... children) {
            this(Arrays.asList(children));
        }

        public OrMatcher(Collection<Matcher> list) {
            super();
            if (count > 1) {
                children.add(new AndMatcher(list));
            } else {
                children.addAll(list);
            }
            updateCount();
        }

        /**
         * Starts empty, so matches returns false until addChild adds a matcher.
         */
        public OrMatcher() {
        }

        /**
         * Stops at the first child that matches; with no children the result is false.
         */
        @Override
        public boolean matches(FormatterBase values, FormatterBase ranges) {
            for (int i = 0; i < count; i++) {
                if (children.get(i).matches(values, ranges)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            // Joins with ", " here, where AndMatcher joins with a single space.
            return CollectionUtils.join(children, ", ");
        }

        public void addChild(Matcher matcher) {
            children.add(matcher);
            updateCount();
        }
    }

}

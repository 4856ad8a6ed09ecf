/*
 * Abstract base giving subclasses one public, mutable long timestamp.
 */
package unnamed;

public abstract class Timestamped {
        public long timestamp;
    }

/*
 * Names Reference objects for display as the reference class, the referent's class in angle
 * brackets, then an arrow and the formatted referent in braces.
 */
package unnamed;

import java.lang.ref.Reference;

public class ReferenceFormatter implements ItemNameProvider<Reference> {
    @Override
    public Class<Reference> getType() {
        return Reference.class;
    }

    @Override
    public String getName(Reference reference) {
        // A cleared reference yields null, which is shown as the text null in the type part.
        Object query = reference.get();
        return new StringBuilder(reference.getClass().getSimpleName() + "<" + (query == null ? "null" : query.getClass().getSimpleName()) + "> {")
                .append("\u2192")
                .append(ObjectFormatter.format(query))
                .append("}")
                .toString();
    }
}

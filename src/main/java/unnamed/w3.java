package unnamed;

import androidx.activity.ComponentActivity;

/**
 * Retained component manager under its short name.
 */
public final class w3 implements lx0<u3> {

    public final ActivityComponentHolder holder;

    public w3(ComponentActivity activity) {
        holder = new ActivityComponentHolder(activity);
    }

    @Override
    public u3 f() {
        return (u3) holder.generatedComponent();
    }
}

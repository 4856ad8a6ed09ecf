package unnamed;

import androidx.activity.ComponentActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Retained component manager under its short name.
 */
public final class w3 implements GeneratedComponentManager<u3> {

    public final ActivityComponentHolder holder;

    public w3(ComponentActivity activity) {
        holder = new ActivityComponentHolder(activity);
    }

    @Override
    public u3 generatedComponent() {
        return (u3) holder.generatedComponent();
    }
}

package unnamed;

import androidx.annotation.NonNull;

/**
 * Lifecycle of a retained component: listeners run once when it is cleared.
 */
public interface ViewModelComponent {
    void addOnClearedListener(@NonNull OnClearedListener listener);

    void removeOnClearedListener(@NonNull OnClearedListener listener);
}

package unnamed;

import com.google.android.libraries.places.api.model.Place;

/**
 * Callback after selecting a place.
 */
public interface PlaceSelectionListener extends MvpView {
    /**
     * Called with the place the user picked.
     */
    void onPlaceSelected(Place place);
}

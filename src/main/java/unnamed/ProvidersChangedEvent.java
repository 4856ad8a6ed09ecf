package unnamed;

import com.lenovo.serviceit.support.provider.ProviderItem;

import java.util.List;

/**
 * Posted on EventBus when the provider list or the current position changes; the map redraws.
 * coordinateChange tells which of the two it carries.
 */
public class ProvidersChangedEvent {
    public final List<ProviderItem> providers;
    public final ProviderItem.ProviderLocation mCurrentCoordinate;
    public final boolean coordinateChange;

    public ProvidersChangedEvent(List<ProviderItem> providers, ProviderItem.ProviderLocation currentCoordinate,
                                 boolean coordinateChange) {
        this.providers = providers;
        this.mCurrentCoordinate = currentCoordinate;
        this.coordinateChange = coordinateChange;
    }

    public List<ProviderItem> getProviders() {
        return providers;
    }

    public ProviderItem.ProviderLocation getmCurrentCoordinate() {
        return mCurrentCoordinate;
    }

    public boolean isCoordinateChange() {
        return coordinateChange;
    }
}

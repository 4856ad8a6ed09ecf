package unnamed;

/**
 * Component kept in the activity's view-model store, so it outlives configuration changes.
 */
public abstract class ActivityRetainedComponentBase implements ActivityComponent,
        ActivityComponentHolder.ClearableEntryPoint,
        ActivityComponentProvider.ActivityComponentBuilderEntryPoint, n3.a, u3, ViewModelFactoryMarker {

    @Override
    public m3 b() {
        return newActivityBuilder();
    }
}

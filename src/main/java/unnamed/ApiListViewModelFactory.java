/*
 * Supplies a fresh ApiListViewModel on every get() by delegating to the static create(), so no
 * instance is cached.
 */
package unnamed;

/**
 * 用于创建 ApiListViewModel 实例。
 */
public final class ApiListViewModelFactory implements FactoryContract<ApiListViewModel> {
    @Override
    public ApiListViewModel get() {
        return create();
    }


    public static ApiListViewModel create() {
        return new ApiListViewModel();
    }

}

package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row of a ShelveItemsAdapter: it names its layout, holds its data, and binds a view holder.
 * While loading it binds a placeholder; refresh rebinds the attached holder partially. Subclasses
 * override one of the names of each step (the chains below lead from the name the adapter calls
 * to the others).
 */
public abstract class ItemBinder<T> {
    public T data;
    public T model;
    public T item;
    public BaseViewHolder holder;
    public boolean loading;
    public boolean attached;
    public Object eventHandler;
    public Object provider;

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    public void setData(T data) {
        bindData(data);
    }

    public void bindData(T data) {
        setItem(data);
    }

    public T getItem() {
        return item;
    }

    public void setItem(T data) {
        setItems(data);
    }

    public void setItems(T data) {
        this.data = data;
        this.model = data;
        this.item = data;
        this.loading = false;
    }

    public void showLoading() {
        loading = true;
    }

    /** Shows this row as an empty placeholder until data arrives. */
    public void bindEmpty() {
        showLoading();
    }

    public void initialize() {
        showLoading();
    }

    public boolean isLoading() {
        return loading;
    }

    /** Clicks on a loading placeholder do nothing. */
    public boolean isClickIgnored() {
        return loading;
    }

    public void bind(BaseViewHolder holder) {
        this.holder = holder;
        attached = true;
        if (loading) {
            bindPlaceholder(holder);
        } else {
            convert(holder);
        }
    }

    public void bindPlaceholder(BaseViewHolder holder) {
    }

    public void convert(BaseViewHolder holder) {
        bindViewHolder(holder);
    }

    public void bindViewHolder(BaseViewHolder holder) {
        bindView(holder);
    }

    public void bindView(BaseViewHolder holder) {
        bindViews(holder);
    }

    public void bindViews(BaseViewHolder holder) {
        bindTileViewHolder(holder);
    }

    public void bindTileViewHolder(BaseViewHolder holder) {
    }

    public void convertPartial(BaseViewHolder holder) {
        convert(holder);
    }

    /** Rebinds the attached holder with the current data. */
    public void refresh() {
        if (attached && holder != null) {
            convertPartial(holder);
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public void attach(BaseViewHolder holder) {
        this.holder = holder;
        attached = true;
    }

    public void detach() {
        attached = false;
        holder = null;
    }

    /** True while bound to a holder on screen. */
    public boolean isVisible() {
        return attached && holder != null;
    }

    /** Lets go of the bound holder. */
    public void release() {
        detach();
    }

    /** The adapter's handler of this row's events (an ItemProvider). */
    public Object getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(Object eventHandler) {
        this.eventHandler = eventHandler;
    }

    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    /** True for the row that an onboarding guide points at. */
    public boolean isGuideTarget() {
        return false;
    }

    public void onClick(BaseViewHolder holder) {
        onItemClick(holder);
    }

    public void onItemClick(BaseViewHolder holder) {
    }
}

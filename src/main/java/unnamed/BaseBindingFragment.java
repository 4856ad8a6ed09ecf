package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lenovo.serviceit.common.base.CommonFragment;
import com.lenovo.serviceit.portal.service.ServiceTabFragment;
import com.lenovo.serviceit.support.warrantypromotion.SubmitFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * CommonFragment with the hooks its subclasses use under their own names: the layout
 * (getLayoutId or getLayoutResId), views (initView, onViewCreated(View)), listeners (initListener,
 * initListeners, bindListeners), clicks (onToolbarClick) and observers (observeViewModels), all
 * run from CommonFragment's flow; plus fragment-scoped view models and an optional kept view.
 * It is also the generated Hilt base of ServiceTabFragment and SubmitFragment, which it injects
 * from the activity's component when attached (UserCenterHiltFragment brings its own).
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends CommonFragment<T> implements GeneratedComponentManager {
    public ContextWrapper hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected;
    /** The view kept across view recreation when isCacheEnabled. */
    public View cachedView;

    /** False inflates the layout without data binding (getBinding is then null). */
    public boolean isBindingEnabled() {
        return true;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    /** True makes the root view take the clicks that reach it, so none fall through to pages below. */
    public boolean isClickEnabled() {
        return false;
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public <V extends ViewModel> V getViewModel(@NonNull Class<V> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public void initView(View view) {
    }

    public void onViewCreated(View view) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void observeViewModels() {
    }

    /** A click on a view that has this page as its listener. */
    public void onToolbarClick(View view) {
    }

    @Override
    public void onViewClicked(View view) {
        onToolbarClick(view);
    }

    /** Tells the host activity that the page is ready. */
    public void notifyHostActivity() {
    }

    /** The pages this class is the generated Hilt base of. */
    public boolean isInjectedPage() {
        return this instanceof ServiceTabFragment || this instanceof SubmitFragment;
    }

    @Override
    public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            if (this instanceof ServiceTabFragment) {
                ((TabThreeFragmentInjector) generatedComponent()).injectServiceTab((ServiceTabFragment) this);
            } else if (this instanceof SubmitFragment) {
                ((SubmitCallback) generatedComponent()).onSubmit((SubmitFragment) this);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (isInjectedPage()) {
            if (hiltContext == null) {
                hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }
            inject();
        }
    }

    @Override
    public Context getContext() {
        if (!isInjectedPage() || hiltContext == null || super.getContext() == null) {
            return super.getContext();
        }
        return hiltContext;
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        if (!isInjectedPage()) {
            return inflater;
        }
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return isInjectedPage() ? ViewModelFactories.getFragmentFactory(this, factory) : factory;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (isCacheEnabled() && cachedView != null) {
            if (cachedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) cachedView.getParent()).removeView(cachedView);
            }
            return cachedView;
        }
        View view = isBindingEnabled()
                ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(getLayoutId(), container, false);
        if (isCacheEnabled()) {
            cachedView = view;
        }
        return view;
    }

    @Override
    public void initViews(View rootView) {
        initView(rootView);
        onViewCreated(rootView);
        if (isClickEnabled()) {
            rootView.setClickable(true);
        }
    }

    @Override
    public void initObservers() {
        initListener();
        initListeners();
        bindListeners();
        observeViewModels();
        notifyHostActivity();
    }
}

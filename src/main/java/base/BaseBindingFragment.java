/*
 * The lifecycle drives three private flags. viewCreated runs from onViewCreated to onDestroyView,
 * and visibleToUser from onResume to onPause. dataLoaded is set just before initData runs in
 * onResume and cleared in onDestroyView, so a fragment that gets a new view loads its data again.
 * Every alias getter and setter of the flags, and every context accessor, reads or writes these
 * same fields. A ProgressPopWindow is built on the first showLoading call and is dismissed when
 * the view is destroyed.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.peltalix.www.event.NetWorkStatusEvent;
import com.peltalix.www.popwindow.ProgressPopWindow;
import com.peltalix.www.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面 Fragment 的基类：经 DataBinding 加载布局，存活期间注册到 EventBus。
 * <p>
 * 子类只需给出布局（getLayoutId / getLayoutRes / layoutRes 任一）和 onStatusChanged；
 * 视图创建后依次调用 initView、initListeners，第一次可见（及数据被标记为未加载后再次可见）时调用 initData。
 * 同一职责的几个名字（initView / initViews / readExchangeArgument，initData / loadData / prepareData /
 * refreshQuote）默认依次转交，子类覆写哪一个都会被调用。
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Assigned in onCreateView; null before that and never cleared afterwards.
     */
    private B binding;
    /**
     * Set in onAttach, so it is null before the fragment is attached; showLoading and openActivity
     * both use it.
     */
    protected Context mContext;
    /**
     * Set true just before initView runs, so the hooks already see the view as ready.
     */
    private boolean viewCreated = false;
    /**
     * Only reported by isVisibleToUser and isShown; initData is gated by dataLoaded, not by this
     * flag.
     */
    private boolean visibleToUser = false;
    /**
     * false：数据尚未加载（或需要重新加载），下一次可见时调用 initData。
     */
    private boolean dataLoaded = false;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private ProgressPopWindow loadingWindow;

    public BaseBindingFragment() {
    }

    // ---------------------------------------------------------------- layout

    /**
     * 布局 id，默认取 getLayoutRes()。
     */
    public int getLayoutId() {
        // The layout id passes down through getLayoutId, getLayoutRes and layoutRes, so overriding
        // any one of the three supplies the layout.
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return layoutRes();
    }

    public int layoutRes() {
        // Reached only when a subclass overrides none of the three layout methods; it then fails
        // in onCreateView.
        throw new IllegalStateException(getClass().getSimpleName() + " gives no layout id");
    }

    // ---------------------------------------------------------------- hooks

    protected void initView() {
        // A subclass that overrides initView without calling super cuts off initViews and
        // readExchangeArgument.
        initViews();
    }

    protected void initViews() {
        readExchangeArgument();
    }

    protected void readExchangeArgument() {
    }

    protected void initListeners() {
    }

    protected void initData() {
        // The same chain of forwarding calls: overriding a step without calling super stops the
        // later steps from running.
        loadData();
    }

    protected void loadData() {
        prepareData();
    }

    protected void prepareData() {
        refreshQuote();
    }

    protected void refreshQuote() {
    }

    /**
     * 网络状态变化：1 可用，-1 断开（与 BaseActivity.network 对应）。
     */
    public abstract void onStatusChanged(int status);

    // ---------------------------------------------------------------- lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored before onCreate runs, so it is available to every hook that runs later.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy rather than with the view, so
        // network events still reach onStatusChanged while the view is destroyed (for example, on
        // the back stack) and viewCreated is false.
        EventBusUtils.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds layout observers to the view's lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewCreated = true;
        initView();
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        // The flag is set before initData, so a call to setDataLoaded(false) inside initData makes
        // the next resume load again. Example: the first resume turns false to true and runs
        // initData; a pause and resume then skips it; after onDestroyView the next resume runs it
        // again.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        // Cleared so that a view recreated from the back stack gets its data reloaded.
        dataLoaded = false;
        // Closes the loading window so it does not stay open after the view is gone.
        if (loadingWindow != null && loadingWindow.isShowing()) {
            loadingWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStatus(NetWorkStatusEvent event) {
        // The subscription uses ThreadMode.MAIN, so onStatusChanged runs on the main thread and
        // may update views.
        onStatusChanged(event.getStatus());
    }

    // ---------------------------------------------------------------- binding and context

    public B getBinding() {
        return binding;
    }

    public B getBindView() {
        return binding;
    }

    public Context getHostContext() {
        return mContext;
    }

    public Context getActivityContext() {
        return mContext;
    }

    public Context getAttachedContext() {
        return mContext;
    }

    public Context currentContext() {
        return mContext;
    }

    /**
     * 参数，没有时为空 Bundle。
     */
    @NonNull
    public Bundle getBundle() {
        Bundle arguments = getArguments();
        // When there are no arguments, each call returns a new empty Bundle, so anything written
        // into it is not kept.
        return arguments != null ? arguments : new Bundle();
    }

    // ---------------------------------------------------------------- ready and pending flags

    public boolean isViewCreated() {
        return viewCreated;
    }

    public boolean isViewReady() {
        return viewCreated;
    }

    public boolean isReady() {
        return viewCreated;
    }

    public boolean isUiReady() {
        return viewCreated;
    }

    public boolean getViewReady() {
        return viewCreated;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public boolean isShown() {
        return visibleToUser;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * Every getter and setter from here to the end of this group reads or writes dataLoaded
     * itself. A value of true means initData will not run at the next onResume.
     */
    public boolean isInit() {
        return dataLoaded;
    }

    public void setInit(boolean init) {
        setDataLoaded(init);
    }

    public boolean getNeedsRefresh() {
        return dataLoaded;
    }

    public void setNeedsRefresh(boolean value) {
        setDataLoaded(value);
    }

    public boolean getNeedRefresh() {
        return dataLoaded;
    }

    public void setNeedRefresh(boolean value) {
        setDataLoaded(value);
    }

    public boolean getNeedsLoad() {
        return dataLoaded;
    }

    public void setNeedsLoad(boolean value) {
        setDataLoaded(value);
    }

    // ---------------------------------------------------------------- navigation and loading

    public void openActivity(Class<? extends Activity> cls, @Nullable Bundle bundle) {
        // Extras are added only when a bundle is given; otherwise the activity starts with none.
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void launchActivity(Class<? extends Activity> cls, @Nullable Bundle bundle) {
        openActivity(cls, bundle);
    }

    public void showLoading() {
        // Built once with the attached context and reused for later calls.
        if (loadingWindow == null) {
            loadingWindow = new ProgressPopWindow(mContext);
        }
        // Does nothing while the window is already showing or the fragment is not added to an
        // activity.
        if (!loadingWindow.isShowing() && isAdded()) {
            loadingWindow.showPopupWindow();
        }
    }

    public void notifyLoadStart() {
        showLoading();
    }

    public void dismissLoading() {
        // Safe to call before any showLoading call, because the window may still be null.
        if (loadingWindow != null && loadingWindow.isShowing()) {
            loadingWindow.dismiss();
        }
    }
}

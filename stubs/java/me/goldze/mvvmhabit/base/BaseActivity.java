// Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseActivity (not served): sets the screen's
// data-bound layout, makes its view model (initViewModel() or the one named by the class's second
// type argument), binds it as the layout's variable, lets it follow the lifecycle and act on the
// view model's UI change events, then calls initData and initViewObservable.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this,
                    new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                    .get(ViewModelTypes.viewModelClass(getClass()));
        }
        binding.setVariable(initVariableId(), viewModel);
        getLifecycle().addObserver(viewModel);
    }

    private void registerUIChangeLiveDataCallBack() {
        viewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                startActivity((Class<?>) params.get(BaseViewModel.CLASS),
                        (Bundle) params.get(BaseViewModel.BUNDLE));
            }
        });
        viewModel.getUC().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                finish();
            }
        });
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** The layout id of the screen. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id that takes the view model. */
    public abstract int initVariableId();

    /** A view model made by the screen itself, or null to have one made from the class's type. */
    public VM initViewModel() {
        return null;
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}

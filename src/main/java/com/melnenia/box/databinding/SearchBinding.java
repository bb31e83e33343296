/*
 * Binds a search layout to a SearchViewModel. The keyword input is bound both ways to the
 * observable keyword, and the click handlers are set so that searchLayout gets clearCommand and
 * emptyText gets searchCommand. keyword is watched in local field slot 0; its changes,
 * setViewModel and invalidateAll each set a dirty bit and request a rebind, and executeBindings
 * refreshes only what those bits cover. Edits in the input reach keyword through
 * keywordAttrChanged, which looks up the current view model on every change.
 */
package com.melnenia.box.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melnenia.box.viewmodel.game.SearchViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SearchBinding extends SearchBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;

    private androidx.databinding.InverseBindingListener keywordAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the input as it stands after the edit; the listener takes the view model at
            // this moment, so a new view model needs no re-registration.
            String keywordGet = TextViewBindingAdapter.getTextString(keywordInput);

            SearchViewModel viewModel = SearchBinding.this.viewModel;

            boolean viewModelNameJavaLangObjectNull = false;
            boolean viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull = false;
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> keywordget = viewModel.keyword;

                viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull = (keywordget) != (null);
                if (viewModelNameJavaLangObjectAndroidDatabindingObservableFieldStringNull) {
                    // Setting the field notifies its listeners, which reaches onFieldChange
                    // through slot 0 and sets bit 0x1.
                    keywordget.set(keywordGet);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 keyword changed, 0x2 view model replaced, 0x4 full invalidate.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Maps three view ids to slots 4 to 6; slots 0 to 3 hold the root and the tagged views.
        sViewsWithIds.put(2131296854, 4);
        sViewsWithIds.put(2131296817, 5);
        sViewsWithIds.put(2131296755, 6);
    }

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass is kept for another
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;
        BindingCommand viewModelSearchCommand = null;
        com.melnenia.box.viewmodel.game.SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelKeywordAndroidDatabindingObservableFieldStringget = null;
        BindingCommand viewModelClearCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 means a new view model or a full invalidate; the commands are plain fields, so a
            // keyword change alone does not re-read them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelSearchCommand = viewModel.searchCommand;
                }
                if (viewModel != null) {
                    viewModelClearCommand = viewModel.clearCommand;
                }
            }
            // 0x7 covers every bit, since the text depends on both the view model and the
            // keyword's value.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelKeyword = viewModel.keyword;
                }
                // Ties slot 0 to whichever keyword field is current, so its later sets reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    viewModelKeywordAndroidDatabindingObservableFieldStringget = viewModelKeyword.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // After typing "abc", for example, the watcher sets keyword, bit 0x1 triggers this
            // pass, and setText receives the same "abc", which it leaves alone so the edit does
            // not loop.
            TextViewBindingAdapter.setText(this.keywordInput, viewModelKeywordAndroidDatabindingObservableFieldStringget);
        }
        // Only a full invalidate installs the watcher, so it is attached once at construction.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.keywordInput, null, null, null, keywordAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.searchLayout, viewModelClearCommand, false);
            ViewAdapter.onClickCommand(this.emptyText, viewModelSearchCommand, false);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls under both masks 0x7 and 0x6 and is the only bit that installs the
            // watcher.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single slot used for keyword.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.melnenia.box.ui.view.MyRecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.keywordInput.setTag(null);
        this.searchLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.melnenia.box.viewmodel.game.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls under 0x7 and 0x6, so the next pass re-reads the keyword and both
            // commands.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is keyword; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks only 0x1, so the next pass refreshes the text without re-reading the commands.
     */
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // field id 0 stands for a change of the whole value
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

/*
 * Shows the saved babies as a list where one can be picked, edited or deleted, and opens a dialog
 * to add or change a baby. The base activity calls inflateBinding, createViewModel and initViews.
 * initViews then wires the adapter's three actions and the view model's babies LiveData to
 * BabyInfoCallback instances. The highlighted baby comes from current_baby_id in the growth_baby
 * preferences. RecordHistoryActivity reads the same key to choose its current baby.
 */
package com.quadazo.growth.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadazo.growth.R;
import com.quadazo.growth.db.GrowthDatabase;
import com.quadazo.growth.db.baby.BabyInfo;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.BabyEditListener;
import unnamed.BabyInfoAdapter;
import unnamed.BabyInfoBinding;
import unnamed.BabyInfoCallback;
import unnamed.BabyInfoClickListener;
import unnamed.BabyInfoDiffCallback;
import unnamed.BabyInfoViewModel;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.EditBabyDialog;
import unnamed.GrowthRepository;
import unnamed.ObserverWrapper;
import unnamed.RepositoryInitializer;
import unnamed.Support;
import unnamed.ViewBindings;
import unnamed.ViewModelFactory;

public final class BabyInfoActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Built in initViews, so it is null before that call. Its selectedId marks the highlighted
     * baby, and -1 means none.
     */
    public BabyInfoAdapter mBabyInfoAdapter;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_baby_info, null, false);
        // missingId is moved ahead before each lookup, so a null result is reported under exactly
        // that view's id. All four views are required, and any gap ends in the exception below.
        int missingId = R.id.baby_info_fab_add_baby;
        FloatingActionButton fabAddBaby = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.baby_info_fab_add_baby);
        if (fabAddBaby != null) {
            missingId = R.id.baby_info_rv_list;
            RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.baby_info_rv_list);
            if (rvList != null) {
                missingId = R.id.baby_info_toolbar_top;
                Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(view, R.id.baby_info_toolbar_top);
                if (toolbarTop != null) {
                    missingId = R.id.baby_info_tv_back;
                    AppCompatImageView tvBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.baby_info_tv_back);
                    if (tvBack != null) {
                        return new BabyInfoBinding((ConstraintLayout) view, fabAddBaby, rvList, toolbarTop, tvBack);
                    }
                }
            }
        }
        // Reached only when a required child is absent. For example, a layout without the add
        // button reports baby_info_fab_add_baby by its full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ViewModel createViewModel() {
        GrowthDatabase database = GrowthDatabase.Companion.getInstance(this);
        // The database is wrapped and passed through RepositoryInitializer with selector 0 into
        // the factory. The store-backed provider calls that factory only when it holds no
        // BabyInfoViewModel yet.
        GrowthRepository repository = new GrowthRepository(database);
        RepositoryInitializer initializer = new RepositoryInitializer(repository, 0);
        ViewModelFactory factory = new ViewModelFactory(initializer);
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(BabyInfoViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key follows the lifecycle library's default-key form, so later calls on the same
            // ViewModelStore return the held instance instead of building a new one.
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), BabyInfoViewModel.class);
        }
        // Local and anonymous classes have no qualified name, so no key can be built and creation
        // is refused here.
        Support.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void initViews() {
        ViewBindings.setupToolbar(((BabyInfoBinding) binding).toolbarTop);
        ClickUtils.setOnClick(((BabyInfoBinding) binding).tvBack, new BabyInfoClickListener(this, 1));
        RecyclerView rvList = ((BabyInfoBinding) binding).rvList;
        BabyInfoAdapter adapter = new BabyInfoAdapter(new BabyInfoDiffCallback());
        adapter.selectedId = -1L;
        mBabyInfoAdapter = adapter;
        SharedPreferences babySP = getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
        // The stored current_baby_id replaces the -1 set just above. With nothing saved, the
        // default -1 leaves no row highlighted.
        adapter.selectedId = babySP.getLong("current_baby_id", -1L);
        // All callbacks share this activity, and the selector gives each its role: 1 for item
        // click, 0 for edit, 2 for delete, and 3 for the list observer below.
        mBabyInfoAdapter.onItemClick = new BabyInfoCallback(this, 1);
        mBabyInfoAdapter.onEdit = new BabyInfoCallback(this, 0);
        mBabyInfoAdapter.onDelete = new BabyInfoCallback(this, 2);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mBabyInfoAdapter);
        // Observed only after the adapter is attached, so the first emitted list already has an
        // adapter to reach. Observation is bound to this activity's lifecycle.
        LiveData babies = ((BabyInfoViewModel) viewModel).babies;
        BabyInfoCallback babiesObserver = new BabyInfoCallback(this, 3);
        babies.observe(this, new ObserverWrapper(babiesObserver, 3));
        ClickUtils.setOnClick(((BabyInfoBinding) binding).fabAddBaby, new BabyInfoClickListener(this, 0));
    }

    /**
     * With null, the dialog gets an empty argument bundle and opens blank. Otherwise id, name,
     * nickname, gender and birthday prefill it. The tag names the dialog in the fragment manager.
     */
    public final void showEditDialog(BabyInfo babyInfo, String tag) {
        EditBabyDialog dialog = new EditBabyDialog();
        Bundle bundle = new Bundle();
        if (babyInfo != null) {
            bundle.putLong("arg_id", babyInfo.getId());
            bundle.putString("arg_name", babyInfo.getName());
            bundle.putString("arg_nickname", babyInfo.getNickname());
            bundle.putString("arg_gender", babyInfo.getGender());
            bundle.putLong("arg_birthday", babyInfo.getBirthday());
        }
        dialog.setArguments(bundle);
        // The listener is handed this activity, and selector 9 fixes its role. The dialog is shown
        // through the host's FragmentManager under the caller's tag.
        dialog.callback = new BabyEditListener(9, this);
        dialog.show(getSupportFragmentManager(), tag);
    }
}

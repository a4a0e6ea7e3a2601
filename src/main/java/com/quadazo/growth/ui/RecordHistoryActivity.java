/*
 * Lists growth records for a current baby with add, edit and delete actions, and keeps that baby
 * in step with the saved selection. Observers on BabyListViewModel's babies and records
 * LiveData are RecordHistoryListener instances. selectCurrentBaby turns a baby list plus the
 * growth_baby preference into one baby. setCurrentBaby stores that baby, gives its birthday to the
 * adapter and pushes it into selectedBaby. onResume repeats the choice with the last list.
 * showRecordDialog opens the add or edit dialog.
 */
package com.quadazo.growth.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.quadazo.growth.db.record.GrowthRecord;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AddRecordDialog;
import unnamed.BabyListViewModel;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.Equality;
import unnamed.GrowthIdExtractor;
import unnamed.GrowthRepository;
import unnamed.ObserverWrapper;
import unnamed.RecordAdapter;
import unnamed.RecordDialogListener;
import unnamed.RecordHistoryBinding;
import unnamed.RecordHistoryClickListener;
import unnamed.RecordHistoryListener;
import unnamed.RepositoryInitializer;
import unnamed.Support;
import unnamed.ViewBindings;
import unnamed.ViewModelFactory;

public final class RecordHistoryActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Built in initViews. setCurrentBaby writes baseBirthday into it, so setCurrentBaby must not
     * run before initViews.
     */
    public RecordAdapter mAdapter;
    /**
     * Null when no baby is chosen. It is compared with each newly chosen baby so the same baby is
     * not set twice.
     */
    public BabyInfo currentBaby;

    @Override
    public final void onResume() {
        super.onResume();
        // null means no list has arrived yet, and then no baby is chosen on this resume.
        List list = (List) ((BabyListViewModel) viewModel).babies.getValue();
        if (list != null) {
            // Choosing again on resume picks up a current_baby_id stored while this screen was in
            // the background.
            selectCurrentBaby(list);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_record_history, null, false);
        // missingId is set before each lookup, so the exception names the first of the six
        // required views that is missing.
        int missingId = R.id.record_history_fab_add_record;
        FloatingActionButton fabAddRecord = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.record_history_fab_add_record);
        if (fabAddRecord != null) {
            missingId = R.id.record_history_iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.record_history_iv_back);
            if (ivBack != null) {
                missingId = R.id.record_history_rv_list;
                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.record_history_rv_list);
                if (rvList != null) {
                    missingId = R.id.record_history_toolbar_top;
                    Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(view, R.id.record_history_toolbar_top);
                    if (toolbarTop != null) {
                        missingId = R.id.record_history_tv_baby;
                        AppCompatTextView currentBabyText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.record_history_tv_baby);
                        if (currentBabyText != null) {
                            missingId = R.id.record_history_tv_empty;
                            AppCompatTextView tvEmpty = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.record_history_tv_empty);
                            if (tvEmpty != null) {
                                return new RecordHistoryBinding((ConstraintLayout) view, fabAddRecord, ivBack, rvList, toolbarTop, currentBabyText, tvEmpty);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ViewModel createViewModel() {
        GrowthDatabase database = GrowthDatabase.Companion.getInstance(this);
        GrowthRepository repository = new GrowthRepository(database);
        // Built the same way as the baby list screen's model, but with selector 3 and
        // BabyListViewModel. The provider reuses an instance it already holds under the default
        // key.
        RepositoryInitializer initializer = new RepositoryInitializer(repository, 3);
        ViewModelFactory factory = new ViewModelFactory(initializer);
        ViewModelStore store = this.getViewModelStore();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(BabyListViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), BabyListViewModel.class);
        }
        // Local and anonymous classes have no qualified name, so no key can be built and creation
        // is refused.
        Support.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void initViews() {
        ViewBindings.setupToolbar(((RecordHistoryBinding) binding).toolbarTop);
        ClickUtils.setOnClick(((RecordHistoryBinding) binding).ivBack, new RecordHistoryClickListener(this, 0));
        RecyclerView rvList = ((RecordHistoryBinding) binding).rvList;
        // The adapter takes a GrowthIdExtractor. Edit and delete reach this activity through
        // listener selectors 2 and 3.
        this.mAdapter = new RecordAdapter(new GrowthIdExtractor());
        this.mAdapter.onEdit = new RecordHistoryListener(this, 2);
        this.mAdapter.onDelete = new RecordHistoryListener(this, 3);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(this.mAdapter);
        ClickUtils.setOnClick(((RecordHistoryBinding) binding).fabAddRecord, new RecordHistoryClickListener(this, 1));
        // babies and records get separate observers, with selectors 1 and 0, both bound to
        // this activity's lifecycle. The adapter exists before either LiveData can deliver a
        // value.
        LiveData babies = ((BabyListViewModel) viewModel).babies;
        RecordHistoryListener babiesObserver = new RecordHistoryListener(this, 1);
        babies.observe(this, new ObserverWrapper(babiesObserver, 2));
        LiveData records = ((BabyListViewModel) viewModel).records;
        RecordHistoryListener recordsObserver = new RecordHistoryListener(this, 0);
        records.observe(this, new ObserverWrapper(recordsObserver, 2));
    }

    public final void setCurrentBaby(BabyInfo baby) {
        this.currentBaby = baby;
        // With no baby, the base birthday falls back to 0, for example after the last baby is
        // removed.
        this.mAdapter.baseBirthday = baby != null ? baby.getBirthday() : 0L;
        ((BabyListViewModel) viewModel).selectedBaby.setValue(baby);
        // Only the no-baby label is set here. The null still goes into selectedBaby above.
        if (baby == null) {
            ((RecordHistoryBinding) binding).currentBabyText.setText("\u5f53\u524d\u5b9d\u5b9d\uff1a\u65e0");
        }
    }

    /**
     * A null record opens an empty dialog tagged AddRecordDialog. A record fills the bundle and
     * uses the tag EditRecordDialog.
     */
    public final void showRecordDialog(GrowthRecord record) {
        AddRecordDialog dialog;
        if (record == null) {
            dialog = new AddRecordDialog();
        } else {
            dialog = new AddRecordDialog();
            Bundle bundle = new Bundle();
            bundle.putLong("arg_record_id", record.getId());
            Float height = record.getHeight();
            // Measurements go in as strings, and an absent value stays null instead of becoming
            // the text null.
            bundle.putString("arg_height", height != null ? height.toString() : null);
            Float weight = record.getWeight();
            bundle.putString("arg_weight", weight != null ? weight.toString() : null);
            Float headCircumference = record.getHeadCircumference();
            bundle.putString("arg_head", headCircumference != null ? headCircumference.toString() : null);
            bundle.putLong("arg_measure_time", record.getMeasureTime());
            bundle.putString("arg_remark", record.getRemark());
            dialog.setArguments(bundle);
        }
        // Both paths share one RecordDialogListener that holds this activity.
        dialog.callback = new RecordDialogListener(this);
        dialog.show(getSupportFragmentManager(), (record == null ? "AddRecordDialog" : "EditRecordDialog"));
    }

    /**
     * Worked case: for a list with ids [3, 5] and saved id 5, baby 5 is picked. With saved id 9 or
     * the default -1, nothing matches and baby 3, the first, is used.
     */
    public final void selectCurrentBaby(List list) {
        Object found = null;
        if (!list.isEmpty()) {
            SharedPreferences babySP = this.getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
            // Read on every call, so the latest stored id is used. -1 stands for nothing stored.
            long currentId = babySP.getLong("current_baby_id", -1L);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (((BabyInfo) object).getId() == currentId) {
                    found = object;
                    break;
                }
            }
            BabyInfo babyInfo = (BabyInfo) found;
            // Fall back to the first baby when the saved one is gone
            if (babyInfo == null) {
                if (list.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                babyInfo = (BabyInfo) list.get(0);
            }
            // If the chosen baby equals the current one, nothing is reset and selectedBaby is not
            // pushed again.
            if (Equality.areEqual(babyInfo, this.currentBaby)) {
                return;
            }
            this.setCurrentBaby(babyInfo);
            return;
        }
        // An empty list clears the current baby only once. Later empty lists find it already null
        // and do nothing.
        if (this.currentBaby != null) {
            this.setCurrentBaby(null);
        }
    }
}

/*
 * Screen showing activation status, device sign, app version and entry points for the current
 * baby's records, backed by a MineViewModel. createViewBinding inflates the layout and collects
 * every required child. createViewModel builds the model from the shared GrowthDatabase.
 * bindListeners attaches clicks and observers, and onResume refreshes what can change while the
 * screen is away, such as activation and the selected baby. The constructor registers an
 * activity-result launcher early, because registering after the creation stage is reported as an
 * error.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.quadazo.growth.db.GrowthDatabase;

import kotlin.Result;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MineFragment extends ViewBindingFragment<MineBinding, MineViewModel> {
    /**
     * Launches the document picker registered in the constructor for the backup file.
     */
    public final ActivityResultLauncher resultLauncher;

    public MineFragment() {
        ActivityResultContracts.CreateDocument contract = new ActivityResultContracts.CreateDocument();
        ResultCallback callback = new ResultCallback(this);
        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onResume() {
        // Set before any view work, so the flag is set even if a later lookup throws.
        super.onResume();
        Context context = requireContext();
        boolean activated = ActivationUtils.isActivated(context);
        MineBinding mineBinding = (MineBinding) this.binding;
        // Calling getClass on a null binding throws NullPointerException, so a call outside the
        // view's lifetime fails at once; the same check precedes every later binding and
        // view-model access.
        mineBinding.getClass();
        TextView mineTvActivateState = mineBinding.mineTvActivateState;
        // The initial text is replaced in both branches below. Activated with a stored stamp gives
        // the activation time plus "all features unlocked". A stamp of 0 or none gives only "all
        // features unlocked". Not activated gives the free-edition notice.
        String str = "已激活";
        mineTvActivateState.setText(activated ? "已激活" : "未激活");
        // The color follows the same flag as the text, one color for each state.
        mineTvActivateState.setTextColor(Color.parseColor(activated ? "#369b74" : "#d97070"));
        MineBinding mineBinding2 = (MineBinding) this.binding;
        mineBinding2.getClass();
        TextView mineTvActivateDesc = mineBinding2.mineTvActivateDesc;
        if (activated) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_activate_config", 0);
            sharedPreferences.getClass();
            // A missing key reads as 0, which the check below treats the same as no recorded time.
            long j = sharedPreferences.getLong("activate_time_stamp", 0L);
            str = j > 0 ? "激活时间：" + TimeFormats.format(j) + "，全部功能已解锁" : "全部功能已解锁";
        } else {
            str = "全功能免费版 · 内容包（疫苗 / 辅食）即将上线";
        }
        mineTvActivateDesc.setText(str);
        MineBinding mineBinding3 = (MineBinding) this.binding;
        mineBinding3.getClass();
        TextView mineBtnActivate = mineBinding3.mineBtnActivate;
        mineBtnActivate.setText(activated ? "已激活" : "全功能免费");
        MineBinding mineBinding4 = (MineBinding) this.binding;
        mineBinding4.getClass();
        TextView mineTvDeviceSign = mineBinding4.mineTvDeviceSign;
        mineTvDeviceSign.setText(ActivationUtils.deviceSign(context));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.getClass();
        MineViewModel mineViewModel = (MineViewModel) baseViewModel;
        SharedPreferences babyPreferences = requireContext().getSharedPreferences("growth_baby", Context.MODE_PRIVATE);
        babyPreferences.getClass();
        // Read from a separate preferences file; -1 marks no selected baby and is still pushed to
        // the model unchanged.
        long babyId = babyPreferences.getLong("current_baby_id", -1L);
        MutableStateFlow currentBabyId = mineViewModel.currentBabyId;
        currentBabyId.getClass();
        // This runs on every resume, so a baby selected elsewhere while this screen was hidden is
        // picked up when the screen returns.
        currentBabyId.setValue(babyId);
    }

    @Override
    public final ViewBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        // The view is inflated without attaching it to the container; each required child is then
        // resolved in turn.
        View view = inflater.inflate(com.quadazo.growth.R.layout.fragment_mine, container, false);
        // missingId always holds the id being looked up, so when a lookup returns null the exception below
        // names exactly that view; for example, if mine_tv_privacy is missing, the chain stops
        // there and the message carries its resource name.
        int missingId = com.quadazo.growth.R.id.mine_btn_activate;
        AppCompatButton mineBtnActivate = (AppCompatButton) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_btn_activate);
        if (mineBtnActivate != null) {
            missingId = com.quadazo.growth.R.id.mine_btn_copy_device;
            AppCompatButton mineBtnCopyDevice = (AppCompatButton) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_btn_copy_device);
            if (mineBtnCopyDevice != null) {
                missingId = com.quadazo.growth.R.id.mine_ll_baby_manager;
                LinearLayoutCompat mineLlBabyManager = (LinearLayoutCompat) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_ll_baby_manager);
                if (mineLlBabyManager != null) {
                    missingId = com.quadazo.growth.R.id.mine_ll_data_backup;
                    LinearLayoutCompat mineLlDataBackup = (LinearLayoutCompat) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_ll_data_backup);
                    if (mineLlDataBackup != null) {
                        missingId = com.quadazo.growth.R.id.mine_ll_record_history;
                        LinearLayoutCompat mineLlRecordHistory = (LinearLayoutCompat) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_ll_record_history);
                        if (mineLlRecordHistory != null) {
                            missingId = com.quadazo.growth.R.id.mine_tv_activate_desc;
                            AppCompatTextView mineTvActivateDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_activate_desc);
                            if (mineTvActivateDesc != null) {
                                missingId = com.quadazo.growth.R.id.mine_tv_activate_state;
                                AppCompatTextView mineTvActivateState = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_activate_state);
                                if (mineTvActivateState != null) {
                                    missingId = com.quadazo.growth.R.id.mine_tv_baby_count;
                                    AppCompatTextView mineTvBabyCount = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_baby_count);
                                    if (mineTvBabyCount != null) {
                                        missingId = com.quadazo.growth.R.id.mine_tv_device_sign;
                                        AppCompatTextView mineTvDeviceSign = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_device_sign);
                                        if (mineTvDeviceSign != null) {
                                            missingId = com.quadazo.growth.R.id.mine_tv_last_record;
                                            AppCompatTextView mineTvLastRecord = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_last_record);
                                            if (mineTvLastRecord != null) {
                                                missingId = com.quadazo.growth.R.id.mine_tv_privacy;
                                                AppCompatTextView mineTvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_privacy);
                                                if (mineTvPrivacy != null) {
                                                    missingId = com.quadazo.growth.R.id.mine_tv_record_count;
                                                    AppCompatTextView mineTvRecordCount = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_record_count);
                                                    if (mineTvRecordCount != null) {
                                                        missingId = com.quadazo.growth.R.id.mine_tv_version;
                                                        AppCompatTextView mineTvVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, com.quadazo.growth.R.id.mine_tv_version);
                                                        if (mineTvVersion != null) {
                                                            // The argument order must match MineBinding's
                                                            // constructor, and the root cast needs the root of
                                                            // fragment_mine to be a ScrollView, otherwise a
                                                            // ClassCastException follows.
                                                            return new MineBinding((ScrollView) view, mineBtnActivate, mineBtnCopyDevice, mineLlBabyManager, mineLlDataBackup, mineLlRecordHistory, mineTvActivateDesc, mineTvActivateState, mineTvBabyCount, mineTvDeviceSign, mineTvLastRecord, mineTvPrivacy, mineTvRecordCount, mineTvVersion);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The factory chain is rebuilt on each call: database, repository provider, initializer,
        // then factory; the store and creation args come from this fragment.
        GrowthDatabase database = GrowthDatabase.Companion.getInstance(requireContext());
        GrowthRepository repository = new GrowthRepository(database);
        RepositoryInitializer initializer = new RepositoryInitializer(repository, 2);
        ViewModelFactory modelFactory = new ViewModelFactory(initializer);
        ViewModelStore modelStore = getViewModelStore();
        CreationExtras creationArgs = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(modelStore, modelFactory, creationArgs);
        KClass classRef = Reflection.getOrCreateKotlinClass(MineViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        // The key is a fixed prefix plus the class's qualified name, so every lookup of
        // MineViewModel in this fragment's store uses the same key; local and anonymous classes
        // have no qualified name and are rejected.
        if (qualifiedName != null) {
            return (MineViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), MineViewModel.class);
        }
        Support.fail("Local and anonymous classes can not be ViewModels");
        return null;
    }

    @Override
    public final void bindListeners() {
        MineBinding mineBinding = (MineBinding) this.binding;
        mineBinding.getClass();
        // Each clickable view gets a MineClickHandler whose number picks its action, attached
        // through setOnClick; the numbers must stay paired with the views they are
        // set on.
        ClickUtils.setOnClick(mineBinding.mineBtnActivate, new MineClickHandler(this, 4));
        ClickUtils.setOnClick(mineBinding.mineBtnCopyDevice, new MineClickHandler(this, 5));
        ClickUtils.setOnClick(mineBinding.mineLlRecordHistory, new MineClickHandler(this, 2));
        ClickUtils.setOnClick(mineBinding.mineLlBabyManager, new MineClickHandler(this, 1));
        ClickUtils.setOnClick(mineBinding.mineTvPrivacy, new MineClickHandler(this, 0));
        ClickUtils.setOnClick(mineBinding.mineLlDataBackup, new MineClickHandler(this, 3));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.getClass();
        LiveData babyData = ((MineViewModel) baseViewModel).babyData;
        // MineObserver 0 receives baby updates and MineObserver 1 receives record updates; both
        // are registered against the owner from getViewLifecycleOwner.
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        MineObserver babyObserver = new MineObserver(this, 0);
        babyData.observe(viewOwner, new ObserverWrapper(babyObserver, 1));
        LiveData recordData = ((MineViewModel) baseViewModel).recordData;
        MineObserver recordObserver = new MineObserver(this, 1);
        recordData.observe(viewOwner, new ObserverWrapper(recordObserver, 1));
        TextView mineTvVersion = mineBinding.mineTvVersion;
        Object versionName;
        try {
            PackageManager packageManager = requireContext().getPackageManager();
            // The flags overload of getPackageInfo exists from API 33, so older devices use the
            // int-flags call; both query this app's own package.
            versionName = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? packageManager.getPackageInfo(requireContext().getPackageName(), PackageManager.PackageInfoFlags.of(0))
                    : packageManager.getPackageInfo(requireContext().getPackageName(), 0)).versionName;
            // A null versionName is replaced so the String cast below cannot fail on it; it is not
            // counted as a failure.
            if (versionName == null) {
                versionName = "";
            }
        } catch (Throwable th) {
            // Any lookup error, such as a missing package, is wrapped in Failure instead of
            // propagating, so bindListeners finishes either way.
            versionName = new Result.Failure(th);
        }
        // A failed lookup is stored as a failure value and shown as "unknown".
        mineTvVersion.setText("版本 ".concat((String) (versionName instanceof Result.Failure ? "未知" : versionName)));
    }
}

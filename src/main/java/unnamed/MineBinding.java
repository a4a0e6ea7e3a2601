/*
 * Views of fragment_mine: activation card, device sign, the baby / record / backup rows, privacy
 * link and version.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Mine page's views as final fields so the fragment and its helpers reach them without
 * lookups; MineObserver writes the baby count, the record count and the newest record time into
 * three of these text views.
 */
public final class MineBinding implements ViewBinding {
    /**
     * Top view of the page, returned by getRoot.
     */
    public final ScrollView root;

    public final AppCompatButton mineBtnActivate;

    public final AppCompatButton mineBtnCopyDevice;

    public final LinearLayoutCompat mineLlBabyManager;

    public final LinearLayoutCompat mineLlDataBackup;

    public final LinearLayoutCompat mineLlRecordHistory;

    public final AppCompatTextView mineTvActivateDesc;

    public final AppCompatTextView mineTvActivateState;

    /**
     * MineObserver kind 0 sets this to the size of the valid baby list, followed by a unit suffix.
     */
    public final AppCompatTextView mineTvBabyCount;

    public final AppCompatTextView mineTvDeviceSign;

    /**
     * MineObserver kind 1 sets this to a label with the first record's time, or to a no-record
     * label when the list is empty.
     */
    public final AppCompatTextView mineTvLastRecord;

    public final AppCompatTextView mineTvPrivacy;

    /**
     * MineObserver kind 1 sets this to the size of the current baby's record list.
     */
    public final AppCompatTextView mineTvRecordCount;

    public final AppCompatTextView mineTvVersion;

    /**
     * Parameters come in the same order as the fields, and the constructor only stores them.
     */
    public MineBinding(ScrollView root, AppCompatButton mineBtnActivate, AppCompatButton mineBtnCopyDevice, LinearLayoutCompat mineLlBabyManager, LinearLayoutCompat mineLlDataBackup, LinearLayoutCompat mineLlRecordHistory, AppCompatTextView mineTvActivateDesc, AppCompatTextView mineTvActivateState, AppCompatTextView mineTvBabyCount, AppCompatTextView mineTvDeviceSign, AppCompatTextView mineTvLastRecord, AppCompatTextView mineTvPrivacy, AppCompatTextView mineTvRecordCount, AppCompatTextView mineTvVersion) {
        this.root = root;
        this.mineBtnActivate = mineBtnActivate;
        this.mineBtnCopyDevice = mineBtnCopyDevice;
        this.mineLlBabyManager = mineLlBabyManager;
        this.mineLlDataBackup = mineLlDataBackup;
        this.mineLlRecordHistory = mineLlRecordHistory;
        this.mineTvActivateDesc = mineTvActivateDesc;
        this.mineTvActivateState = mineTvActivateState;
        this.mineTvBabyCount = mineTvBabyCount;
        this.mineTvDeviceSign = mineTvDeviceSign;
        this.mineTvLastRecord = mineTvLastRecord;
        this.mineTvPrivacy = mineTvPrivacy;
        this.mineTvRecordCount = mineTvRecordCount;
        this.mineTvVersion = mineTvVersion;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

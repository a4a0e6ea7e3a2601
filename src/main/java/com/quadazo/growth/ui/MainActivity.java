/*
 * Hosts the two main pages in a ViewPager2 driven by the bottom navigation bar, and asks for
 * privacy consent until it is recorded. initViews wires the toolbar, bottom-bar insets, pager
 * adapter, navigation listener and page-change callback. It then checks the growth_privacy
 * preference. When consent is missing, it builds a dialog that cannot be cancelled. The dialog's
 * message carries a clickable policy link, and its two buttons go to ConsentListener with
 * selectors 0 and 1.
 */
package com.quadazo.growth.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadazo.growth.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.BaseActivity;
import unnamed.EmptyViewModel;
import unnamed.ConsentListener;
import unnamed.GrowthChartFragment;
import unnamed.MainBinding;
import unnamed.MainPagerAdapter;
import unnamed.MineFragment;
import unnamed.NavigationListener;
import unnamed.PageChangeCallback;
import unnamed.PrivacySpan;
import unnamed.Support;
import unnamed.ViewBindingFragment;
import unnamed.ViewBindings;

public final class MainActivity extends BaseActivity {
    /**
     * Built once in the constructor, in a fixed order: index 0 is GrowthChartFragment and index 1
     * is MineFragment.
     */
    public final List fragments;

    public static final int INITIAL_STATE = 0;

    public MainActivity() {
        super();
        this.fragments = CollectionsKt.listOf(new ViewBindingFragment[]{new GrowthChartFragment(), new MineFragment()});
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each lookup first stores its id in missingId, so the exception below names the first
        // view the layout lacks. All four views are required.
        int missingId = R.id.main_nav_bottom;
        BottomNavigationView navBottom = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.main_nav_bottom);
        if (navBottom != null) {
            missingId = R.id.main_toolbar_top;
            Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(view, R.id.main_toolbar_top);
            if (toolbarTop != null) {
                missingId = R.id.main_tv_page_title;
                AppCompatTextView tvPageTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_tv_page_title);
                if (tvPageTitle != null) {
                    missingId = R.id.main_vp_container;
                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.main_vp_container);
                    if (pager != null) {
                        return new MainBinding((LinearLayoutCompat) view, navBottom, toolbarTop, tvPageTitle, pager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ViewModel createViewModel() {
        return new EmptyViewModel();
    }

    @Override
    public final void initViews() {
        ViewBindings.setupToolbar(((MainBinding) binding).toolbarTop);
        BottomNavigationView navBottom = ((MainBinding) binding).navBottom;
        Support insetsListener = new Support(20);
        ViewCompat.setOnApplyWindowInsetsListener(navBottom, insetsListener);
        ViewPager2 pager = ((MainBinding) binding).pager;
        pager.setAdapter(new MainPagerAdapter(this));
        // Swiping is turned off, so pages change only through code, such as the navigation
        // listener registered next.
        pager.setUserInputEnabled(false);
        ((MainBinding) binding).navBottom.setOnItemSelectedListener(new NavigationListener(this));
        ((MainBinding) binding).pager.registerOnPageChangeCallback(new PageChangeCallback(this));
        // A stored true skips the dialog entirely. A missing key reads as false, so a first run
        // always reaches the dialog.
        SharedPreferences pref = this.getSharedPreferences("growth_privacy", Context.MODE_PRIVATE);
        if (pref.getBoolean("privacy_consented", false)) {
            return;
        }
        String content = this.getString(R.string.text_privacy_consent_message);
        SpannableString spannable = new SpannableString(content);
        // Make the policy title inside the message clickable
        int linkStart = StringsKt.indexOf(content, "\u300a\u9690\u79c1\u653f\u7b56\u300b", 0, false);
        // indexOf gives -1 when the marker is absent, for example in a translation without it. The
        // message is then shown with no link.
        if (linkStart >= 0) {
            // The span ends at start plus 6, the marker's length in chars. With
            // SPAN_EXCLUSIVE_EXCLUSIVE, text at either edge does not join the span.
            spannable.setSpan(new PrivacySpan(this), linkStart, linkStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AppCompatTextView messageView = new AppCompatTextView(this, null);
        messageView.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the span, and the link
        // would do nothing.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setTextColor(messageView.getResources().getColor(R.color.colorTextMain, null));
        messageView.setTextSize(14.0f);
        // 24 dp is converted to pixels and truncated. At density 2.75 that gives 66 px on every
        // side, and at density 1.5 it gives 36 px.
        int padding = (int) (24.0f * messageView.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_privacy_consent_title);
        builder.setView(messageView);
        // With cancelable false, back presses and outside taps do not dismiss the dialog, so the
        // user must press one of the two buttons.
        builder.setCancelable(false);
        // Both buttons use ConsentListener holding this activity. Selector 0 takes the positive
        // button and selector 1 the negative one.
        ConsentListener agreeListener = new ConsentListener(this, 0);
        builder.setPositiveButton(R.string.text_agree_and_continue, agreeListener);
        ConsentListener disagreeListener = new ConsentListener(this, 1);
        builder.setNegativeButton(R.string.text_disagree_exit, disagreeListener);
        builder.create().show();
    }

}

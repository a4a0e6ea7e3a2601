/*
 * Shows the privacy policy text from a raw resource on a page with a toolbar and a back icon.
 * initViews reads the whole resource as UTF-8 into a result value. Any failure while opening,
 * reading or closing is wrapped in Failure instead of being thrown. The text view then shows
 * either the text or a fixed fallback message.
 */
package com.quadazo.growth.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import com.quadazo.growth.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.Result.Failure;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.PrivacyClickListener;
import unnamed.PrivacyPolicyBinding;
import unnamed.ViewBindings;
import unnamed.EmptyViewModel;

public final class PrivacyPolicyActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // missingId tracks the view about to be looked up, so the exception names the first of the
        // three that is absent.
        int missingId = R.id.privacy_iv_back;
        AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.privacy_iv_back);
        if (backIcon != null) {
            missingId = R.id.privacy_toolbar_top;
            Toolbar toolbarTop = (Toolbar) ViewBindings.findChildViewById(view, R.id.privacy_toolbar_top);
            if (toolbarTop != null) {
                missingId = R.id.privacy_tv_content;
                AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.privacy_tv_content);
                if (contentText != null) {
                    return new PrivacyPolicyBinding((ConstraintLayout) view, backIcon, toolbarTop, contentText);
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
        ViewBindings.setupToolbar(((PrivacyPolicyBinding) binding).toolbarTop);
        ClickUtils.setOnClick(((PrivacyPolicyBinding) binding).backIcon, new PrivacyClickListener(this));
        TextView contentText = ((PrivacyPolicyBinding) binding).contentText;
        // Read the raw policy text; any failure ends up as a Failure result
        Object result;
        // Two labelled blocks route the outcome. break readDone keeps the text and skips the
        // Failure wrap, while break readFailed carries a Throwable down to that wrap.
        readDone: {
            Throwable failure;
            readFailed: {
                BufferedReader reader;
                try {
                    InputStream inputStream = getResources().openRawResource(R.raw.privacy_policy);
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                    // 8192 is the character buffer size. If opening the resource or building the
                    // reader fails, there is no reader to close, and the error goes straight to
                    // Failure.
                    reader = new BufferedReader(streamReader, 8192);
                } catch (Throwable e) {
                    failure = e;
                    break readFailed;
                }
                try {
                    // readText reads to the end of the stream, so the whole policy is held as one
                    // String.
                    result = TextStreamsKt.readText(reader);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } catch (Throwable rethrown) {
                        try {
                            // closeFinally closes the reader while keeping the read error as the
                            // primary one. Whichever error leaves this block, the innermost catch
                            // turns it into the failure.
                            CloseableKt.closeFinally(reader, e);
                            throw rethrown;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break readFailed;
                        }
                    }
                }
                try {
                    // A close error here also becomes a failure, so text already read is dropped
                    // and the fallback message is shown.
                    reader.close();
                    break readDone;
                } catch (Throwable e) {
                    failure = e;
                }
            }
            result = new Failure(failure);
        }
        // Only a read that failed gives a Failure. Otherwise result is the String
        // read, and it is shown as is, even when empty.
        contentText.setText((String) (result instanceof Failure
                ? "\u9690\u79c1\u653f\u7b56\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u6216\u8054\u7cfb\u5f00\u53d1\u8005\u3002"
                : result));
    }

}

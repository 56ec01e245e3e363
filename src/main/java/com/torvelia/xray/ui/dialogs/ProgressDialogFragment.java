/*
 * Shows a blocking, title-less dialog whose only content is a message in an inflated TextView. The
 * three newInstance overloads chain down to the String version, which stores the message in the
 * fragment arguments so the text survives re-creation of the fragment. onCreateView reads it back
 * from there.
 */
package com.torvelia.xray.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.torvelia.xray.R;

public class ProgressDialogFragment extends DialogFragment {

    private static final String PARAM_MESSAGE = "message";

    public static ProgressDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(PARAM_MESSAGE, message);
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * The resource is resolved right away, so the stored text is the string as resolved by the
     * given context at creation time.
     */
    public static ProgressDialogFragment newInstance(@StringRes int resId, Context context) {
        return newInstance(context.getString(resId));
    }

    /**
     * Defaults the message to R.string.loading.
     */
    public static ProgressDialogFragment newInstance(Context context) {
        return newInstance(R.string.loading, context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not dismiss the dialog, so the caller must dismiss
        // it when the work finishes.
        setCancelable(false);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of progress_dialog_fragment must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.progress_dialog_fragment, container, false);
        // Relies on the arguments bundle that newInstance sets.
        textView.setText(getArguments().getString(PARAM_MESSAGE));
        return textView;
    }
}

package androidx.preference;

// Stand-in for the AndroidX EditTextPreference: the framework EditTextPreference, whose dialog
// EditText is handed to the OnBindEditTextListener each time the dialog is bound.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class EditTextPreference extends android.preference.EditTextPreference {
    private OnBindEditTextListener onBindEditTextListener;

    public EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBindEditTextListener(OnBindEditTextListener listener) {
        onBindEditTextListener = listener;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        if (onBindEditTextListener != null) {
            // The framework hands back the same EditText every time, while AndroidX binds a fresh
            // one per dialog.
            onBindEditTextListener.onBindEditText(getEditText());
        }
    }

    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }
}

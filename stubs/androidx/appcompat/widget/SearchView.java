package androidx.appcompat.widget;

// Stand-in for the AndroidX SearchView: a query field (@id/search_src_text) and a clear button
// (@id/search_close_btn); the keyboard's search action or setQuery(text, true) submits.

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvilix.calendarfor2019.R;

public class SearchView extends LinearLayout {
    private final EditText queryText;
    private OnQueryTextListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        queryText = new EditText(context);
        queryText.setId(R.id.search_src_text);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A hardware Enter reports both key down and key up; only one submits.
        queryText.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                setQuery(queryText.getText(), true);
            }
            return true;
        });
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(queryText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // No image is set, so at wrap_content the button has no size; AndroidX shows its own clear
        // icon.
        ImageView closeButton = new ImageView(context);
        closeButton.setId(R.id.search_close_btn);
        closeButton.setOnClickListener(v -> queryText.setText(""));
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setQuery(CharSequence query, boolean submit) {
        String text = query.toString();
        queryText.setText(text);
        queryText.setSelection(text.length());
        // The listener's return value is ignored; in AndroidX, false from onQueryTextSubmit also
        // hides the keyboard.
        if (submit && listener != null && !text.isEmpty()) {
            listener.onQueryTextSubmit(text);
        }
    }

    public CharSequence getQuery() {
        return queryText.getText();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** The listener is told of the query field's focus, with this SearchView as the view. */
    public void setOnQueryTextFocusChangeListener(OnFocusChangeListener focusListener) {
        queryText.setOnFocusChangeListener((v, hasFocus) -> focusListener.onFocusChange(this, hasFocus));
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}

/*
 * Form helpers: an email format check, wiring for a labelled edit-field row, and a check that a
 * response string is usable JSON.
 */
package com.cydalin.dfnclient.control;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalin.dfnclient.R;
import com.cydalin.utils.JsonValidator;

import java.util.regex.Pattern;

public class InputHelper {
    public static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Z0-9._%+-]+"
            + "@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean isValidEmail(String email) {
        return EMAIL_PATTERN.matcher(email).find();
    }


    /**
     * Parent must contain textView, edit_text, underline and clear_icon; label is a string
     * resource id. Focus recolours the underline, the icon clears the text, and typing toggles the
     * icon.
     */
    public static void bindEditField(View parent, int label) {
        TextView textView = (TextView) parent.findViewById(R.id.textView);
        textView.setText(label);
        EditText editText = (EditText) parent.findViewById(R.id.edit_text);
        View underline = parent.findViewById(R.id.underline);
        editText.setOnFocusChangeListener(new FocusBackgroundListener(underline));
        ImageView imageView = (ImageView) parent.findViewById(R.id.clear_icon);
        imageView.setOnClickListener(new ClearTextClickListener(editText));
        editText.addTextChangedListener(new VisibilityTextWatcher(imageView));
    }

    public static boolean isUsableValue(String value) {

        return (null != value && !"".equals(value) && !value.contains("error") && JsonValidator.isValidJson(value));
    }
}

/*
 * Builds the display text for an expert's skills, taking both the separator and the empty fallback
 * from string resources.
 */
package com.cydalin.bean;

import android.content.Context;
import android.text.TextUtils;

import com.cydalin.dfnclient.R;

public class Info {

    /**
     * The expert's skills joined for display, or the "no skills" text when there are none.
     */
    public static String getSkillInfo(Context context, Experter experter) {
        if (experter.getSkills() == null || experter.getSkills().isEmpty()) {
            return context.getString(R.string.experter_no_skill);
        }
        // Example: skills [a, b] with separator S give "aSb", and a single skill gets no
        // separator.
        return TextUtils.join(context.getString(R.string.experter_skill_separator), experter.getSkills());
    }
}

/*
 * Moves an AnswerResultDialog's boolean result and float count in and out of Bundles under two
 * fixed keys. newInstance places both values in the dialog's arguments, save writes the dialog's
 * current values into outState, and fill copies them back from a restored Bundle. The
 * isFilled/getValue pairs read the arguments Bundle, so each check should come before its getter.
 */
package com.work.greateducation.dialogs;

import android.os.Bundle;

public final class AnswerResultDialogStarter {
    private static final String RESULT_KEY = "com.work.greateducation.dialogs.resultStarterKey";
    private static final String COUNT_KEY = "com.work.greateducation.dialogs.countStarterKey";

    /**
     * Fills fields of {@link AnswerResultDialog} with values from a Bundle.
     */
    public static void fill(AnswerResultDialog dialog, Bundle savedInstanceState) {
        // A null Bundle or a missing key leaves that field as it is, so each field is restored
        // independently of the other.
        if ((savedInstanceState != null) && (savedInstanceState.containsKey(RESULT_KEY))) {
            dialog.setResult(savedInstanceState.getBoolean(RESULT_KEY));
        }
        if ((savedInstanceState != null) && (savedInstanceState.containsKey(COUNT_KEY))) {
            dialog.setCount(savedInstanceState.getFloat(COUNT_KEY));
        }
    }

    /**
     * Saves state of {@link AnswerResultDialog} to a Bundle
     */
    public static void save(AnswerResultDialog dialog, Bundle outState) {
        // Both keys are always written, so a later fill with this Bundle sets both fields.
        outState.putBoolean(RESULT_KEY, dialog.getResult());
        outState.putFloat(COUNT_KEY, dialog.getCount());
    }

    public static boolean isFilledValueOfResultFrom(AnswerResultDialog dialog) {
        Bundle args = dialog.getArguments();
        return (args != null) && (args.containsKey(RESULT_KEY));
    }

    /**
     * Assumes the arguments are set; if the key is absent, Bundle returns false.
     */
    public static boolean getValueOfResultFrom(AnswerResultDialog dialog) {
        return dialog.getArguments().getBoolean(RESULT_KEY);
    }

    public static boolean isFilledValueOfCountFrom(AnswerResultDialog dialog) {
        Bundle args = dialog.getArguments();
        return (args != null) && (args.containsKey(COUNT_KEY));
    }

    public static float getValueOfCountFrom(AnswerResultDialog dialog) {
        // If the key is absent, Bundle returns 0f.
        return dialog.getArguments().getFloat(COUNT_KEY);
    }

    /**
     * Creates new instance of {@link AnswerResultDialog} initialized with arguments
     */
    public static AnswerResultDialog newInstance(boolean result, float count) {
        AnswerResultDialog dialog = new AnswerResultDialog();
        Bundle args = new Bundle();
        args.putBoolean(RESULT_KEY, result);
        args.putFloat(COUNT_KEY, count);
        dialog.setArguments(args);
        return dialog;
    }
}

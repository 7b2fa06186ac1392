package com.work.greateducation.fragments;

import android.os.Bundle;

public final class GuideSubFragmentStarter {
    private static final String TYPE_KEY = "com.work.greateducation.fragments.typeStarterKey";

    /**
     * Fills fields of {@link GuideSubFragment} with values from a Bundle.
     */
    public static void fill(GuideSubFragment fragment, Bundle savedInstanceState) {
        // A null bundle or a missing key leaves the current type unchanged.
        if ((savedInstanceState != null) && (savedInstanceState.containsKey(TYPE_KEY))) {
            fragment.setType(savedInstanceState.getString(TYPE_KEY));
        }
    }

    /**
     * Saves state of {@link GuideSubFragment} to a Bundle
     */
    public static void save(GuideSubFragment fragment, Bundle outState) {
        // A null type is still stored under the key, so fill later sets the type back to null.
        outState.putString(TYPE_KEY, fragment.getType());
    }

    public static boolean isFilledValueOfTypeFrom(GuideSubFragment fragment) {
        Bundle args = fragment.getArguments();
        return (args != null) && (args.containsKey(TYPE_KEY));
    }

    /**
     * Check isFilledValueOfTypeFrom first: arguments may be null, and a missing key reads as null.
     */
    public static String getValueOfTypeFrom(GuideSubFragment fragment) {
        return fragment.getArguments().getString(TYPE_KEY);
    }

    /**
     * Creates new instance of {@link GuideSubFragment} initialized with arguments
     */
    public static GuideSubFragment newInstance(String type) {
        GuideSubFragment fragment = new GuideSubFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }
}

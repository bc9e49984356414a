package app.databinding;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/language_tabs_layout.xml, written by hand as view binding would generate it.
 */
public final class LanguageTabsLayoutBinding {
    private final TabLayout rootView;
    public final TabLayout tabLayout;

    private LanguageTabsLayoutBinding(TabLayout rootView) {
        this.rootView = rootView;
        this.tabLayout = rootView;
    }

    public TabLayout getRoot() {
        return rootView;
    }

    public static LanguageTabsLayoutBinding bind(View rootView) {
        return new LanguageTabsLayoutBinding((TabLayout) rootView);
    }
}

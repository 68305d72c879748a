package cz.telvolin.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.google.android.material.appbar.MaterialToolbar;

import bindings.SearchMenuBinding;

/**
 * The main screen's top bar: a toolbar with a search field below it. Typing in the field opens
 * the search; {@link #closeSearch()} clears it.
 */
public class MySearchMenu extends MyAppBarLayout {
    public final SearchMenuBinding binding;
    public boolean isSearchOpen;

    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SearchMenuBinding.inflate(LayoutInflater.from(context), this);
    }

    public SearchMenuBinding getBinding() {
        return binding;
    }

    public MaterialToolbar getToolbar() {
        return binding.topToolbar;
    }

    public String getCurrentQuery() {
        return String.valueOf(binding.searchField.getText());
    }

    public void closeSearch() {
        isSearchOpen = false;
        binding.searchField.setText("");
        binding.searchField.clearFocus();
    }
}

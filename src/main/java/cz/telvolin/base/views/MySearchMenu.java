/*
 * Wraps the search bar layout. The constructor inflates SearchMenuBinding into this app bar, and
 * setup() must be called afterwards to wire the toolbar's navigation button, the field's focus
 * listener and its text watcher. Gaining focus or getting non-empty text both go through
 * openSearch, which sets isSearchOpen and fires the open listener only on the change from closed
 * to open. closeSearch undoes that state, empties and unfocuses the field, hides the keyboard and
 * fires the close listener. Any of the three listener fields may stay null, because each is
 * checked before it is invoked.
 */
package cz.telvolin.base.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.appbar.MaterialToolbar;

import bindings.SearchMenuBinding;
import app.ui.listeners.ClickDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's top bar: a toolbar with a search field below it. Focusing or typing in the
 * field opens the search, and every change of its text goes to the text listener;
 * {@link #closeSearch()} clears it.
 */
public class MySearchMenu extends MyAppBarLayout {
    public final SearchMenuBinding binding;
    public boolean isSearchOpen;
    /** The toolbar's navigation button runs onNavigateBack instead of opening the search. */
    public boolean navigateBackOnClick;
    public Function0<?> onNavigateBack;
    private Function0<?> onSearchOpenListener;
    private Function0<?> onSearchClosedListener;
    private Function1<? super String, ?> onSearchTextChangedListener;

    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated views to the menu itself, so the
        // binding's views live inside this layout.
        binding = SearchMenuBinding.inflate(LayoutInflater.from(context), this);
    }

    public SearchMenuBinding getBinding() {
        return binding;
    }

    public MaterialToolbar getToolbar() {
        return binding.topToolbar;
    }

    public void setOnSearchOpenListener(Function0<?> listener) {
        onSearchOpenListener = listener;
    }

    public void setOnSearchClosedListener(Function0<?> listener) {
        onSearchClosedListener = listener;
    }

    public void setOnSearchTextChangedListener(Function1<? super String, ?> listener) {
        onSearchTextChangedListener = listener;
    }

    /** The search field takes the app's text colour. */
    public void updateColors() {
        binding.topToolbarSearch.setTextColor(com.bumptech.glide.f_2.getPrefs(getContext()).getTextColor());
    }

    public void setup() {
        binding.topToolbar.setNavigationOnClickListener(new ClickDispatcher(-1, this));
        binding.topToolbarSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                openSearch();
            }
        });
        binding.topToolbarSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Empty text never opens the search, so the empty text that closeSearch sets
                // leaves it closed while still reaching the text listener as an empty query.
                if (text.length() > 0) {
                    openSearch();
                }
                if (onSearchTextChangedListener != null) {
                    onSearchTextChangedListener.invoke(text.toString());
                }
            }
        });
    }

    private void openSearch() {
        // The guard makes repeated focus changes or keystrokes fire the open listener once per
        // opening, not once per character.
        if (!isSearchOpen) {
            isSearchOpen = true;
            if (onSearchOpenListener != null) {
                onSearchOpenListener.invoke();
            }
        }
    }

    /** Closes the search field if it is open (DispatchRunnable's default kind). */
    public static void dismiss(MySearchMenu menu) {
        // A menu that is already closed is left alone, so the close listener does not fire again
        // and the field is not cleared twice.
        if (menu.isSearchOpen) {
            menu.closeSearch();
        }
    }

    public String getCurrentQuery() {
        return String.valueOf(binding.topToolbarSearch.getText());
    }

    public void closeSearch() {
        isSearchOpen = false;
        binding.topToolbarSearch.setText("");
        // Clearing focus lets a later tap on the field fire the focus listener again and reopen
        // the search.
        binding.topToolbarSearch.clearFocus();
        InputMethodManager keyboard = getContext().getSystemService(InputMethodManager.class);
        // The keyboard is hidden through the field's own window token, so the request applies to
        // the window the field sits in.
        keyboard.hideSoftInputFromWindow(binding.topToolbarSearch.getWindowToken(), 0);
        if (onSearchClosedListener != null) {
            onSearchClosedListener.invoke();
        }
    }
}

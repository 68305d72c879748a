package cz.telvolin.phone.activities;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import app.activities.BaseActivity;
import app.binding.MainBinding;
import app.ui.listeners.ViewBindingFactory;
import cz.telvolin.phone.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The launcher screen: the search menu on top, the Contacts, Favorites and Recents tabs, and the
 * button that opens the dialpad.
 */
public final class MainActivity extends BaseActivity {
    private final Lazy<MainBinding> binding =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 4));

    public MainBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBinding binding = getBinding();
        setContentView(binding.root);
        binding.mainMenu.getToolbar().setTitle(R.string.app_name);
        TabLayout tabs = binding.mainTabsHolder;
        for (int label : new int[] {R.string.contacts_tab, R.string.favorites_tab, R.string.call_history_tab}) {
            tabs.addTab(tabs.newTab().setText(label));
        }
    }
}

/*
 * Builds the main screen from MainBinding: the search toolbar and its menu, a ViewPager whose
 * pages are ListPage views chosen by the show_tabs bit mask, and the dialpad button. onCreate asks
 * for the missing read permissions, and once permission 5 is held it starts the duplicate check.
 * onResume reloads every page and re-evaluates the single setup snackbar. Changes to the visible
 * tabs come back through tabsListener, which is registered in onCreate and unregistered in
 * onDestroy. Other classes reach in through the public members: snackbarShown,
 * isCheckingDuplicates, handlePermission, getCurrentPage and updateFragments.
 */
package cz.telvolin.phone.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.g3_2;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.activities.BaseActivity;
import app.binding.MainBinding;
import app.dialogs.SortingDialogController;
import app.dialogs.SpeedDialState;
import app.helpers.UriBuilder;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DuplicateContactsCheck;
import app.ui.listeners.MainActivityAction;
import app.ui.listeners.MainActivityRunnable;
import app.ui.listeners.TaskCoroutine;
import app.ui.listeners.ViewBindingFactory;
import com.bumptech.glide.f_2;
import com.google.android.material.snackbar.Snackbar;
import cz.telvolin.phone.R;
import cz.telvolin.phone.fragments.ContactsFragment;
import cz.telvolin.phone.fragments.FavoritesFragment;
import cz.telvolin.phone.fragments.RecentsFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import pages.ListPage;

/**
 * The launcher screen: the search menu on top, the Contacts, Favorites and Recents tabs that the
 * settings show, and the button that opens the dialpad.
 */
public final class MainActivity extends BaseActivity {
    /**
     * Built on first use with no locking, so getBinding belongs on the UI thread only.
     */
    private final Lazy<MainBinding> binding =
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 4));
    /**
     * The pages in tab order. setupTabs refills it, and the pager adapter, getCurrentPage,
     * getRecentsFragment and updateFragments all read it.
     */
    private final ArrayList<ListPage> pages = new ArrayList<>();
    /** Asks for the contacts and call log permissions the tabs read with; the tabs reload after. */
    private final ActivityResultLauncher<String[]> permissionsLauncher =
        registerLauncher(granted -> {
            // Runs whatever the answer was: the pages reload, the refusal flag is stored for
            // showSetupSnackbar, and the duplicate check starts only if permission 5 is held.
            updateFragments();
            f_2.getPrefs(this).prefs.edit().putBoolean("contacts_permission_refused", !f_2.hasPermission(this, 5)).apply();
            if (f_2.hasPermission(this, 5)) {
                checkDuplicates();
            }
        }, new ActivityResultContracts.RequestMultiplePermissions());
    /** Rebuilds the tabs when the visible-tabs dialog changes them. */
    private final SharedPreferences.OnSharedPreferenceChangeListener tabsListener = (prefs, key) -> {
        // Only the show_tabs key rebuilds anything; other preference changes pass by.
        if ("show_tabs".equals(key)) {
            // setupTabs creates new page objects, so updateFragments after it gives them their
            // items.
            setupTabs();
            updateFragments();
        }
    };

    /** The duplicate-contacts check is running (TaskCoroutine mode 1). */
    public boolean isCheckingDuplicates;
    /** A snackbar with one of the main screen's actions (ActionClickListener2 kind 0) shows. */
    public boolean snackbarShown;
    /** Asks for the notifications (ActionClickListener2 kind 0 action 4). */
    public final ActivityResultLauncher<String> permissionLauncher =
        registerLauncher(granted -> { }, new ActivityResultContracts.RequestPermission());
    /** What handlePermission runs once its permission is granted. */
    private Runnable onPermissionGranted;
    /**
     * A refusal leaves onPermissionGranted unrun. Only one callback is held, so a second
     * handlePermission before the answer replaces the first.
     */
    private final ActivityResultLauncher<String> handledPermissionLauncher = registerLauncher(granted -> {
        if (granted) {
            onPermissionGranted.run();
        }
    }, new ActivityResultContracts.RequestPermission());

    public MainBinding getBinding() {
        return binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBinding binding = getBinding();
        setContentView(binding.root);
        binding.mainMenu.getToolbar().setTitle(R.string.app_name);
        setupSearch();
        setupMenu();
        setupTabs();
        binding.mainDialpadButton.setOnClickListener(new ClickDispatcher(2, this));
        // Runs on every creation; askForPermissions starts a request only when one of the two is
        // still missing.
        askForPermissions();
        // Registered here and unregistered in onDestroy with the same object, so tab changes made
        // while this screen lives rebuild the pager.
        f_2.getPrefs(this).prefs.registerOnSharedPreferenceChangeListener(tabsListener);
        // the contacts are checked for ones that are there twice once the app may read them
        if (f_2.hasPermission(this, 5)) {
            checkDuplicates();
        }
    }

    /**
     * The first thing the app misses gets a snackbar whose button puts it right (ActionClickListener2
     * kind 0); one at a time, until its button is used.
     */
    private void showSetupSnackbar() {
        // Guards against stacking, since onResume calls this every time the screen comes back.
        if (snackbarShown) {
            return;
        }
        android.app.NotificationManager notifications = getSystemService(android.app.NotificationManager.class);
        int action;
        int text;
        int button = R.string.snackbar_fix;
        // The checks run in order of priority and the first thing missing decides the action and
        // the text, so a missing permission 5 hides every later problem.
        if (!f_2.hasPermission(this, 5)) {
            // refused, and no reason to show: refused for good, so only the app's settings help
            boolean refused = f_2.getPrefs(this).prefs.getBoolean("contacts_permission_refused", false)
                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS);
            // Both cases share one text; only the action handed to the button differs.
            action = refused ? 7 : 8;
            text = R.string.snackbar_contacts_permission;
        } else if (!f_2.hasPermission(this, 10)) {
            action = 6;
            text = R.string.snackbar_call_log_permission;
        } else if (!com.bumptech.glide.AppUtils.Companion.isDefaultDialer(this)) {
            action = 5;
            text = R.string.snackbar_default_phone_app;
        } else if (android.os.Build.VERSION.SDK_INT >= 33 && !f_2.hasPermission(this, 17)) {
            // Reached only on API 33 and up, where notifications need a runtime permission.
            action = 4;
            text = R.string.snackbar_notifications;
        } else if (!notifications.areNotificationsEnabled()) {
            action = 3;
            text = R.string.snackbar_notifications;
        } else if (android.os.Build.VERSION.SDK_INT >= 34 && !notifications.canUseFullScreenIntent()) {
            // canUseFullScreenIntent exists from API 34, hence the version check ahead of it.
            action = 2;
            text = R.string.snackbar_full_screen;
        } else if (!android.provider.Settings.canDrawOverlays(this)
            && !f_2.getPrefs(this).prefs.getBoolean("was_overlay_snackbar_confirmed", false)) {
            // Once was_overlay_snackbar_confirmed is stored as true, this branch no longer asks
            // about the overlay.
            action = 1;
            text = R.string.snackbar_overlay;
        } else if (!f_2.getPrefs(this).prefs.getStringSet("ignored_contact_sources_2", java.util.Collections.emptySet()).isEmpty()
            && getCurrentPage() instanceof ContactsFragment && ((ContactsFragment) getCurrentPage()).list.getAdapter() != null
            && ((ContactsFragment) getCurrentPage()).list.getAdapter().getItemCount() == 0) {
            // Shown only when some contact sources are ignored and the contacts page is current
            // with an adapter holding no items; its button reads filter instead of the usual fix.
            action = 9;
            text = R.string.snackbar_filtered;
            button = R.string.filter;
        } else {
            // Nothing is missing, so no snackbar shows and snackbarShown stays false.
            return;
        }
        // Set before the bar shows; LENGTH_INDEFINITE keeps it up until something dismisses it.
        snackbarShown = true;
        Snackbar.make(getBinding().root, text, Snackbar.LENGTH_INDEFINITE)
            .setAction(button, new ActionClickListener2(action, 0, this)).show();
    }

    /** The app asks to become the default phone app. */
    public void startSetup(Object unused) {
        // The request intent is started without reading a result; when the screen returns,
        // onResume calls showSetupSnackbar, which checks the default-dialer state again.
        startActivity(getSystemService(android.app.role.RoleManager.class)
            .createRequestRoleIntent(android.app.role.RoleManager.ROLE_DIALER));
    }

    /** The callback runs once the permission (numbered as f_2.hasPermission numbers them) is granted, asked for if need be. */
    public void handlePermission(int permission, kotlin.jvm.functions.Function0<?> callback) {
        // When the permission is already held, the callback runs right away, before this method
        // returns.
        if (f_2.hasPermission(this, permission)) {
            callback.invoke();
        } else {
            onPermissionGranted = callback::invoke;
            // The same number indexes f_2.PERMISSIONS to get the permission string to request.
            handledPermissionLauncher.launch(f_2.PERMISSIONS[permission]);
        }
    }

    public void askForPermissions() {
        // Both are requested together in one launch, even if only one is missing.
        String[] needed = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG};
        for (String permission : needed) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsLauncher.launch(needed);
                // Returns after the first launch so the request is never started twice.
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the preferences no longer call back into a destroyed activity.
        f_2.getPrefs(this).prefs.unregisterOnSharedPreferenceChangeListener(tabsListener);
        super.onDestroy();
    }

    private void setupMenu() {
        getBinding().mainMenu.getToolbar().inflateMenu(R.menu.menu_main);
        getBinding().mainMenu.getToolbar().setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.sort) {
                // The sorting dialog is told whether the favorites page is current, and it reloads
                // all pages when done.
                new SortingDialogController(this, getCurrentPage() instanceof FavoritesFragment, this::updateFragments);
            } else if (id == R.id.filter) {
                new SpeedDialState(this, false, new MainActivityAction(this, 7));
            } else if (id == R.id.filter_without_numbers) {
                new MainActivityRunnable(this, 0).run();
            } else if (id == R.id.manage_tabs) {
                new g3_2(this);
            } else if (id == R.id.settings) {
                new ActionClickListener2(10, 0, this).onClick(null);
            } else {
                // Returning false reports the item as not handled here.
                return false;
            }
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages reload on every return so changes made elsewhere show, and the snackbar is
        // evaluated after that, which picks up fixes made in system settings.
        updateFragments();
        showSetupSnackbar();
    }

    private void setupSearch() {
        MainBinding binding = getBinding();
        binding.mainMenu.setup();
        binding.mainMenu.setOnSearchTextChangedListener(text -> {
            // Each change of the search text runs mode 1, the same step that runs when the
            // selected page changes.
            new MainActivityRunnable(this, 1).run();
            return Unit.INSTANCE;
        });
        binding.mainMenu.setOnSearchClosedListener(() -> {
            ListPage page = getCurrentPage();
            if (page != null) {
                // Only the current page gets the empty query, and nothing happens when no tab is
                // shown.
                page.onSearchQueryChanged("");
            }
            return Unit.INSTANCE;
        });
    }

    /** One page for each tab the settings show (show_tabs: 1 contacts, 2 favorites, 4 recents). */
    private void setupTabs() {
        // For example, showTabs 5 (1 + 4) gives Contacts and Recents, two pages with Contacts
        // first; 0 gives no page at all.
        int showTabs = f_2.getPrefs(this).getShowTabs();
        pages.clear();
        if ((showTabs & 1) != 0) {
            pages.add(new ContactsFragment(this));
        }
        if ((showTabs & 2) != 0) {
            pages.add(new FavoritesFragment(this));
        }
        if ((showTabs & 4) != 0) {
            pages.add(new RecentsFragment(this));
        }
        ViewPager viewPager = getBinding().viewPager;
        // Old listeners are dropped first, because setupTabs runs again whenever show_tabs changes
        // and the listeners would otherwise stack.
        viewPager.clearOnPageChangeListeners();
        // A limit of 2 keeps both other pages alive beside the current one, and the mask allows at
        // most three pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is itself the view, so the same object goes into the container and
                // comes back as the key that isViewFromObject compares by identity.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                ListPage page = pages.get(position);
                // Any page that is neither contacts nor favorites gets the call history title.
                return getString(page instanceof ContactsFragment ? R.string.contacts_tab
                    : page instanceof FavoritesFragment ? R.string.favorites_tab : R.string.call_history_tab);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                new MainActivityRunnable(MainActivity.this, 1).run();
            }
        });
        // The tab strip takes its tabs and titles from the adapter set above.
        getBinding().mainTabsHolder.setupWithViewPager(viewPager);
    }

    @Override
    public boolean handleBackPressed() {
        // An open search takes the back press and closes; otherwise false reports the press as
        // unhandled.
        if (getBinding().mainMenu.isSearchOpen) {
            getBinding().mainMenu.closeSearch();
            return true;
        }
        return false;
    }

    /** The page of the selected tab. */
    public ListPage getCurrentPage() {
        int current = getBinding().viewPager.getCurrentItem();
        // Guards the case where pages holds fewer entries than the pager's position, as when no
        // tab is shown; callers then get null.
        return current < pages.size() ? pages.get(current) : null;
    }

    public RecentsFragment getRecentsFragment() {
        // Gives null when the recents tab is hidden.
        for (ListPage page : pages) {
            if (page instanceof RecentsFragment) {
                return (RecentsFragment) page;
            }
        }
        return null;
    }

    /**
     * Looks for contacts that are there twice (TaskCoroutine mode 1) and reports what it found;
     * once at a time, with the loading view showing meanwhile.
     */
    public void checkDuplicates() {
        // While the flag is set, later calls return at once; this method sets it but never clears
        // it.
        if (isCheckingDuplicates) {
            return;
        }
        isCheckingDuplicates = true;
        getBinding().progressIndicatorMain.setVisibility(View.VISIBLE);
        // The contacts the callback receives are stored in the static
        // DuplicateContactsCheck.contacts first, and only then does the coroutine start.
        new UriBuilder(this).execute(true, contacts -> {
            DuplicateContactsCheck.contacts = contacts;
            Ref.BooleanRef longMessage = new Ref.BooleanRef();
            longMessage.element = true;
            // lifecycleScope ties the coroutine to this activity and cancels it when the activity
            // is destroyed. longMessage starts true and is shared with the coroutine through the
            // Ref.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TaskCoroutine(1, this, longMessage).invoke(scope, (kotlin.coroutines.Continuation) continuation));
            return Unit.INSTANCE;
        });
    }

    /** A message at the bottom of the screen; code tells which (9 duplicates, 99 all fine). */
    public void showStatusMessage(String text, int code, boolean longMessage) {
        // longMessage picks LENGTH_LONG over LENGTH_SHORT; unlike the setup snackbar, this one
        // goes away on its own.
        Snackbar.make(getBinding().root, text, longMessage ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
    }

    /** Reloads every tab. */
    public void updateFragments() {
        // Called after the permission answer, tab rebuilds, sorting and every resume; each page
        // reloads its own items.
        for (ListPage page : pages) {
            page.refreshItems();
        }
    }
}

/*
 * Checks MainActivity's first screen and its permission request under Robolectric. One test reads
 * the binding for the content root, the toolbar title, the three tabs in order and the dialpad
 * button. The other checks that the contacts and call-log permissions are requested, in that
 * order, only while they are not granted.
 */
package cz.telvolin.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.MainBinding;
import cz.telvolin.phone.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensOnTheMainScreenWithItsTabsAndDialpadButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding binding = activity.getBinding();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root is the activity's content view.
        assertSame(binding.root, content.getChildAt(0));
        assertEquals(activity.getString(R.string.app_name), binding.mainMenu.getToolbar().getTitle().toString());
        TabLayout tabs = binding.mainTabsHolder;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Contacts", tabs.getTabAt(0).getText().toString());
        assertEquals("Favorites", tabs.getTabAt(1).getText().toString());
        assertEquals("Recents", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, binding.mainDialpadButton.getVisibility());
        assertEquals(View.GONE, binding.progressIndicatorMain.getVisibility());
    }

    @Test
    public void asksForTheContactsAndCallLogPermissionsOnlyWhileOneIsMissing() {
        // With neither permission granted, both are requested together, READ_CONTACTS first.
        MainActivity asking = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALL_LOG),
            java.util.Arrays.asList(org.robolectric.Shadows.shadowOf(asking).getLastRequestedPermission().requestedPermissions));

        org.robolectric.Shadows.shadowOf(asking.getApplication()).grantPermissions(
            android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALL_LOG);
        // Once both are granted, a new instance requests nothing.
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, org.robolectric.Shadows.shadowOf(granted).getLastRequestedPermission());
    }
}

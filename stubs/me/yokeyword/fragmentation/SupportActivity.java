/*
 * Small working replacement of Fragmentation's SupportActivity under the names the code uses: back
 * presses go to n() (onBackPressedSupport), which pops the fragment back stack while it holds more
 * than one entry and otherwise finishes the activity.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        n();
    }

    /** onBackPressedSupport */
    public void n() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}

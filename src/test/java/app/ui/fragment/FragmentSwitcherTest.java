/*
 * Tests FragmentSwitcher with three plain fragments in a Robolectric activity. The first fragment
 * starts shown and the others hidden. selectFragment shows one fragment and hides the rest, and an
 * index past the end hides them all while still becoming currentIndex.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.kcz.driver.AppTestBase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One visible fragment at a time. */
public class FragmentSwitcherTest extends AppTestBase {

    /**
     * Runs pending transactions first, then writes one letter per fragment: s for shown, h for
     * added but hidden, and - for not added, for example "shh".
     */
    static String states(FragmentManager m, ArrayList<Fragment> fs) {
        m.executePendingTransactions();
        StringBuilder b = new StringBuilder();
        for (Fragment f : fs) b.append(f.isAdded() ? f.isHidden() ? 'h' : 's' : '-');
        return b.toString();
    }

    @Test
    public void showsOnlyTheSelectedFragment() {
        FragmentManager m = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        ArrayList<Fragment> fs = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment(), new Fragment()));
        FragmentSwitcher sw = new FragmentSwitcher(m, android.R.id.content, fs);
        assertEquals("shh", states(m, fs));
        sw.selectFragment(2);
        assertEquals("hhs", states(m, fs));
        assertEquals(2, sw.currentIndex);
        sw.selectFragment(3);
        assertEquals("hhh", states(m, fs));
        assertEquals(3, sw.currentIndex);
    }
}

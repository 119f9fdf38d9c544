/*
 * Shows one fragment of a fixed list in a container. The constructor adds every fragment hidden
 * and then selects index 0; later selections show one fragment and hide the rest.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    public int currentIndex;
    public FragmentManager fragmentManager;
    public int containerId;
    public ArrayList<Fragment> fragments;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        addFragments();
    }

    public final void addFragments() {
        for (Fragment fragment : fragments) {
            // Each fragment gets its own add-and-hide transaction.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        selectFragment(0);
    }

    public void selectFragment(int index) {
        // One transaction per fragment, and an index outside the list hides them all; with three
        // fragments, index 1 hides 0 and 2 and shows 1.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        currentIndex = index;
    }
}

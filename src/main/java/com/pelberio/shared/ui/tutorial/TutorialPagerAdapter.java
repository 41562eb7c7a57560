/*
 * Pages a fixed list of tutorial pages, creating one TutorialPageFragment per position and
 * reporting the list size as the page count.
 */
package com.pelberio.shared.ui.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TutorialPagerAdapter extends FragmentPagerAdapter {

    private final List<TutorialPage> tutorialPages;

    public TutorialPagerAdapter(FragmentManager fm, List<TutorialPage> tutorialPages) {
        super(fm);
        this.tutorialPages = tutorialPages;
    }

    @Override
    public Fragment getItem(int position) {
        TutorialPage tutorialPage = tutorialPages.get(position);
        // A null entry falls back to the first page; a position outside the list still throws from
        // get.
        if (tutorialPage == null) {
            tutorialPage = tutorialPages.get(0);
        }

        return TutorialPageFragment.newInstance(tutorialPage);
    }

    @Override
    public int getCount() {
        return tutorialPages.size();
    }
}

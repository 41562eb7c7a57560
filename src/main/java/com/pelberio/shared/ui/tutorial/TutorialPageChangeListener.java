/*
 * Turns ViewPager page selections into a stream of positions. A PublishSubject does not replay, so
 * a subscriber sees only the pages selected after it subscribes.
 */
package com.pelberio.shared.ui.tutorial;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class TutorialPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @NonNull private final PublishSubject<Integer> currentScreenStream = PublishSubject.create();

    @Override
    public void onPageSelected(int position) {
        currentScreenStream.onNext(position);
    }

    @NonNull
    public Observable<Integer> getCurrentScreenStream() {
        return currentScreenStream;
    }
}

// Stand-in for the letter fast-scroller library (com.reddit.indicatorfastscroll), which is not
// served by Maven Central: a vertical column of letters beside a list. Touching a letter scrolls
// the list to the first item with that letter.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class FastScrollerView extends LinearLayout {
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private RecyclerView recyclerView;
    private Function1<Integer, String> indicator;
    private FastScrollerThumbView thumb;
    private RecyclerView.Adapter<?> observed;
    private android.content.res.ColorStateList textColor;
    /**
     * Only a full data-set change refreshes the letters here; item-range notifications do nothing,
     * unlike the library, which rebuilds on every adapter change.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }
    };

    public FastScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /** Shows one letter per run of items; indicator gives an item's letter (null for none). */
    public void setupWithRecyclerView(RecyclerView recyclerView, Function1<Integer, String> indicator) {
        this.recyclerView = recyclerView;
        this.indicator = indicator;
        update();
        // the list's adapter may be set just after this: the letters are read again then
        post(this::update);
    }

    /** The letters' colour. */
    public void setTextColor(android.content.res.ColorStateList textColor) {
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(textColor);
        }
    }

    void setThumb(FastScrollerThumbView thumb) {
        this.thumb = thumb;
    }

    private void update() {
        letters.clear();
        positions.clear();
        removeAllViews();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != observed) {
            if (observed != null) {
                observed.unregisterAdapterDataObserver(observer);
            }
            observed = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(observer);
            }
        }
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            String letter = indicator.invoke(position);
            if (letter != null && !letters.contains(letter)) {
                letters.add(letter);
                positions.add(position);
                TextView view = new TextView(getContext());
                view.setText(letter);
                view.setGravity(Gravity.CENTER);
                if (textColor != null) {
                    view.setTextColor(textColor);
                }
                addView(view);
            }
        }
    }

    /** The letters shown, top to bottom. */
    public List<String> getLetters() {
        return letters;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return false;
        }
        // The letter is picked by splitting the height evenly, e.g. y 150 of 300 px with 4 letters
        // gives index 2; the library picks the letter view under the finger.
        int index = (int) (event.getY() * letters.size() / Math.max(1, getHeight()));
        index = Math.max(0, Math.min(letters.size() - 1, index));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(positions.get(index), 0);
        if (thumb != null) {
            boolean touching = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
            thumb.show(touching ? letters.get(index) : null);
        }
        return true;
    }
}

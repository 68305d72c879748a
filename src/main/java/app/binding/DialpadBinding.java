/*
 * Holds the dialpad screen's views as final fields set once by the constructor. The keys are not
 * flattened into this class but kept as one nested DialpadKeysBinding, and its bind method is
 * where the key views are checked for presence.
 */
package app.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;
import cz.telvolin.base.views.MyAppBarLayout;
import cz.telvolin.base.views.MyEditText;
import cz.telvolin.base.views.MyRecyclerView;
import cz.telvolin.base.views.MyTextView;

import app.layout.RootViewProvider;

/**
 * The dialpad screen (activity_dialpad): the number input, the matching contacts list with its letter scroller, and the keys.
 */
public final class DialpadBinding implements RootViewProvider {
    public final CoordinatorLayout root;
    public final MyAppBarLayout dialpadAppbar;
    public final ImageView dialpadCallButton;
    public final ImageView dialpadClearChar;
    public final ConstraintLayout dialpadHolder;
    public final MyEditText dialpadInput;
    public final MyRecyclerView dialpadList;
    public final MyTextView dialpadPlaceholder;
    public final MaterialToolbar dialpadToolbar;
    /**
     * A binding, not a view, so keys are reached in two steps, such as
     * dialpadInclude.dialpad5Holder. It has to be built before this constructor runs, for example
     * by DialpadKeysBinding.bind.
     */
    public final DialpadKeysBinding dialpadInclude;
    public final FastScrollerView letterFastscroller;
    public final FastScrollerThumbView letterFastscrollerThumb;

    /**
     * Takes twelve arguments by position. dialpadCallButton and dialpadClearChar are both
     * ImageView and sit next to each other, so swapping them compiles and gives each the other's
     * role. No argument is checked for null.
     */
    public DialpadBinding(CoordinatorLayout root, MyAppBarLayout dialpadAppbar, ImageView dialpadCallButton, ImageView dialpadClearChar, ConstraintLayout dialpadHolder, MyEditText dialpadInput, MyRecyclerView dialpadList, MyTextView dialpadPlaceholder, MaterialToolbar dialpadToolbar, DialpadKeysBinding dialpadInclude, FastScrollerView letterFastscroller, FastScrollerThumbView letterFastscrollerThumb) {
        this.root = root;
        this.dialpadAppbar = dialpadAppbar;
        this.dialpadCallButton = dialpadCallButton;
        this.dialpadClearChar = dialpadClearChar;
        this.dialpadHolder = dialpadHolder;
        this.dialpadInput = dialpadInput;
        this.dialpadList = dialpadList;
        this.dialpadPlaceholder = dialpadPlaceholder;
        this.dialpadToolbar = dialpadToolbar;
        this.dialpadInclude = dialpadInclude;
        this.letterFastscroller = letterFastscroller;
        this.letterFastscrollerThumb = letterFastscrollerThumb;
    }
}

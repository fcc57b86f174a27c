/*
 * A minimal horizontal adapter view. fillFromAdapter builds one child per item with no view
 * recycling, and onMeasure and onLayout place the children in a row from the left padding.
 * Scrolling moves the view's own scroll offset, not the children, and clampScroll keeps that
 * offset between 0 and the content width minus the view width. Any data change rebuilds every
 * child through the observer. Touch handling tells drags from taps using the system touch slop.
 */
package brarazo.menmotophotosuit.Subfile;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays out one child per adapter item, left to right, each as tall as the list. A drag scrolls
 * sideways within the content; a tap reports the item under the finger to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Distance in pixels the finger must travel before a press counts as a drag, taken from the
     * device's ViewConfiguration.
     */
    private final int touchSlop;
    /**
     * Where the press began, compared against touchSlop.
     */
    private float downX;
    /**
     * The previous x of this gesture, so each move scrolls by the step since the last event.
     */
    private float lastX;
    private boolean dragging;

    /**
     * A change and an invalidation both rebuild all children from the adapter.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }

        @Override
        public void onInvalidated() {
            fillFromAdapter();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // Unregistering stops the old adapter's changes from rebuilding this list.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter always starts at the left edge.
        scrollTo(0, 0);
        fillFromAdapter();
    }

    // Items are only tapped, never selected.
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillFromAdapter() {
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so every item is built anew on each rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Children without their own layout params wrap their width and fill the
                    // list's height.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout does not request a layout for each child; the single
                // requestLayout below covers them all.
                addViewInLayout(child, i, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // Children are measured with an unspecified width, so each takes its natural width. The
        // row may end up wider than the list, and scrolling covers the rest.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With an exact height, every child is forced to the inner height. Otherwise the
            // child's own height param is resolved against the parent's spec.
            int childHeightSpec = heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - verticalPadding), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(heightMeasureSpec, verticalPadding, child.getLayoutParams().height);
            child.measure(getChildMeasureSpec(unspecified, 0, child.getLayoutParams().width), childHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // For example, a tallest child of 120 px with 8 px top and bottom padding gives 136 px
        // under UNSPECIFIED, and min(limit, 136) under AT_MOST.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = tallest + verticalPadding;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, tallest + verticalPadding);
        }
        // The width follows the parent's spec rather than the content, because the content
        // scrolls.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Re-clamps the offset after a relayout, for example when fewer items now make the content
        // narrower.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    /**
     * Example: children 300 px wide in total, no padding, view 200 px wide. The maximum scroll is
     * 100, so 150 becomes 100 and -20 becomes 0.
     */
    private int clampScroll(int scrollX) {
        int contentWidth = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // Uses laid-out widths, so children that have not been laid out yet count as zero
            // wide.
            contentWidth += getChildAt(i).getWidth();
        }
        // When the content is narrower than the view this is 0, and the list cannot scroll.
        int maxScroll = Math.max(0, contentWidth - getWidth());
        return Math.max(0, Math.min(scrollX, maxScroll));
    }

    // The list takes every touch itself: the items only show, the list scrolls and reports taps.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the slop never starts a drag, so a slightly shaky tap still
                // counts as a tap.
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving left (lastX greater than the new x) raises the offset and
                    // reveals items further right.
                    scrollTo(clampScroll(getScrollX() + (int) (lastX - event.getX())), 0);
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Children sit at content positions; the touch is in view coordinates.
                    int x = (int) event.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // The right edge is exclusive, so a touch exactly on a shared border goes
                        // to the right-hand item.
                        if (x >= child.getLeft() && x < child.getRight()) {
                            // A tap past the last item matches no child and reports nothing.
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends any drag and never reports a tap.
                dragging = false;
                break;
        }
        return true;
    }
}

package tablayout;

/** Told when a tab of a SlidingTabLayout2 is tapped: a new tab, or the one already selected. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

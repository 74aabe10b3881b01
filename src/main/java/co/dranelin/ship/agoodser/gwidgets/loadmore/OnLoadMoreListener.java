package co.dranelin.ship.agoodser.gwidgets.loadmore;

/**
 * Called when the user has scrolled a LoadMoreRecyclerView to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}

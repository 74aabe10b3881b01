package co.dranelin.ship.agoodser.gwidgets.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.dranelin.ship.R;

/**
 * The "loading" row a LoadMoreRecyclerView shows at its end while more items are loading.
 */
public class FootItem {
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.foot_item, parent, false);
    }
}

package co.dranelin.ship.ashiper.view;

import android.content.Intent;
import android.view.View;

import co.dranelin.ship.widgets.sortlistview.SortListActivity;

 class ModifyPalletSortLaunchClickListener implements View.OnClickListener {
    final ModifyPalletActivity activity;

    ModifyPalletSortLaunchClickListener(ModifyPalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id travels as ViewId. Both port fields use request code 5,
        // so results cannot be told apart by code alone.
        Intent mIntent = new Intent(activity, SortListActivity.class);
        mIntent.putExtra("ViewId", view.getId());
        activity.startActivityForResult(mIntent, 5);

    }
}

package co.dranelin.ship.ashiper.view;

import java.util.ArrayList;

/**
 * Runs the chained upload on a background thread, starting from file index 0.
 */
class UpdateContractThread extends Thread {
    final UpdateContract contract;
    final ArrayList list;
    UpdateContractThread(UpdateContract item, ArrayList param0) {
        super();
        contract = item;
        list=param0;
    }
    @Override
    public void run() {
        super.run();
        contract.uploadPic(list, 0);
    }
}

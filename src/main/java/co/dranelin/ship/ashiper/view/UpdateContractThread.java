/*
 * Starts the contract picture upload chain off the calling thread by asking the contract screen to
 * upload the item at index 0.
 */
package co.dranelin.ship.ashiper.view;

import java.util.ArrayList;

class UpdateContractThread extends Thread {
    final UpdateContract contract;
    final ArrayList list;
    UpdateContractThread(UpdateContract contract, ArrayList list) {
        super();
        this.contract = contract;
        this.list = list;
    }
    @Override
    public void run() {
        super.run();
        contract.uploadPic(list, 0);
    }
}

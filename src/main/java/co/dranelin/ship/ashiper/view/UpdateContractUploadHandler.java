/*
 * Handles one step of a chain that uploads the contract screen's pictures one at a time. After a
 * successful upload it appends the server's stored file name to urlBuffer and the original name to
 * nameBuffer. It then asks uploadPic for the next index or, after the last item, calls
 * submitContract with both joined strings. The two buffers live on the contract and fill in list
 * order.
 */
package co.dranelin.ship.ashiper.view;

import android.widget.Toast;

import co.dranelin.ship.image.http.BaseCallback;
import co.dranelin.ship.model.entity.UploadFileResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

class UpdateContractUploadHandler extends BaseCallback {

    final UpdateContract contract;
    final ArrayList list;
    final int index;

    UpdateContractUploadHandler(UpdateContract contract, ArrayList list, int index) {
        super();
        this.contract = contract;
        this.list = list;
        this.index = index;
    }
    @Override
    public void onFailure(int errorNo, String strMsg) {
        if (contract.loadingDialog != null) {
            contract.loadingDialog.dismissMSV();
        }
        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        if (result != null) {
            UploadFileResponse data = JSON.parseObject(result, UploadFileResponse.class);
            if (data.getRetData() != null && data.getRetCode() == 0) {
                // The buffers are not reset here, so they must be empty when the chain starts at
                // index 0, or old names end up in front.
                contract.urlBuffer.append(data.getRetData().getReFileName());
                contract.nameBuffer.append(data.getRetData().getOrgFileName());
                // file names are joined with "|", no separator after the last one
                if (index != list.size() - 1) {
                    contract.urlBuffer.append("|");
                    contract.nameBuffer.append("|");
                }
                // With 3 pictures, indexes 0 and 1 start the next upload, and index 2 submits,
                // with urlBuffer holding a|b|c.
                if (index == list.size() - 1) {
                    try{
                        contract.submitContract(contract.urlBuffer.toString(),contract.nameBuffer.toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    if (index < list.size()) {
                        contract.uploadPic(list, index + 1);
                    }
                }
            } else {
                // A response with no data or a nonzero RetCode ends the chain with the server's message.
                if (contract.loadingDialog != null) {
                    contract.loadingDialog.dismissMSV();
                }
                Toast.makeText(contract.getApplicationContext(), data.getRetMsg(),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            if (contract.loadingDialog != null) {
                contract.loadingDialog.dismissMSV();
            }
            Toast.makeText(contract.getApplicationContext(), "服务器出错",
                    Toast.LENGTH_SHORT).show();
        }

    }
}

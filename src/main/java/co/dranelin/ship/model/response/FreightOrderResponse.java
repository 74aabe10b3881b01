package co.dranelin.ship.model.response;

/**
 * 提交订单的结果
 */
public class FreightOrderResponse extends BaseResponse {
}

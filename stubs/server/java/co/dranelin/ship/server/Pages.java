// Stand-in for the ship app's web pages (hosts under .example), written from the app's web views:
// my-login.html?Sign=… (the user's page, loaded by MineFrament) and /order/<id>.html (an order's page, loaded by
// AppWebActivity as <url>?Sign=…&OrderId=…). The links are the ones the app's web view clients route.
package co.dranelin.ship.server;

import co.dranelin.ship.server.ShipServer.Req;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static co.dranelin.ship.server.Api.esc;
import static co.dranelin.ship.server.Api.n;
import static co.dranelin.ship.server.Api.str;

final class Pages {
    private static final Pattern ORDER = Pattern.compile("^/order/(\\d+)\\.html$");
    private final ShipServer server;

    Pages(ShipServer server) { this.server = server; }

    /** The page for this (lower-case) path, or null when there is none. */
    String page(String path, Req r) {
        Matcher m = ORDER.matcher(path);
        if (path.equals("/my-login.html")) return mine(r);
        if (m.matches()) return order(Integer.parseInt(m.group(1)), r);
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private String mine(Req r) {
        JSONObject u = server.api.signUser(r.t("Sign"));
        if (u == null) return html("我的", "<p>登录已过期，请重新登录。</p>");
        StringBuilder b = new StringBuilder("<h3>" + esc(str(u, "NickName")) + "</h3><p>手机：" + esc(str(u, "MobilePhone"))
                + "</p><p>公司：" + esc(str(u, "Company")) + "</p><p><a href=\"/modify-myinfo.html\">修改个人资料</a></p><h4>我的订单</h4><ul>");
        int count = 0;
        for (JSONObject o : server.api.rows("orders")) {
            if (n(o, "ShipOwnerId") != n(u, "UserId") && n(o, "GoodsOwnerId") != n(u, "UserId")) continue;
            count++;
            b.append("<li><a href=\"/order/").append(n(o, "OrderId")).append(".html\">订单").append(n(o, "OrderId"))
                    .append("：").append(esc(summary(o))).append("</a> ").append(status(o)).append("</li>");
        }
        return html("我的", b.append(count == 0 ? "<li>暂无订单</li>" : "").append("</ul>").toString());
    }

    private String summary(JSONObject o) {
        return str(o, "GoodsType") + " " + str(o, "StartPort") + "-" + str(o, "EndPort") + " "
                + n(o, "CargoVolume") + "±" + n(o, "AddVolume") + "吨";
    }

    private String status(JSONObject o) {
        for (JSONObject e : server.api.rows("evaluations")) if (n(e, "OrderId") == n(o, "OrderId")) return "已完成";
        return o.containsKey("Waybill") ? "运输中，待评价" : o.containsKey("ContractAgree") ? "合同已确认，待上传运单"
                : o.containsKey("Contract") ? "合同已上传，待确认" : "待上传合同";
    }

    private String order(int id, Req r) {
        JSONObject u = server.api.signUser(r.t("Sign")), o = server.api.find("orders", "OrderId", id);
        if (u == null) return html("订单", "<p>登录已过期，请重新登录。</p>");
        if (o == null) return html("订单", "<p>订单不存在。</p>");
        if (n(o, "ShipOwnerId") != n(u, "UserId") && n(o, "GoodsOwnerId") != n(u, "UserId"))
            return html("订单", "<p>无权查看该订单。</p>");
        JSONObject ship = server.api.find("ships", "ShipId", n(o, "ShipId"));
        JSONObject owner = server.api.find("users", "UserId", n(o, "GoodsOwnerId"));
        String phone = str(owner, "MobilePhone").isEmpty() ? str(owner, "Tel") : str(owner, "MobilePhone");
        StringBuilder b = new StringBuilder("<h3>订单" + id + "</h3><p>" + esc(summary(o)) + "</p><p>受载日期："
                + esc(str(o, "LoadDate")) + "±" + n(o, "LoadAddDay") + "天</p><p>船舶：" + esc(str(ship, "CnShipName"))
                + "</p><p>货主：" + esc(str(owner, "NickName")) + " " + esc(str(owner, "Company")) + "</p><p>运价："
                + esc(str(o, "Price")) + (n(o, "IsPacketBoat") == 1 ? "元（包船）" : "元/吨") + "</p><p>状态：" + status(o) + "</p>");
        for (String[] f : new String[][]{{"Contract", "合同"}, {"ContractAgree", "合同确认"}, {"Waybill", "运单"}}) {
            if (!o.containsKey(f[0])) continue;
            b.append("<p>").append(f[1]).append("：");
            for (String url : str(o.getJSONObject(f[0]), "ReFileUrls").split("\\|"))
                b.append("<img src=\"").append(esc(url)).append("\" width=\"80\"> ");
            b.append("</p>");
        }
        String q = "?orderid=" + id + "\">";
        b.append("<p><a href=\"/owner-details.html").append(q).append("货盘详情</a></p>")
                .append("<p><a href=\"/upload-contract.html").append(q).append("上传合同</a></p>")
                .append("<p><a href=\"/upload-contractagree.html").append(q).append("确认合同</a></p>")
                .append("<p><a href=\"/upload-waybill.html").append(q).append("上传运单</a></p>")
                .append("<p><a href=\"/evaluate.html").append(q).append("评价货主</a></p>");
        if (!phone.isEmpty()) b.append("<p><a href=\"phone:").append(esc(phone)).append("\">联系货主 ").append(esc(phone)).append("</a></p>");
        return html("订单" + id, b.toString());
    }
}

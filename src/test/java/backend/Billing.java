package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * WeChat Pay is a billing service and is not rebuilt, so the backend stand-in never pays an
 * order: this test code alone does, as the pay service's notice would, moving the lease on.
 */
public final class Billing {

    private Billing() {
    }

    public static void markPaid(BackendServer server, String orderId) {
        synchronized (server.state) {
            JSONObject pay = server.state.find("payments", x -> orderId.equals(x.getString("orderId")));
            pay.put("paid", true);
            JSONObject lease = server.state.find("leases", x -> pay.getString("leaseNo").equals(x.getString("leaseNo")));
            lease.put("leaseStatus", lease.getIntValue("leaseStatus") == 3 ? 2 : 1);
        }
    }
}

package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos taken when a leased monitor comes back reach the backend from the salesman, not from
 * the app: this test code stores them and names them on the lease, as that upload would.
 */
public final class ReturnPhotos {

    private ReturnPhotos() {
    }

    public static List<String> attach(BackendServer server, String leaseNo, String contentType, byte[]... images) {
        synchronized (server.state) {
            List<String> ids = new ArrayList<>();
            for (byte[] image : images) {
                ids.add(server.state.storeFile(image, contentType));
            }
            server.state.find("leases", x -> leaseNo.equals(x.getString("leaseNo"))).put("pzPicUrl", String.join(",", ids));
            return ids;
        }
    }
}

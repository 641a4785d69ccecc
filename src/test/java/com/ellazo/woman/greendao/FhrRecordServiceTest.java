/*
 * Runs FhrRecordService on the Robolectric database. Added sessions count as waiting for upload
 * until updateStatus is called with their own upId. getPageList lists only waiting sessions,
 * newest creation time first, with page numbers counted from zero.
 */
package com.ellazo.woman.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.greendao.util.PageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Sessions recorded on the phone wait for upload until the server's reply marks them. */
@RunWith(RobolectricTestRunner.class)
public class FhrRecordServiceTest {

    private final FhrRecordService service = new FhrRecordService();

    /**
     * Adds a session with status 0 and the given creation time in milliseconds; that time alone
     * orders the pages.
     */
    private FhrRecordInfo record(long createdAt) {
        FhrRecordInfo info = new FhrRecordInfo();
        info.setStartTime("2024-05-01 10:00:00");
        info.setCreateTime(new Date(createdAt));
        info.setStatus(0);
        service.add(info);
        return info;
    }

    @Test
    public void aSessionWaitsUntilItsUpIdIsMarkedUploaded() {
        assertFalse(service.existUnLoad());
        FhrRecordInfo info = record(1000);
        assertNotNull("add gives the session the upId the upload sends", info.getUpId());
        assertTrue(service.existUnLoad());

        // An upId that no session has changes nothing, so the session keeps waiting.
        service.updateStatus("another-session", "D1", 1);
        assertTrue(service.existUnLoad());
        service.updateStatus(info.getUpId(), "D1", 1);
        assertFalse(service.existUnLoad());
        // Once marked, the session also drops out of the paged list, which counts only waiting
        // sessions.
        assertEquals(0, service.getPageList(10, 0).getTotal());
    }

    @Test
    public void waitingSessionsArePagedNewestFirstFromPageZero() {
        for (int i = 1; i <= 5; i++) {
            record(i * 1000L);
        }
        // A sixth session, created last at 9000 ms, is marked uploaded at once. Unmarked it would
        // head the first page, so the total of 5 shows it is left out.
        service.updateStatus(record(9000).getUpId(), "D9", 1);

        PageData<FhrRecordInfo> first = service.getPageList(2, 0);
        assertEquals(5, first.getTotal());
        assertEquals(2, first.getList().size());
        assertEquals(5000L, first.getList().get(0).getCreateTime().getTime());
        assertEquals(4000L, first.getList().get(1).getCreateTime().getTime());
        // Page 2 of size 2 skips four sessions (5000 down to 2000 ms) and leaves only the oldest
        // one, created at 1000 ms.
        PageData<FhrRecordInfo> last = service.getPageList(2, 2);
        assertEquals(1, last.getList().size());
        assertEquals(1000L, last.getList().get(0).getCreateTime().getTime());
        assertEquals("2024-05-01 10:00:00", last.getList().get(0).getStartTime());
    }
}

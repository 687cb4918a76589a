package com.mironor.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.baoyz.orm.Fastorm;
import com.baoyz.orm.query.Delete;
import com.baoyz.orm.query.Update;
import com.mironor.app.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cached lists: rows saved from a page, read back through the provider, rewritten and wiped. */
@RunWith(RobolectricTestRunner.class)
public class ListStorageTest {

    private static InvestDetail invest(String no, String cat) {
        return GsonUtil.gson.fromJson("{\"investNo\":\"" + no + "\",\"productCat\":\"" + cat
                + "\",\"searchType\":\"G\",\"amount\":\"1000.00\",\"continueStatus\":\"F\"}", InvestDetail.class);
    }

    private Cursor query(String selection) {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(Fastorm.createUri(InvestDetail.class), null, selection, null, null);
    }

    @Test
    public void savedRowsLoadBackAndAreRewrittenAndDeletedBySelection() {
        final boolean[] notified = {false};
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(
                Fastorm.createUri(InvestDetail.class), true, new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        notified[0] = true;
                    }
                });
        invest("A1", "Q").save(false);
        invest("A2", "Q").save(false);
        invest("B1", "Y").save(false);
        Fastorm.notifyChange(InvestDetail.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(notified[0]);

        new Update(InvestDetail.class).set("wk_continueStatus=?", "T").where("wk_investNo=?", "A2").execute();
        Cursor c = query("wk_productCat='Q'");
        assertEquals(2, c.getCount());
        c.moveToPosition(1);
        InvestDetail d = new InvestDetail();
        d.loadFromCursor(c);
        assertEquals("A2", d.getInvestNo());
        assertEquals("T", d.getContinueStatus());
        assertEquals("1000.00", d.getAmount());
        c.close();

        new Delete().from(InvestDetail.class).where("wk_productCat='Q'").execute();
        c = query(null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        d.loadFromCursor(c);
        assertEquals("B1", d.getInvestNo());
        c.close();
    }
}

/*
 * Checks where BankEngineImpl reads its bank list from. It uses the bundled assets until a
 * bank_cache file exists, and uses that file only when the file parses and its result is "1". The
 * asset data must flag the looked-up bank as needing branch completion, give its branch phone,
 * list a city under a province, and hold 31 provinces.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mironor.app.engine.impl.BankEngineImpl;
import com.mironor.app.model.BankList;
import com.mironor.app.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The bank, province and branch-phone data: a synced cache file first, the bundled assets otherwise. */
@RunWith(RobolectricTestRunner.class)
public class BankDataTest {

    @Test
    public void assetsBackTheListsAndAGoodCacheOverridesThem() {
        Context ctx = RuntimeEnvironment.getApplication();
        BankEngineImpl engine = new BankEngineImpl(ctx);
        BankList boc = null;
        for (BankList b : engine.getBankList()) {
            if ("中国银行".equals(b.getBankName())) {
                boc = b;
            }
        }
        assertTrue(boc.getNeedComplete());
        assertEquals("95566", engine.findBankBranchByBank(boc).getBank_phone());
        assertTrue(engine.findProvinceByName("广东").convert2List(engine.findProvinceByName("广东").getCity()).contains("深圳"));
        assertEquals(31, engine.getProvinceList().size());

        FileUtil.writeCacheFile(ctx, "bank_cache", "{\"code\":\"200\",\"data\":{\"result\":\"1\",\"bankList\":[{\"bankName\":\"招商银行\"}]}}");
        List<BankList> cached = engine.getBankList();
        assertEquals(1, cached.size());
        assertEquals("招商银行", cached.get(0).getBankName());
        // A result of "0" and a truncated body are both ignored. A list longer than the single
        // cached entry comes back instead of an empty or broken one.
        FileUtil.writeCacheFile(ctx, "bank_cache", "{\"code\":\"200\",\"data\":{\"result\":\"0\"}}");
        assertTrue(engine.getBankList().size() > 1);
        FileUtil.writeCacheFile(ctx, "bank_cache", "{\"code\":\"200\",\"data\":{");  // a cut-off download
        assertTrue(engine.getBankList().size() > 1);
    }
}

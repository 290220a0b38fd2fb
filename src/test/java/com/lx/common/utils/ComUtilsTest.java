/*
 * Runs under Robolectric with a plain Application and checks four helper groups. Values saved
 * through PerferencesUtil are read back by an instance fetched with a null context. FormatUtils
 * turns seconds and byte counts into text and tests phone numbers. JsonUtil reads single fields
 * and maps JSON to objects, and ComLiveDataBus hands out one MutableLiveData per key until that
 * key is removed.
 */
package com.lx.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The library's helpers: stored settings, formatting, JSON field rules, the LiveData bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComUtilsTest {

    @Test
    public void preferencesKeepValuesForCallersWithoutContext() {
        // All writes go through an instance built with the real application, so the reads through
        // getinstance(null) below pass only if they reach the same stored values.
        Context app = RuntimeEnvironment.getApplication();
        PerferencesUtil.getinstance(app).saveString("token", "t-1");
        PerferencesUtil.getinstance(app).saveLong("points", 120L);
        PerferencesUtil.getinstance(app).saveBoolean("isLogin", true);

        // a view model's field initialiser passes its context before it is set
        PerferencesUtil later = PerferencesUtil.getinstance(null);
        assertEquals("t-1", later.getString("token", ""));
        assertEquals(120L, later.getLong("points", 0L));
        assertTrue(later.getBoolean("isLogin", false));
        assertEquals(7, later.getInt("missing", 7));

        // clear drops just one key: the boolean falls back to its default false, while the token
        // is still in the "com_preferences" file, read here straight from SharedPreferences to
        // show where the values live.
        later.clear("isLogin");
        assertFalse(PerferencesUtil.getinstance(app).getBoolean("isLogin", false));
        assertEquals("t-1", app.getSharedPreferences("com_preferences", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void formatRules() {
        FormatUtils f = new FormatUtils();
        // 3725 seconds is 1 h 2 min 5 s, so an hour field appears; 125 seconds has no hour part
        // and prints as minutes and seconds only.
        assertEquals("1:02:05", f.stringForTime(3725));
        assertEquals("02:05", f.stringForTime(125));
        // 1536 is 1.5 × 1024, so sizes scale by 1024 with one decimal and a per-second suffix; 2 ×
        // 1048576 gives 2.0MB/s, and 512 stays in bytes.
        assertEquals("1.5KB/s", f.FormetFileSize(1536));
        assertEquals("2.0MB/s", f.FormetFileSize(2 * 1048576L));
        assertEquals("512.0B/s", f.FormetFileSize(512));
        // The accepted number has 11 digits and starts with 1; a leading 2 or a missing digit
        // makes it fail.
        assertTrue(FormatUtils.isMobile("13800138000"));
        assertFalse(FormatUtils.isMobile("23800138000"));
        assertFalse(FormatUtils.isMobile("1380013800"));
    }

    @Test
    public void jsonFieldRules() {
        String json = "{\"code\":200,\"message\":\"\",\"data\":{\"id\":5},\"name\":\"a\"}";
        assertEquals(200, JsonUtil.getInt(json, "code"));
        // A field that is absent gives -1 instead of an exception.
        assertEquals(-1, JsonUtil.getInt(json, "status"));
        assertNull(JsonUtil.getString(json, "message"));   // empty counts as absent
        assertNull(JsonUtil.getString(json, "nope"));
        assertEquals("a", JsonUtil.getString(json, "name"));
        // The nested object comes back as JSON text that parses into a Map whose id equals the
        // Integer 5, so whole numbers in a Map are not read as Double.
        assertEquals(5, ((Map<?, ?>) JsonUtil.toBean(JsonUtil.getString(json, "data"), Map.class)).get("id"));
        List<Integer> list = JsonUtil.fromJson(JsonUtil.toJson(new int[]{1, 2}), Integer.class);
        assertEquals(2, list.size());
    }

    @Test
    public void liveDataBusSharesOneLiveDataPerKey() {
        ComLiveDataBus bus = ComLiveDataBus.getInstance();
        MutableLiveData<String> a = bus.getLiveData("pay_result");
        // One key gives one instance, so a value set through any later lookup reaches observers of
        // the first.
        assertSame(a, bus.getLiveData("pay_result"));
        List<String> seen = new ArrayList<>();
        a.observeForever(seen::add);
        bus.<String>getLiveData("pay_result").setValue("ok");
        assertEquals("ok", seen.get(0));

        // Removal drops the mapping, and the next lookup of the same key builds a fresh LiveData.
        bus.removeLiveData("pay_result");
        MutableLiveData<String> b = bus.getLiveData("pay_result");
        assertNotSame(a, b);
        b.setValue("again");
        assertEquals(1, seen.size());   // the old observer keeps the old LiveData
    }
}

/*
 * Checks that each Logg level logs through android.util.Log at the matching priority, always under
 * one fixed tag.
 */
package com.valrelix.Fruitplatter2048;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggTest {
	@Test
	public void logsEachLevelUnderItsTag() {
		Logg.d("A", "d");
		Logg.e("B", "e");
		Logg.v("C", "v");
		// The caller's tag goes into the message as "java," + tag + "-->" + msg, not into the log
		// tag, so one query returns all three entries in call order.
		List<LogItem> logs = ShadowLog.getLogsForTag("cocos2d-x debug info");
		assertEquals(3, logs.size());
		assertEquals(Log.DEBUG, logs.get(0).type);
		assertEquals("java,A-->d", logs.get(0).msg);
		assertEquals(Log.ERROR, logs.get(1).type);
		assertEquals("java,B-->e", logs.get(1).msg);
		assertEquals(Log.VERBOSE, logs.get(2).type);
		assertEquals("java,C-->v", logs.get(2).msg);
	}
}

/*
 * Starts SnakeSally under Robolectric and hands it intents carrying WXRespType and WXRespRet
 * extras. Each intent goes in through a pause, newIntent, resume cycle. The tests then poll the
 * log under the Cocos2dxHelper tag, where socialNotify calls appear, and check that the Timer
 * thread that sent them ends. Messages arrive from another thread after the resume, so each check
 * waits up to three seconds before deciding.
 */
package com.torvatec.snakesally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SnakeSallyTest
{
  /**
   * Both extras are put as ints; the activity reads these keys from each delivered intent.
   */
  private static final String TYPE = "com.torvatec.snakesally.WXRespType";
  private static final String RET = "com.torvatec.snakesally.WXRespRet";

  private static Intent launchIntent()
  {
    return RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("com.torvatec.snakesally");
  }

  private static ActivityController<SnakeSally> launch()
  {
    // The activity must be resumed before an intent can be delivered through deliver.
    return Robolectric.buildActivity(SnakeSally.class, launchIntent()).create().start().resume();
  }

  private static ActivityController<SnakeSally> deliver(ActivityController<SnakeSally> controller,
    Intent intent)
  {
    // The new intent reaches the running activity only between a pause and a resume.
    return controller.pause().newIntent(intent).resume();
  }

  // What the native side has received, once it holds count calls or three seconds have passed.
  private static List<String> notifies(int count) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 3000;
    List<String> messages = new ArrayList<>();
    while (messages.size() < count && System.currentTimeMillis() < end)
    {
      Thread.sleep(20);
      // The tag's full log is read on each pass, so the list is rebuilt to avoid counting a
      // message twice.
      messages.clear();
      for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxHelper"))
      {
        messages.add(item.msg);
      }
    }
    return messages;
  }

  // Whether a Timer's thread is still alive after three seconds.
  private static boolean timerThreadAlive() throws InterruptedException
  {
    long end = System.currentTimeMillis() + 3000;
    while (System.currentTimeMillis() < end)
    {
      // Threads started by java.util.Timer are named Timer- followed by a number by default.
      if (Thread.getAllStackTraces().keySet().stream()
        .noneMatch(thread -> thread.getName().startsWith("Timer-")))
      {
        return false;
      }
      Thread.sleep(20);
    }
    return true;
  }

  @Test
  public void launcherStartsTheGame()
  {
    assertEquals(SnakeSally.class.getName(), launchIntent().getComponent().getClassName());
    SnakeSally activity = launch().get();
    assertSame(activity, SnakeSally.gActivity);
  }

  @Test
  public void shareResultReachesTheNativeSide() throws InterruptedException
  {
    // The delivered RET of -2 comes through unchanged, with channel 2, as the single message.
    deliver(launch(), new Intent().putExtra(TYPE, 11051).putExtra(RET, -2));
    assertEquals(List.of("socialNotify 2 -2"), notifies(1));
    // The timer that sent it runs no more tasks, so its thread ends.
    assertFalse(timerThreadAlive());
  }

  @Test
  public void onlyAShareTypeNotifiesAndOnlyOnce() throws InterruptedException
  {
    // The launch intent has no extras; type 7 is not a share; the share without WXRespRet reads
    // as 0 and is resumed twice.
    ActivityController<SnakeSally> controller = launch();
    deliver(controller, new Intent().putExtra(TYPE, 7).putExtra(RET, 5));
    deliver(controller, new Intent().putExtra(TYPE, 11051)).pause().resume();
    // Asking for two messages makes the poll wait the full three seconds, so a second notify would
    // be caught.
    assertEquals(List.of("socialNotify 2 0"), notifies(2));
  }
}

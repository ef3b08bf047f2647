package com.torvatec.snakesally;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Starts the game as Android does, with its log on standard output:
//   mvn -q test -Dtest=StartSnakeSally [-Dextras=KEY=INT,KEY=INT]
// With extras, an intent holding them then reaches the running activity, as a result coming back
// from another app does.
@RunWith(RobolectricTestRunner.class)
public class StartSnakeSally
{
  @Test
  public void start() throws InterruptedException
  {
    ShadowLog.stream = System.out;
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
      .getLaunchIntentForPackage("com.torvatec.snakesally");
    ActivityController<SnakeSally> controller = Robolectric.buildActivity(SnakeSally.class, launch)
      .create().start().resume();
    String extras = System.getProperty("extras", "");
    if (!extras.isEmpty())
    {
      Intent result = new Intent(RuntimeEnvironment.getApplication(), SnakeSally.class);
      for (String extra : extras.split(","))
      {
        String[] keyValue = extra.split("=");
        result.putExtra(keyValue[0], Integer.parseInt(keyValue[1]));
      }
      // A singleTask activity that is running gets the intent between a pause and a resume.
      controller.pause().newIntent(result).resume();
    }
    // SnakeSally's timer calls the native side 100 ms after the resume.
    Thread.sleep(1000);
  }
}

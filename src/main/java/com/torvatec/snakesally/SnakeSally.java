/*
 * Hosts the cocos2d-x game activity, loads its native library at class init and keeps the live
 * instance in a static field. A WeChat response arrives as intent extras: onNewIntent installs the
 * intent, then onResume checks its type code and, after a short delay, passes the result code to
 * native code.
 */
package com.torvatec.snakesally;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class SnakeSally
  extends Cocos2dxActivity
{
  public static SnakeSally gActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    Log.d("SnakeSally", "onCreate");
    super.onCreate(savedInstanceState);
    gActivity = this;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // Lets onResume's getIntent read the newest extras, not the launch intent's.
    setIntent(intent);
    Log.d("SnakeSally", "onNewIntent");

  }

  @Override
  protected void onResume()
  {
    super.onResume();
    Log.d("SnakeSally", "onResume");
    Bundle bundle = getIntent().getExtras();//取值。
    if (bundle==null){
      return;
    }
    // Reads 0 when the key is absent.
    final int result = bundle.getInt("com.torvatec.snakesally.WXRespRet");
    if(11051==bundle.getInt("com.torvatec.snakesally.WXRespType")){
      Log.d("SnakeSally", "WX resume");
      // Stops later resumes from notifying again for the same response.
      getIntent().removeExtra("com.torvatec.snakesally.WXRespType");
      Timer timer = new Timer();
      TimerTask task = new TimerTask() {

        @Override
        public void run() {
          // 2 identifies the WeChat share channel to the native side
          Cocos2dxHelper.socialNotify(
                  2,
                  result
          );
          // The one task has run: end the timer's thread.
          timer.cancel();
        }
      };
      // Runs once, about 100 ms later, on the timer's thread rather than the UI thread.
      timer.schedule(task, 100);
    }



  }
  
  static{
    System.loadLibrary ("snakesally");
  }

  
 	public static void order(String strProductId) {
 		
 	}
 	
 	public static void query(String payCode, String tradeId) {
 	
 	}
 	
}

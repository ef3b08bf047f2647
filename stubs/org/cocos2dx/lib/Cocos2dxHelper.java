// Stand-in for the Cocos2d-x engine's helper, which is not part of this project. socialNotify
// stands for the engine handing a share result to the game's native side; it logs what that side
// receives, so that a run or a test can read it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper
{
  public static void socialNotify(int channel, int result)
  {
    Log.d("Cocos2dxHelper", "socialNotify " + channel + " " + result);
  }
}

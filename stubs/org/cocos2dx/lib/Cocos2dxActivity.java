// Stand-in for the Cocos2d-x engine's activity, which is not part of this project: a plain
// Activity, so that SnakeSally runs on its host.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity
  extends Activity
{
}

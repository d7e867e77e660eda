// Stand-in for the Cocos engine: the game screen's base activity, with no engine behind it.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}

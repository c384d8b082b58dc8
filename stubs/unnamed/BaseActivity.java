// Stand-in for the Flutter embedding's activity, which can't be had here: a plain Android Activity.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}

// Stand-in for MagicIndicator (not to be had here): the mark drawn under the selected page title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    void onPageSelected(View titleView);
}

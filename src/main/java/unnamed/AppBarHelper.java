/*
 * When the host is a CoordinatorLayout, this disables the shimmer's config and hooks an offset
 * listener onto every AppBarLayout among its direct children. Each scroll offset is turned into
 * two booleans for the caller's listener. Any Throwable during setup is printed and swallowed,
 * which can leave some or all app bars without a listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHelper {

    /**
     * 若宿主为 CoordinatorLayout，则将其中 AppBarLayout 的偏移变化通知给 listener
     */
    public static void bindAppBarOffsetListener(View host,AnimationBuilder shimmer, AppBarStateListener listener) {
        try {
            if (host instanceof CoordinatorLayout) {
                // Disabling happens before any AppBarLayout is looked for, so it also applies to a
                // CoordinatorLayout that has no app bar.
                shimmer.getConfig().setEnabled(false);
                ViewGroup group = (ViewGroup) host;
                // Children are scanned from last to first, and each AppBarLayout found gets its
                // own listener, not only the first one.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View view = group.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        ((AppBarLayout) view).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                // The offset is 0 when the bar is fully expanded and grows more
                                // negative as it collapses. started is true only at offset 0 or
                                // above. ended is true once the offset reaches minus the total
                                // scroll range: with range 200 and offset -200, the sum is 0, and
                                // 0 <= 0 is true.
                                final boolean started = offset >= 0;
                                final boolean ended = appBarLayout.getTotalScrollRange() + offset <= 0;
                                listener.onStateChanged(started, ended);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

package core;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zh.pocket.error.ADError;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Stand-in for the ad networks behind the factories, which are not rebuilt here: networks 1 and 2
 * exist and fill every request unless a test has switched one off.
 */
public final class StandInNetwork {
    private static final Set<Integer> switchedOff = new HashSet<>();

    private StandInNetwork() {
    }

    /** For tests only: a switched-off network reports no fill. */
    public static void setFilling(int source, boolean fills) {
        if (fills) {
            switchedOff.remove(source);
        } else {
            switchedOff.add(source);
        }
    }

    static boolean exists(int source) {
        return source == 1 || source == 2;
    }

    /** Whether the network fills; a switched-off one reports a no-fill error to onFailed instead. */
    static boolean fills(int source, Consumer<ADError> onFailed) {
        if (switchedOff.contains(source)) {
            onFailed.accept(new ADError(50001, "network " + source + " has no ad to fill"));
            return false;
        }
        return true;
    }

    /** Puts the ad's one plain view into the container; a click on it runs onClick. */
    static TextView showIn(ViewGroup container, int source, Runnable onClick) {
        TextView view = new TextView(container.getContext());
        view.setText("广告 " + source);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 120, 60));
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(v -> onClick.run());
        container.addView(view);
        return view;
    }
}

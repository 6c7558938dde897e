package com.obmetia.homemaking.publish;

import static com.obmetia.homemaking.AppTestBase.idlePastClickGuard;
import static com.obmetia.homemaking.AppTestBase.next;
import static com.obmetia.homemaking.AppTestBase.row;
import static com.obmetia.homemaking.AppTestBase.waitUntil;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.homemaking.R;
import com.obmetia.homemaking.activity.OrderDetailActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.ToIntFunction;

/** Rows and confirm dialogs for the publish and order tests. */
final class Screens {

    private Screens() {
    }

    static String rowText(RecyclerView list, int position, int id) {
        TextView view = row(list, position).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** The position of the item with this id. */
    static <T> int rowOf(List<T> rows, ToIntFunction<T> idOf, int id) {
        for (int i = 0; i < rows.size(); i++) {
            if (idOf.applyAsInt(rows.get(i)) == id) return i;
        }
        throw new AssertionError("no row " + id);
    }

    /** The job detail the given screen started last, once its job is loaded. */
    static OrderDetailActivity openedDetail(Activity from) {
        OrderDetailActivity detail = (OrderDetailActivity) next(from);
        waitUntil(() -> detail.orderDetail != null);
        return detail;
    }

    /** Taps OK on the open confirm dialog (MessageDialog). */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        idlePastClickGuard();
    }
}

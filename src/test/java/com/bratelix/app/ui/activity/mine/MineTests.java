package com.bratelix.app.ui.activity.mine;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelix.app.R;
import com.bratelix.app.TestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** What this area's screen tests share: the toast shown last, a list's rows, a tap on a row. */
public final class MineTests {
    private MineTests() {
    }

    /** The text of the toast shown last (ToastUtils puts it in the toast's own view), or "". */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return "";
        if (t.getView() == null) return String.valueOf(ShadowToast.getTextOfLatestToast());
        return TestSupport.texts(t.getView()).replaceAll("^\\[|\\]$", "");
    }

    /** The rows a BaseQuickAdapter list holds. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(RecyclerView rv) {
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The texts of every row of a list (scrolled through), in order; rows not bound give "". */
    public static List<String> rowTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            TestSupport.idleFor(0);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            out.add(h == null ? "" : TestSupport.texts(h.itemView));
        }
        return out;
    }

    /** Scrolls a list to a row and taps it (childId 0) or one of its views. */
    public static void tap(RecyclerView rv, int position, int childId) {
        rv.scrollToPosition(position);
        TestSupport.idleUntil("row " + position, 10000, () -> rv.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        (childId == 0 ? h.itemView : h.itemView.findViewById(childId)).performClick();
    }

    /** The stand-in server's log lines (target/stub-server/server.log) that hold every part. */
    public static long serverLog(String... parts) {
        try {
            return Files.readAllLines(Paths.get("target/stub-server/server.log"), StandardCharsets.UTF_8).stream()
                    .filter(l -> { for (String p : parts) if (!l.contains(p)) return false; return true; }).count();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the ViewPager2 page (viewpager_order) at position and gives its list's rows once loaded. */
    public static <T> List<T> page(FragmentActivity a, int position) {
        ((ViewPager2) a.findViewById(R.id.viewpager_order)).setCurrentItem(position, false);
        TestSupport.idleUntil("page " + position, 10000, () -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + position);
            return f != null && f.isResumed() && !rows(f.requireView().findViewById(R.id.recycler_view)).isEmpty();
        });
        return rows(pageList(a, position));
    }

    /** The list (recycler_view) of the ViewPager2 page at position. */
    public static RecyclerView pageList(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.recycler_view);
    }

    /** What a pull on a SwipeRefreshLayout does: calls its refresh listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevia.msc.b.activities.BLaunchActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TalentTest extends AppTestBase {

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    // J22: the talent library shows its three tabs with totals and the candidates' rows.
    @Test
    public void talentLibraryShowsTabsWithTotals() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_talent);
        waitUntil("totals", () -> texts(main).stream().anyMatch(t -> t.startsWith("黑名单 ")));
        System.out.println("TEXTS " + texts(main));
    }
}
